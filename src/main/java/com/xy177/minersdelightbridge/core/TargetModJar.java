/*
 * Recognises a JAR as the target mod from its META-INF/mods.toml and keeps the file with its
 * manifest Implementation-Version, which later decides whether the target's resources are used.
 */
package com.xy177.minersdelightbridge.core;

import com.xy177.minersdelightbridge.BridgeConstants;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

public final class TargetModJar
{
    // A dependency table names the target too; only a [[mods]] table declares it.
    private static final Pattern DECLARES_TARGET = Pattern.compile(
            "(?m)^\\[\\[mods]][^\\[]*^\\s*modId\\s*=\\s*[\"']" + BridgeConstants.TARGET_MOD_ID + "[\"']");

    private final File file;
    private final String implementationVersion;

    private TargetModJar(File file, String implementationVersion)
    {
        this.file = file;
        this.implementationVersion = implementationVersion;
    }

    /**
     * Reads all of mods.toml as one string (the \z delimiter means end of input) and looks for a
     * [[mods]] header followed, with no [ in between, by a modId line naming the target in either
     * quote style, so a modId under a [[dependencies...]] table does not count. Gives null when
     * the TOML is absent or does not match; the JarFile is closed on every path.
     */
    static TargetModJar read(File file) throws IOException
    {
        try (JarFile jar = new JarFile(file))
        {
            ZipEntry modsToml = jar.getEntry("META-INF/mods.toml");
            if (modsToml == null || !DECLARES_TARGET.matcher(
                    new Scanner(jar.getInputStream(modsToml), "UTF-8").useDelimiter("\\z").next()).find())
            {
                return null;
            }

            Manifest manifest = jar.getManifest();
            // No manifest, or no Implementation-Version in it, leaves the version null, which
            // isResourceCompatible treats as incompatible.
            return new TargetModJar(file, manifest == null ? null : manifest.getMainAttributes().getValue("Implementation-Version"));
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

    /**
     * Exact string equality with the recommended version; any other release string gives false.
     */
    public boolean isResourceCompatible()
    {
        return BridgeConstants.RECOMMENDED_TARGET_VERSION.equals(this.implementationVersion);
    }
}
