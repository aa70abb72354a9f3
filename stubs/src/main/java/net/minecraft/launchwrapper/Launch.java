// Stand-in for launchwrapper's Launch: does the loader's part for the bridge on the game folder given first.
package net.minecraft.launchwrapper;

import com.google.common.eventbus.EventBus;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.client.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.*;
import org.apache.logging.log4j.LogManager;
import zone.rong.mixinbooter.service.ModDiscoverer;

public class Launch
{
    public static File minecraftHome;

    public static void main(String[] args) throws Throwable
    {
        System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
        minecraftHome = new File(args[0]).getAbsoluteFile();
        ModDiscoverer.discover(new File(minecraftHome, "mods"));
        try
        {
            IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName("com.xy177.minersdelightbridge.core.MinersDelightBridgeCorePlugin").newInstance();
            Map<String, Object> data = new HashMap<>();
            data.put("mcLocation", minecraftHome);
            data.put("coremodLocation", new File(plugin.getClass().getProtectionDomain().getCodeSource().getLocation().toURI()));
            plugin.injectData(data);
            System.out.println("FML ignored mods: " + CoreModManager.getIgnoredMods() + "\nMixinBooter manifest-mixin JARs: " + ModDiscoverer.manifestMixinJars());
            if (plugin.getModContainerClass() != null)
            {
                ModContainer container = (ModContainer) Class.forName(plugin.getModContainerClass()).newInstance();
                System.out.println("Container " + container.getModId() + " " + container.getVersion() + ", active " + container.registerBus(new EventBus(), new LoadController()));
            }
            Class<?> modClass = Class.forName("com.xy177.minersdelightbridge.MinersDelightBridge");
            Object mod = modClass.newInstance();
            for (Field field : modClass.getFields())
            {
                if (field.isAnnotationPresent(SidedProxy.class)) { field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance()); }
                if (field.isAnnotationPresent(Mod.Instance.class)) { field.set(null, mod); }
            }
            for (Object event : new Object[] { new FMLConstructionEvent(), new FMLPreInitializationEvent(LogManager.getLogger(modClass.getAnnotation(Mod.class).modid())),
                                               new FMLInitializationEvent(), new FMLPostInitializationEvent() })
            {
                for (Method handler : modClass.getMethods())
                {
                    try { if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0] == event.getClass()) { handler.invoke(mod, event); } }
                    catch (InvocationTargetException exception) { throw exception.getCause(); }
                }
            }
        }
        catch (LoaderException exception)
        {
            System.out.println(exception.getMessage());
            System.exit(1);
        }
        System.out.println("World generators: " + GameRegistry.worldGenerators + "\nTile entities: " + GameRegistry.tileEntities
                + "\nGUI handlers: " + NetworkRegistry.INSTANCE.guiHandlers.values() + "\nFluids: " + FluidRegistry.getRegisteredFluids().keySet());
        for (Map.Entry<String, FMLFileResourcePack> pack : FMLClientHandler.instance().resourcePackMap.entrySet())
        {
            ResourceLocation asset = new ResourceLocation(pack.getValue().getResourceDomains().iterator().next(), args.length > 1 ? args[1] : "lang/en_us.json");
            int size = 0;
            try (InputStream input = pack.getValue().getInputStream(asset)) { while (input.read() >= 0) { size++; } }
            System.out.println("Resource pack " + pack.getKey() + ": domains " + pack.getValue().getResourceDomains() + ", read " + asset + " (" + size + " bytes)");
        }
    }
}
