// Stand-in for Forge.
package net.minecraftforge.fml.client;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.zip.ZipFile;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.ModContainer;

public class FMLFileResourcePack
{
    private final File source;
    public FMLFileResourcePack(ModContainer container) { source = container.getSource(); }

    public InputStream getInputStream(ResourceLocation location) throws IOException { return new URL("jar:" + source.toURI() + "!/assets/" + location.toString().replace(':', '/')).openStream(); }

    public Set<String> getResourceDomains()
    {
        Set<String> domains = new TreeSet<>();
        try (ZipFile zip = new ZipFile(source)) { zip.stream().map(entry -> entry.getName().split("/")).filter(path -> path.length > 2 && path[0].equals("assets")).forEach(path -> domains.add(path[1])); }
        catch (IOException unreadable) { }
        return domains;
    }
}
