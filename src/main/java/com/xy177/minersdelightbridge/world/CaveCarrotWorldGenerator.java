/*
 * Scatters wild cave carrots in the overworld: each generated chunk gets eight random tries below
 * sea level, and a try places the block only on air directly above plain stone. Nothing happens
 * outside dimension 0 or while no block is registered under the target's wild_cave_carrots name.
 */
package com.xy177.minersdelightbridge.world;

import com.xy177.minersdelightbridge.BridgeConstants;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class CaveCarrotWorldGenerator implements IWorldGenerator
{
    private static final ResourceLocation WILD_CAVE_CARROTS =
            new ResourceLocation(BridgeConstants.TARGET_MOD_ID, "wild_cave_carrots");
    private static final int ATTEMPTS_PER_CHUNK = 8;

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator,
            IChunkProvider chunkProvider)
    {
        if (world.provider.getDimension() != 0 || !ForgeRegistries.BLOCKS.containsKey(WILD_CAVE_CARROTS))
        {
            return;
        }

        for (int attempt = 0; attempt < ATTEMPTS_PER_CHUNK; attempt++)
        {
            // x and z stay inside the chunk (chunk index times 16 plus 0 to 15); y is 1 plus
            // nextInt(seaLevel - 1), so with sea level 63 it runs 1 to 62 and pos.down() is never
            // below 0.
            BlockPos pos = new BlockPos(chunkX * 16 + random.nextInt(16), 1 + random.nextInt(world.getSeaLevel() - 1),
                    chunkZ * 16 + random.nextInt(16));
            if (world.isAirBlock(pos) && world.getBlockState(pos.down()).getBlock() == Blocks.STONE)
            {
                // Flag 2 sends the change to clients without notifying neighbouring blocks; one
                // chunk can gain up to eight carrots.
                world.setBlockState(pos, ForgeRegistries.BLOCKS.getValue(WILD_CAVE_CARROTS).getDefaultState(), 2);
            }
        }
    }
}
