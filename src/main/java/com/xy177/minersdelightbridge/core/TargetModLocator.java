/*
 * Finds the target mod's JARs in the mods folder and its 1.12.2 subfolder, hides each from FML's
 * normal mod discovery by file name, and returns them so later steps work on the same list.
 */
package com.xy177.minersdelightbridge.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.relauncher.CoreModManager;

import org.apache.logging.log4j.Logger;

final class TargetModLocator
{
    private TargetModLocator()
    {
    }

    static List<TargetModJar> isolate(File gameDirectory, File bridgeJar, Logger logger)
    {
        List<TargetModJar> targets = new ArrayList<>();
        File mods = new File(gameDirectory, "mods");
        for (File directory : new File[] { mods, new File(mods, "1.12.2") })
        {
            // listFiles gives null for a missing or unreadable folder, which the next line turns
            // into an empty pass.
            File[] jars = directory.listFiles((parent, name) -> name.endsWith(".jar"));
            for (File jar : jars == null ? new File[0] : jars)
            {
                try
                {
                    // The bridge's own JAR is never opened, whatever its mods.toml says; with a
                    // null bridgeJar every JAR is read.
                    TargetModJar target = bridgeJar != null && CleanroomIsolation.sameFile(jar, bridgeJar) ? null : TargetModJar.read(jar);
                    if (target != null)
                    {
                        // FML's mod discovery skips the file names on this list.
                        CoreModManager.getIgnoredMods().add(jar.getName());
                        logger.info("Found modern Miner's Delight JAR {}", jar.getAbsolutePath());
                        targets.add(target);
                    }
                }
                catch (IOException exception)
                {
                    // An unreadable JAR is logged and skipped, and the scan goes on with the next
                    // file.
                    logger.warn("Skipped unreadable JAR {}", jar.getAbsolutePath(), exception);
                }
            }
        }
        return targets;
    }
}
