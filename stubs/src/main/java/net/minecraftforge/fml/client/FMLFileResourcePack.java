// Stand-in for Forge: serves assets/<domain>/<path> from the container's JAR.
package net.minecraftforge.fml.client;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;
import java.util.zip.*;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.ModContainer;

public class FMLFileResourcePack
{
    private final File source;

    public FMLFileResourcePack(ModContainer container) { this.source = container.getSource(); }

    public InputStream getInputStream(ResourceLocation location) throws IOException
    {
        ZipFile zip = new ZipFile(this.source);
        ZipEntry entry = zip.getEntry("assets/" + location.getNamespace() + "/" + location.getPath());
        if (entry == null) { zip.close(); throw new FileNotFoundException(location.toString()); }
        return zip.getInputStream(entry);
    }

    public Set<String> getResourceDomains()
    {
        try (ZipFile zip = new ZipFile(this.source))
        {
            return zip.stream().map(entry -> entry.getName().split("/")).filter(parts -> parts.length > 2 && parts[0].equals("assets"))
                    .map(parts -> parts[1]).collect(Collectors.toCollection(TreeSet::new));
        }
        catch (IOException exception) { return Collections.emptySet(); }
    }
}
