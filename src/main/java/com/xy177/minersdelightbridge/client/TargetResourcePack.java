package com.xy177.minersdelightbridge.client;

import java.util.Collections;
import java.util.Set;

import net.minecraftforge.fml.client.FMLFileResourcePack;
import net.minecraftforge.fml.common.ModContainer;

/** Only the target's namespace, so the JAR's other namespaces never reach the 1.12.2 game. */
public final class TargetResourcePack extends FMLFileResourcePack
{
    private final String namespace;

    public TargetResourcePack(ModContainer container)
    {
        super(container);
        this.namespace = ((TargetResourceContainer) container).getResourceNamespace();
    }

    @Override
    public Set<String> getResourceDomains()
    {
        return Collections.singleton(this.namespace);
    }
}
