package com.xy177.minersdelightbridge.core;

import com.google.common.eventbus.EventBus;
import com.xy177.minersdelightbridge.BridgeConstants;

import net.minecraftforge.fml.common.DummyModContainer;
import net.minecraftforge.fml.common.LoadController;
import net.minecraftforge.fml.common.ModMetadata;

/** Stands in for the isolated target as its mod ID, so the bridge's dependency on it holds. */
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
        // The plugin names this container only when a compatible target was detected.
        metadata.version = MinersDelightBridgeCorePlugin.getDetectedTargets().stream()
                .filter(TargetModJar::isResourceCompatible).findFirst().get().getImplementationVersion();
        return metadata;
    }

    @Override
    public boolean registerBus(EventBus bus, LoadController controller)
    {
        // An inactive container meets no dependency.
        return true;
    }
}
