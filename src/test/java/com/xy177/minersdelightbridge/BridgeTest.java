/*
 * Checks that the generator, the smelting recipe and the cropCarrot entry each wait until their
 * content is registered. The registries are static and shared by every step, so each put or
 * registration changes what later steps see, and the order of steps is part of the test.
 */
package com.xy177.minersdelightbridge;

import static org.junit.Assert.*;

import com.xy177.minersdelightbridge.world.CaveCarrotWorldGenerator;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.registry.*;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.Test;

/** Jobs on content that tests must register first; start.sh checks the rest. */
public final class BridgeTest
{
    @Test
    public void worldGenerationRecipesAndCompatibilityWaitForTheirContent()
    {
        Block carrots = new Block();
        // No carrot block is registered yet, so the generator returns at once.
        assertEquals(0, generate(0, carrots));
        ForgeRegistries.BLOCKS.put(new ResourceLocation("miners_delight", "wild_cave_carrots"), carrots);
        // The block is registered now, but dimension -1 is not the overworld.
        assertEquals(0, generate(-1, carrots));
        assertTrue(generate(0, carrots) > 0);
        Item caveCarrot = new Item();
        Item bakedCaveCarrot = new Item();
        ForgeRegistries.ITEMS.put(new ResourceLocation("miners_delight", "cave_carrot"), caveCarrot);
        initAndPostInit();
        // Only the raw carrot exists and nothing created cropCarrot, so neither the recipe nor the
        // ore name may appear.
        assertTrue(GameRegistry.smelting.isEmpty() && !OreDictionary.doesOreNameExist("cropCarrot"));
        ForgeRegistries.ITEMS.put(new ResourceLocation("miners_delight", "baked_cave_carrot"), bakedCaveCarrot);
        // Another item creates cropCarrot first, so the cave carrot is expected as its second
        // entry, at index 1.
        OreDictionary.registerOre("cropCarrot", new Item());
        initAndPostInit();
        assertSame(bakedCaveCarrot, GameRegistry.smelting.get(caveCarrot).getItem());
        assertSame(caveCarrot, OreDictionary.getOres("cropCarrot").get(1).getItem());
    }

    /** Up to y 99, two layers of stone (dirt where x > 7) under two of air; fails on a misplaced carrot. */
    private static int generate(int dimension, Block carrots)
    {
        World world = new World(new WorldProvider(dimension));
        Block dirt = new Block();
        // Each i maps to x = i % 16, y = i / 256, z = i / 16 % 16 over 16 x 100 x 16 cells; layers
        // with y % 4 of 0 or 1 are filled and 2 or 3 are air, e.g. i = 517 is x 5, y 2, z 0: air
        // over stone.
        for (int i = 0; i < 25600; i++)
        {
            world.setBlockState(new BlockPos(i % 16, i / 256, i / 16 % 16), (i / 256 % 4 > 1 ? Blocks.AIR : i % 16 < 8 ? Blocks.STONE : dirt).getDefaultState(), 2);
        }
        for (int seed = 0; seed < 20; seed++)
        {
            // Chunk 0,0 covers the same x and z range; carrots from earlier seeds stay, as those
            // cells are no longer air.
            new CaveCarrotWorldGenerator().generate(new Random(seed), 0, 0, world, null, null);
        }
        int placed = 0;
        for (int i = 0; i < 25600; i++)
        {
            if (world.getBlockState(new BlockPos(i % 16, i / 256, i / 16 % 16)).getBlock() == carrots)
            {
                // A carrot is valid only over stone (x < 8), in the lower air layer of a pair (y %
                // 4 == 2) and below sea level 63.
                assertTrue(i % 16 < 8 && i / 256 % 4 == 2 && i / 256 < 63);
                placed++;
            }
        }
        return placed;
    }

    private static void initAndPostInit()
    {
        new MinersDelightBridge().init(new FMLInitializationEvent());
        new MinersDelightBridge().postInit(new FMLPostInitializationEvent());
    }
}
