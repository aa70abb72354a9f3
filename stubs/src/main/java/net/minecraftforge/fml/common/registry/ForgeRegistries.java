// Stand-in for Forge.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries
{
    public static final Registry<Block> BLOCKS = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();

    public static final class Registry<V> extends HashMap<ResourceLocation, V>
    {
        /**
         * Unknown name gives null, unlike defaulted Forge registries.
         */
        public V getValue(ResourceLocation name) { return get(name); }
    }
}
