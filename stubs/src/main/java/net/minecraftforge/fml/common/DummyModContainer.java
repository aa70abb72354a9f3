// Stand-in for Forge.
package net.minecraftforge.fml.common;

import com.google.common.eventbus.EventBus;
import java.io.File;

public class DummyModContainer implements ModContainer
{
    private final ModMetadata metadata;
    public DummyModContainer(ModMetadata metadata) { this.metadata = metadata; }
    public String getModId() { return metadata.modId; }
    public String getVersion() { return metadata.version; }
    public File getSource() { return null; }
    public Class<?> getCustomResourcePackClass() { return null; }
    public boolean isImmutable() { return false; }
    public boolean registerBus(EventBus bus, LoadController controller) { return false; }
}
