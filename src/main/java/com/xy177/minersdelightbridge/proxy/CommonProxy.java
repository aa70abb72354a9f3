package com.xy177.minersdelightbridge.proxy;

import com.xy177.minersdelightbridge.core.TargetModJar;

public class CommonProxy
{
    /** A dedicated server has no resource packs, so nothing is mounted. */
    public void mountTargetResources(TargetModJar target)
    {
    }
}
