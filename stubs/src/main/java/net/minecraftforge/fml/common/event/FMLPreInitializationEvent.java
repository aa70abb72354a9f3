// Stand-in for Forge.
package net.minecraftforge.fml.common.event;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent
{
    private final Logger modLog;
    /**
     * Takes just the logger, unlike Forge.
     */
    public FMLPreInitializationEvent(Logger modLog) { this.modLog = modLog; }
    public Logger getModLog() { return modLog; }
}
