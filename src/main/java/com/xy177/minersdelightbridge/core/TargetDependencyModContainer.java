/*
 * A code-less mod container that declares the target's mod ID, a display name and the recommended
 * target version to FML.
 */
package com.xy177.minersdelightbridge.core;

import com.google.common.eventbus.EventBus;
import com.xy177.minersdelightbridge.BridgeConstants;

import net.minecraftforge.fml.common.DummyModContainer;
import net.minecraftforge.fml.common.LoadController;
import net.minecraftforge.fml.common.ModMetadata;

public final class TargetDependencyModContainer extends DummyModContainer
{
    public TargetDependencyModContainer()
    {
        super(createMetadata());
    }

    private static ModMetadata createMetadata()
    {
        ModMetadata metadata = new ModMetadata();
        metadata.modId = BridgeConstants.TARGET_MOD_ID;
        metadata.name = "Miner's Delight";
        // The plugin names this container only for a compatible target, which is at this version.
        metadata.version = BridgeConstants.RECOMMENDED_TARGET_VERSION;
        return metadata;
    }

    /**
     * Returning true keeps the container in FML's active mod list even though it listens to
     * nothing; DummyModContainer's default of false would leave it inactive.
     */
    @Override
    public boolean registerBus(EventBus bus, LoadController controller)
    {
        return true;
    }
}
