// Stand-in for launchwrapper: does the loader's part for the bridge on the game folder given first.
package net.minecraft.launchwrapper;

import com.google.common.collect.ImmutableMap;
import com.google.common.eventbus.EventBus;
import com.xy177.minersdelightbridge.MinersDelightBridge;
import com.xy177.minersdelightbridge.core.MinersDelightBridgeCorePlugin;
import com.xy177.minersdelightbridge.proxy.CommonProxy;
import java.io.File;
import java.util.*;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.client.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.CoreModManager;
import org.apache.logging.log4j.LogManager;
import zone.rong.mixinbooter.service.ModDiscoverer;

public class Launch
{
    public static File minecraftHome;
    public static void main(String[] args) throws Exception
    {
        System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
        // The first argument is the game folder itself, where launchwrapper reads it from a
        // --gameDir option.
        minecraftHome = new File(args[0]).getAbsoluteFile();
        ModDiscoverer.discover(new File(minecraftHome, "mods"));
        try
        {
            MinersDelightBridgeCorePlugin plugin = new MinersDelightBridgeCorePlugin();
            plugin.injectData(ImmutableMap.of("mcLocation", minecraftHome,
                    "coremodLocation", new File(MinersDelightBridgeCorePlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI())));
            System.out.println("FML ignored mods: " + CoreModManager.getIgnoredMods() + "\nMixinBooter manifest-mixin JARs: " + ModDiscoverer.manifestMixinJars());
            if (plugin.getModContainerClass() != null)
            {
                ModContainer container = (ModContainer) Class.forName(plugin.getModContainerClass()).newInstance();
                System.out.println("Container " + container.getModId() + " " + container.getVersion() + ", active " + container.registerBus(new EventBus(), new LoadController()));
            }
            // Always builds the client-side proxy named in the annotation, where FML picks by the
            // running side.
            MinersDelightBridge.proxy = (CommonProxy) Class.forName(MinersDelightBridge.class.getField("proxy").getAnnotation(SidedProxy.class).clientSide()).newInstance();
            MinersDelightBridge mod = MinersDelightBridge.INSTANCE = new MinersDelightBridge();
            mod.construct(new FMLConstructionEvent());
            mod.preInit(new FMLPreInitializationEvent(LogManager.getLogger(MinersDelightBridge.class.getAnnotation(Mod.class).modid())));
            mod.init(new FMLInitializationEvent());
            mod.postInit(new FMLPostInitializationEvent());
        }
        catch (LoaderException exception) { System.out.println(exception.getMessage()); System.exit(1); }
        System.out.println("World generators: " + GameRegistry.worldGenerators + "\nTile entities: " + GameRegistry.tileEntities
                + "\nGUI handlers: " + NetworkRegistry.INSTANCE.guiHandlers.values() + "\nFluids: " + FluidRegistry.getRegisteredFluids().keySet());
        try { System.out.println("Cleanroom: " + Class.forName("com.cleanroommc.discovery.CleanroomModDiscoverer").getMethod("instance").invoke(null)); }
        catch (ClassNotFoundException absent) { }
        for (FMLFileResourcePack pack : FMLClientHandler.instance().resourcePackMap.values())
        {
            ResourceLocation asset = new ResourceLocation(pack.getResourceDomains().iterator().next(), "lang/en_us.json");
            System.out.println(pack.getClass().getSimpleName() + " domains " + pack.getResourceDomains() + ", " + asset + ": "
                    + new Scanner(pack.getInputStream(asset)).useDelimiter("\\z").next());
        }
    }
}
