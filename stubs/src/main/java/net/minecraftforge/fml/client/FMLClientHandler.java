// Stand-in for Forge.
package net.minecraftforge.fml.client;

import java.util.*;
import net.minecraftforge.fml.common.ModContainer;

public class FMLClientHandler
{
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();
    public final Map<String, FMLFileResourcePack> resourcePackMap = new HashMap<>();
    public static FMLClientHandler instance() { return INSTANCE; }

    public void addModAsResource(ModContainer container)
    {
        Class<?> type = container.getCustomResourcePackClass();
        // Fills only this map; Forge also adds the pack to its list.
        try { if (type != null) { resourcePackMap.put(container.getModId(), (FMLFileResourcePack) type.getConstructor(ModContainer.class).newInstance(container)); } }
        catch (ReflectiveOperationException exception) { throw new IllegalStateException(exception); }
    }
}
