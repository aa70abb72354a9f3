/*
 * Shared identity strings for the bridge mod and the pinned Miner's Delight build it accepts.
 */
package com.xy177.minersdelightbridge;

public final class BridgeConstants
{
    public static final String MOD_ID = "miners_delight_bridge";
    public static final String NAME = "Miner's Delight Bridge";
    public static final String VERSION = "1.0.1";
    public static final String TARGET_MOD_ID = "miners_delight";
    public static final String RECOMMENDED_TARGET_VERSION = "1.20.1-1.4.5-backport";

    /**
     * Forge dependency string: Farmer's Delight 1.1.2 or newer, and the target mod at exactly the
     * recommended version, resolving to "required-after:miners_delight@[1.20.1-1.4.5-backport]"
     * for the second part.
     */
    public static final String DEPENDENCIES = "required-after:farmersdelight@[1.1.2,);required-after:" + TARGET_MOD_ID + "@[" + RECOMMENDED_TARGET_VERSION + "]";

    private BridgeConstants()
    {
    }
}
