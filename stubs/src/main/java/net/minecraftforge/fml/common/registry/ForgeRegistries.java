// Stand-in for Forge: blocks and items by name.
package net.minecraftforge.fml.common.registry;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries
{
    public static final Registry<Block> BLOCKS = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();

    public static final class Registry<V>
    {
        private final Map<ResourceLocation, V> entries = new HashMap<>();

        public void register(ResourceLocation name, V value) { this.entries.put(name, value); }
        public boolean containsKey(ResourceLocation name) { return this.entries.containsKey(name); }
        public V getValue(ResourceLocation name) { return this.entries.get(name); }
    }
}
