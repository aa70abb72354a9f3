// Stand-in for Minecraft.
package net.minecraft.entity.player;

public abstract class EntityPlayer
{
}
