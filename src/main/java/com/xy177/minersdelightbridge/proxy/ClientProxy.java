/*
 * On the client, hands the target JAR to FML as an extra resource source through a
 * TargetResourceContainer so its assets can load; the server proxy does nothing here.
 */
package com.xy177.minersdelightbridge.proxy;

import com.xy177.minersdelightbridge.client.TargetResourceContainer;
import com.xy177.minersdelightbridge.core.TargetModJar;

import net.minecraftforge.fml.client.FMLClientHandler;

public final class ClientProxy extends CommonProxy
{
    @Override
    public void mountTargetResources(TargetModJar target)
    {
        FMLClientHandler.instance().addModAsResource(new TargetResourceContainer(target));
    }
}
