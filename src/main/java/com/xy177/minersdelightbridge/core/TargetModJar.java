package com.xy177.minersdelightbridge.core;

import com.xy177.minersdelightbridge.BridgeConstants;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

/** A modern Miner's Delight JAR found in the mods folder. */
public final class TargetModJar
{
    private static final Pattern DECLARES_TARGET = Pattern.compile(
            "(?m)^\\s*modId\\s*=\\s*[\"']" + BridgeConstants.TARGET_MOD_ID + "[\"']");

    private final File file;
    private final String implementationVersion;
    private final boolean hasAssets;

    private TargetModJar(File file, String implementationVersion, boolean hasAssets)
    {
        this.file = file;
        this.implementationVersion = implementationVersion;
        this.hasAssets = hasAssets;
    }

    /** Returns null unless a [[mods]] table of the JAR's mods.toml declares the target; a dependency table does not count. */
    static TargetModJar read(File file) throws IOException
    {
        try (JarFile jar = new JarFile(file))
        {
            ZipEntry modsToml = jar.getEntry("META-INF/mods.toml");
            String toml = modsToml == null ? "" : new Scanner(jar.getInputStream(modsToml), "UTF-8").useDelimiter("\\z").next();
            // Splitting at "[[" starts each piece with its table header.
            for (String table : toml.split("\\[\\["))
            {
                if (table.startsWith("mods]]") && DECLARES_TARGET.matcher(table).find())
                {
                    Manifest manifest = jar.getManifest();
                    String assets = "assets/" + BridgeConstants.TARGET_MOD_ID + "/";
                    return new TargetModJar(file,
                            manifest == null ? null : manifest.getMainAttributes().getValue("Implementation-Version"),
                            jar.stream().anyMatch(entry -> !entry.isDirectory() && entry.getName().startsWith(assets)));
                }
            }
            return null;
        }
    }

    public File getFile()
    {
        return this.file;
    }

    public String getImplementationVersion()
    {
        return this.implementationVersion;
    }

    public String getResourceNamespace()
    {
        return BridgeConstants.TARGET_MOD_ID;
    }

    /** The bridge is written against one target version, and it serves that JAR's assets. */
    public boolean isResourceCompatible()
    {
        return BridgeConstants.RECOMMENDED_TARGET_VERSION.equals(this.implementationVersion) && this.hasAssets;
    }
}
