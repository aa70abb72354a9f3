// Stand-in for MixinBooter's mod discoverer.
package zone.rong.mixinbooter.service;

import java.io.*;
import java.util.*;
import java.util.jar.JarFile;

public final class ModDiscoverer
{
    private static final Map<File, Jar> jars = new HashMap<>();
    public static void discover(File modsFolder)
    {
        for (File file : modsFolder.listFiles((folder, name) -> name.endsWith(".jar")))
        {
            try (JarFile jar = new JarFile(file)) { jars.put(file.getAbsoluteFile(), new Jar(jar.getManifest().getMainAttributes().getValue("MixinConfigs") != null)); }
            catch (IOException unreadable) { }
        }
    }

    public static Set<File> manifestMixinJars()
    {
        Set<File> files = new TreeSet<>();
        jars.forEach((file, jar) -> { if (jar.mixinManifest) { files.add(file); } });
        return files;
    }

    private static final class Jar
    {
        private boolean mixinManifest;

        private Jar(boolean mixinManifest) { this.mixinManifest = mixinManifest; }
    }
}
