// Stand-in for Minecraft.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

/**
 * Takes no material, unlike Minecraft's Block.
 */
public class Block
{
    private final IBlockState defaultState = () -> this;
    public final IBlockState getDefaultState() { return defaultState; }
}
