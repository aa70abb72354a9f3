// Stand-in for Forge.
package net.minecraftforge.oredict;

import java.util.*;
import net.minecraft.item.*;

public class OreDictionary
{
    private static final Map<String, List<ItemStack>> ores = new HashMap<>();
    public static boolean doesOreNameExist(String name) { return ores.containsKey(name); }
    public static void registerOre(String name, Item item) { ores.computeIfAbsent(name, key -> new ArrayList<>()).add(new ItemStack(item)); }
    /**
     * Unlike Forge, looking up an unknown name here does not register it.
     */
    public static List<ItemStack> getOres(String name) { return ores.getOrDefault(name, Collections.emptyList()); }
}
