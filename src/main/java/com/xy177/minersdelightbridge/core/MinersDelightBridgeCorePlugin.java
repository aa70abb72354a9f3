/*
 * A coremod-phase plugin that finds the target jars and hides them from other loaders before
 * normal mod loading, publishing the result in a static list that the mod class later reads. When
 * Cleanroom is present, the constructor does location and exclusion using Launch.minecraftHome.
 * Otherwise injectData does location with FML's directory and jar data, then applies the
 * mixin-booter exclusion. The list also decides whether getModContainerClass supplies a dependency
 * container, which it does only when at least one jar is resource-compatible.
 */
package com.xy177.minersdelightbridge.core;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@IFMLLoadingPlugin.Name("MinersDelightBridgeCore")
@IFMLLoadingPlugin.MCVersion("1.12.2")
@IFMLLoadingPlugin.SortingIndex(Integer.MIN_VALUE)
@IFMLLoadingPlugin.TransformerExclusions({ "com.xy177.minersdelightbridge.core" })
public final class MinersDelightBridgeCorePlugin implements IFMLLoadingPlugin
{
    private static final Logger LOGGER = LogManager.getLogger("MinersDelightBridgeCore");

    // Starts as an empty list, so readers never see null; it is replaced whole, never mutated, and
    // volatile publishes each new list to other threads.
    private static volatile List<TargetModJar> detectedTargets = Collections.emptyList();
    // Set only after the Cleanroom exclusion finishes without throwing; when true, injectData
    // skips its own location step.
    private static volatile boolean cleanroomIsolationComplete;

    public MinersDelightBridgeCorePlugin()
    {
        isolateFromCleanroom();
    }

    @Override
    public String[] getASMTransformerClass()
    {
        return null;
    }

    @Override
    public String getModContainerClass()
    {
        // Returns null when no candidate is compatible, so no extra container is supplied.
        return detectedTargets.stream().anyMatch(TargetModJar::isResourceCompatible)
                ? TargetDependencyModContainer.class.getName() : null;
    }

    @Override
    public String getSetupClass()
    {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data)
    {
        // After the Cleanroom path has run, the list it produced is kept and only logged; neither
        // the location step nor the mixin-booter step runs again.
        if (!cleanroomIsolationComplete)
        {
            File gameDirectory = (File) data.get("mcLocation");
            File bridgeJar = (File) data.get("coremodLocation");
            // Here the plugin's own jar location is passed, whereas the Cleanroom path passes
            // null.
            detectedTargets = TargetModLocator.isolate(gameDirectory, bridgeJar, LOGGER);
            MixinBooterIsolation.excludeManifestMixins(detectedTargets, LOGGER);
        }

        long compatibleTargets = detectedTargets.stream().filter(TargetModJar::isResourceCompatible).count();
        LOGGER.info("Detected {} modern Miner's Delight candidate(s), {} resource-compatible",
                detectedTargets.size(), compatibleTargets);
    }

    @Override
    public String getAccessTransformerClass()
    {
        return null;
    }

    public static List<TargetModJar> getDetectedTargets()
    {
        return detectedTargets;
    }

    // synchronized plus the completion flag keep the isolation to one run even if several plugin
    // instances are constructed.
    private static synchronized void isolateFromCleanroom()
    {
        if (cleanroomIsolationComplete || !CleanroomIsolation.isPresent())
        {
            return;
        }

        File gameDirectory = Launch.minecraftHome;
        if (gameDirectory == null)
        {
            // With Cleanroom detected but no game directory, there is nowhere to search, so
            // construction fails outright.
            throw new IllegalStateException("Cleanroom was detected before the Minecraft directory was available.");
        }

        detectedTargets = TargetModLocator.isolate(gameDirectory, null, LOGGER);
        CleanroomIsolation.excludeTargets(detectedTargets, LOGGER);
        // Set last, so if excludeTargets throws, the flag stays false.
        cleanroomIsolationComplete = true;
    }
}
