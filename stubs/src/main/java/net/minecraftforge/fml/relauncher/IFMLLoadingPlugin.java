// Stand-in for Forge.
package net.minecraftforge.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin
{
    String[] getASMTransformerClass();
    String getModContainerClass();
    String getSetupClass();
    void injectData(Map<String, Object> data);
    String getAccessTransformerClass();

    /**
     * These annotations lack Forge's runtime retention, so reflection can't read them here.
     */
    @interface Name { String value(); }
    @interface MCVersion { String value(); }
    @interface SortingIndex { int value(); }
    @interface TransformerExclusions { String[] value(); }
}
