// Stand-in for Minecraft.
package net.minecraft.item;

public final class ItemStack
{
    private final Item item;
    /**
     * Holds only the item, without count or metadata.
     */
    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
}
