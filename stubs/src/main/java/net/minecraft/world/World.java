// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.*;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

public class World
{
    public final WorldProvider provider;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    public World(WorldProvider provider) { this.provider = provider; }
    /**
     * Always 63 here; Minecraft's can vary.
     */
    public int getSeaLevel() { return 63; }
    public IBlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.getDefaultState()); }
    public boolean isAirBlock(BlockPos pos) { return getBlockState(pos).getBlock() == Blocks.AIR; }
    /**
     * Ignores flags and sends no updates.
     */
    public boolean setBlockState(BlockPos pos, IBlockState state, int flags) { return states.put(pos, state) != state; }
}
