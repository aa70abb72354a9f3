// Stand-in for Cleanroom's mod discoverer.
package com.cleanroommc.discovery;

import com.google.common.collect.*;
import java.io.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import net.minecraft.launchwrapper.Launch;

public final class CleanroomModDiscoverer
{
    private static CleanroomModDiscoverer instance;
    public final Map<File, DiscoveredMod> discoveredFiles = new HashMap<>();
    public final SetMultimap<String, File> modIdToFiles = HashMultimap.create();
    public final SetMultimap<File, String> fileToModIds = HashMultimap.create();
    public static synchronized CleanroomModDiscoverer instance() throws IOException
    {
        if (instance == null)
        {
            instance = new CleanroomModDiscoverer();
            for (File file : new File(Launch.minecraftHome, "mods").listFiles((folder, name) -> name.endsWith(".jar")))
            {
                try (JarFile jar = new JarFile(file))
                {
                    Attributes manifest = jar.getManifest().getMainAttributes();
                    JarEntry toml = jar.getJarEntry("META-INF/mods.toml");
                    Matcher modId = Pattern.compile("\\[\\[mods]]\\s*modId\\s*=\\s*\"(.+)\"").matcher(toml == null ? "" : new Scanner(jar.getInputStream(toml)).useDelimiter("\\z").next());
                    while (modId.find()) { instance.modIdToFiles.put(modId.group(1), file); instance.fileToModIds.put(file, modId.group(1)); }
                    instance.discoveredFiles.put(file, new DiscoveredMod(file, manifest, new ArrayList<>(instance.fileToModIds.get(file)), manifest.getValue("FMLModType"),
                            manifest.getValue("MixinConfigs") != null, "true".equals(manifest.getValue("ForceLoadAsMod")),
                            "true".equals(manifest.getValue("FMLCorePluginContainsFMLMod")), manifest.getValue("FMLCorePlugin"), manifest.getValue("TweakClass")));
                }
            }
        }
        return instance;
    }

    public String toString() { return discoveredFiles + " " + modIdToFiles + " " + fileToModIds; }

    public static final class DiscoveredMod extends ArrayList<Object>
    {
        DiscoveredMod(File file, Attributes attributes, List<String> modIds, String modType, boolean mixinManifest, boolean mixinTweakerForceMod,
                boolean coreModContainsMod, String coremod, String tweaker)
        {
            super(Arrays.asList(file, attributes, modIds, modType, mixinManifest, mixinTweakerForceMod, coreModContainsMod, coremod, tweaker));
        }

        public Object file() { return get(0); }
        public Object attributes() { return get(1); }
        public Object modIds() { return get(2); }
        public Object modType() { return get(3); }
        public Object mixinTweakerForceMod() { return get(5); }
        public Object coreModContainsMod() { return get(6); }
        public Object coremod() { return get(7); }
        public Object tweaker() { return get(8); }
    }
}
