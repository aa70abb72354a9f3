/*
 * Adds the target's smelting recipe and ore-dictionary entry at run time, looking each item up by
 * the target's mod ID and skipping any step whose items are not registered.
 */
package com.xy177.minersdelightbridge.registry;

import com.xy177.minersdelightbridge.BridgeConstants;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

public final class ModRecipes
{
    private ModRecipes()
    {
    }

    /** 1.12.2 cannot load these from JSON; each is added only when its items exist. */
    public static void registerRuntimeRecipes()
    {
        Item caveCarrot = findItem("cave_carrot");
        Item bakedCaveCarrot = findItem("baked_cave_carrot");
        if (caveCarrot != null && bakedCaveCarrot != null)
        {
            // One cave carrot smelts into one baked cave carrot and gives 0.35 experience.
            GameRegistry.addSmelting(caveCarrot, new ItemStack(bakedCaveCarrot), 0.35F);
        }
    }

    public static void registerOptionalCompatibility()
    {
        Item caveCarrot = findItem("cave_carrot");
        // The carrot only joins a cropCarrot name that another source already created; this code
        // never creates the name itself.
        if (caveCarrot != null && OreDictionary.doesOreNameExist("cropCarrot"))
        {
            OreDictionary.registerOre("cropCarrot", caveCarrot);
        }
    }

    private static Item findItem(String path)
    {
        ResourceLocation name = new ResourceLocation(BridgeConstants.TARGET_MOD_ID, path);
        // The containsKey check makes an unknown name give null instead of whatever getValue
        // returns for a missing key.
        return ForgeRegistries.ITEMS.containsKey(name) ? ForgeRegistries.ITEMS.getValue(name) : null;
    }
}
