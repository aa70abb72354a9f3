// Stand-in for Forge.
package net.minecraftforge.fml.common;

import java.util.List;

public class ModMetadata
{
    /**
     * Only some of Forge's fields.
     */
    public String modId, name, version;
    public List<String> authorList;
}
