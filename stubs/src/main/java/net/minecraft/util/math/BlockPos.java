// Stand-in for Minecraft.
package net.minecraft.util.math;

public class BlockPos
{
    private final int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos down() { return new BlockPos(this.x, this.y - 1, this.z); }
    public String toString() { return this.x + "," + this.y + "," + this.z; }
    public boolean equals(Object other) { return other instanceof BlockPos && other.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
}
