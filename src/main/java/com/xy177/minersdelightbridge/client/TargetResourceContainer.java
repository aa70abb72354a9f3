/*
 * Stands in as a placeholder mod container for the target jar, so Forge can treat that jar as a
 * resource source loaded through TargetResourcePack. Its metadata is built from the bridge
 * constants, while its source file and namespace come from the wrapped TargetModJar.
 */
package com.xy177.minersdelightbridge.client;

import com.xy177.minersdelightbridge.BridgeConstants;
import com.xy177.minersdelightbridge.core.TargetModJar;

import java.io.File;
import java.util.Collections;

import net.minecraftforge.fml.common.DummyModContainer;
import net.minecraftforge.fml.common.ModMetadata;

public final class TargetResourceContainer extends DummyModContainer
{
    private final TargetModJar target;

    public TargetResourceContainer(TargetModJar target)
    {
        super(createMetadata());
        this.target = target;
    }

    private static ModMetadata createMetadata()
    {
        ModMetadata metadata = new ModMetadata();
        // Suffixing the bridge id gives "miners_delight_bridge_source_resources", which keeps this
        // container's id separate from the bridge mod itself.
        metadata.modId = BridgeConstants.MOD_ID + "_source_resources";
        metadata.name = BridgeConstants.NAME + " Source Resources";
        metadata.version = BridgeConstants.VERSION;
        metadata.authorList = Collections.singletonList("modauthor");
        return metadata;
    }

    public String getResourceNamespace()
    {
        return this.target.getResourceNamespace();
    }

    /**
     * Points the container at the target jar itself, so the custom resource pack reads from that
     * file and not from the bridge jar.
     */
    @Override
    public File getSource()
    {
        return this.target.getFile();
    }

    @Override
    public Class<?> getCustomResourcePackClass()
    {
        return TargetResourcePack.class;
    }

    @Override
    public boolean isImmutable()
    {
        return true;
    }
}
