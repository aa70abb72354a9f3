// Stand-in for Minecraft: one state per block.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block
{
    private final IBlockState defaultState = () -> this;

    public final IBlockState getDefaultState() { return this.defaultState; }
}
