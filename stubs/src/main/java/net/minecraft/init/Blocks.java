// Stand-in for Minecraft.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks
{
    /**
     * Plain new blocks; Minecraft reads these from its registry.
     */
    public static final Block AIR = new Block(), STONE = new Block();
}
