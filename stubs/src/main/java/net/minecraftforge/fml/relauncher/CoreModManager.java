// Stand-in for Forge.
package net.minecraftforge.fml.relauncher;

import java.util.*;

public class CoreModManager
{
    private static final List<String> ignoredMods = new ArrayList<>();
    public static List<String> getIgnoredMods() { return ignoredMods; }
}
