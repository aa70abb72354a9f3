// Stand-in for Forge.
package net.minecraftforge.fml.common.registry;

import java.util.*;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry
{
    public static final Map<IWorldGenerator, Integer> worldGenerators = new LinkedHashMap<>();
    public static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<>();
    public static final Map<Item, ItemStack> smelting = new HashMap<>();
    public static void registerWorldGenerator(IWorldGenerator generator, int weight) { worldGenerators.put(generator, weight); }
    public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation key) { tileEntities.put(key, type); }
    /**
     * The experience value is ignored here, whereas Forge passes it to the furnace recipes.
     */
    public static void addSmelting(Item input, ItemStack output, float experience) { smelting.put(input, output); }
}
