/*
 * Registers a milk fluid textured from the target's namespace only when no fluid named milk exists
 * yet, so a milk from another mod is kept and repeated calls do nothing.
 */
package com.xy177.minersdelightbridge.registry;

import com.xy177.minersdelightbridge.BridgeConstants;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public final class ModFluids
{
    private ModFluids()
    {
    }

    public static void ensureMilkFluid()
    {
        if (!FluidRegistry.isFluidRegistered("milk"))
        {
            FluidRegistry.registerFluid(new Fluid("milk",
                    new ResourceLocation(BridgeConstants.TARGET_MOD_ID, "block/milk_still"),
                    new ResourceLocation(BridgeConstants.TARGET_MOD_ID, "block/milk_flow")));
        }
    }
}
