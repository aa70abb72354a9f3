// Stand-in for Cleanroom's mod discoverer: its tables, filled from the JARs in the game folder's mods/.
package com.cleanroommc.discovery;

import com.google.common.collect.*;
import java.io.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import net.minecraft.launchwrapper.Launch;

public final class CleanroomModDiscoverer
{
    // A modId in a [[mods]] table; dependency tables name mods too.
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"");
    private static CleanroomModDiscoverer instance;
    public final Map<File, DiscoveredMod> discoveredFiles = new LinkedHashMap<>();
    public final SetMultimap<String, File> modIdToFiles = HashMultimap.create();
    public final SetMultimap<File, String> fileToModIds = HashMultimap.create();

    public static synchronized CleanroomModDiscoverer instance() throws IOException
    {
        if (instance == null)
        {
            instance = new CleanroomModDiscoverer();
            for (File file : new File(Launch.minecraftHome, "mods").listFiles((folder, name) -> name.endsWith(".jar"))) { instance.add(file); }
        }
        return instance;
    }

    private void add(File file) throws IOException
    {
        try (JarFile jar = new JarFile(file))
        {
            Attributes manifest = jar.getManifest().getMainAttributes();
            JarEntry toml = jar.getJarEntry("META-INF/mods.toml");
            List<String> modIds = new ArrayList<>();
            for (Matcher matcher = MOD_ID.matcher(toml == null ? "" : new Scanner(jar.getInputStream(toml), "UTF-8").useDelimiter("\\z").next()); matcher.find(); )
            {
                modIds.add(matcher.group(1));
                this.modIdToFiles.put(matcher.group(1), file);
                this.fileToModIds.put(file, matcher.group(1));
            }
            this.discoveredFiles.put(file, new DiscoveredMod(file, manifest, modIds, manifest.getValue("FMLModType"), manifest.getValue("MixinConfigs") != null,
                    "true".equals(manifest.getValue("ForceLoadAsMod")), "true".equals(manifest.getValue("FMLCorePluginContainsFMLMod")),
                    manifest.getValue("FMLCorePlugin"), manifest.getValue("TweakClass")));
        }
    }

    public static final class DiscoveredMod
    {
        private final Object[] components;

        DiscoveredMod(File file, Attributes attributes, List<String> modIds, String modType, boolean mixinManifest, boolean mixinTweakerForceMod,
                boolean coreModContainsMod, String coremod, String tweaker)
        {
            this.components = new Object[] { file, attributes, modIds, modType, mixinManifest, mixinTweakerForceMod, coreModContainsMod, coremod, tweaker };
        }

        public File file() { return (File) this.components[0]; }
        public Attributes attributes() { return (Attributes) this.components[1]; }
        public List<?> modIds() { return (List<?>) this.components[2]; }
        public String modType() { return (String) this.components[3]; }
        public boolean mixinTweakerForceMod() { return (Boolean) this.components[5]; }
        public boolean coreModContainsMod() { return (Boolean) this.components[6]; }
        public String coremod() { return (String) this.components[7]; }
        public String tweaker() { return (String) this.components[8]; }
        public List<Object> components() { return Arrays.asList(this.components); }
    }
}
