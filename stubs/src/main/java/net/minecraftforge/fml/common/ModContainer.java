// Stand-in for Forge.
package net.minecraftforge.fml.common;

import com.google.common.eventbus.EventBus;
import java.io.File;

/**
 * Far fewer methods than Forge's ModContainer.
 */
public interface ModContainer
{
    String getModId();
    String getVersion();
    File getSource();
    Class<?> getCustomResourcePackClass();
    boolean isImmutable();
    boolean registerBus(EventBus bus, LoadController controller);
}
