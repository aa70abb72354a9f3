/*
 * Forge mod entry point that turns the jar list found by the loading plugin into a single checked
 * target, then registers the bridge's content across the lifecycle phases. Construction rejects
 * zero jars, several jars or an incompatible jar, stores the survivor in validatedTarget and hands
 * it to the sided proxy for resource mounting. Pre-init reads that stored target to log its path,
 * version and SHA-256, then registers world generation, two tile entities and the GUI handler.
 * Init ensures the milk fluid and then adds runtime recipes, and post-init adds optional
 * compatibility recipes. FML runs these phases in order, which is what lets preInit rely on
 * construct having set the target.
 */
package com.xy177.minersdelightbridge;

import com.xy177.minersdelightbridge.core.MinersDelightBridgeCorePlugin;
import com.xy177.minersdelightbridge.core.TargetModJar;
import com.xy177.minersdelightbridge.gui.ModGuiHandler;
import com.xy177.minersdelightbridge.proxy.CommonProxy;
import com.xy177.minersdelightbridge.registry.ModFluids;
import com.xy177.minersdelightbridge.registry.ModRecipes;
import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;
import com.xy177.minersdelightbridge.tile.StickyBasketTileEntity;
import com.xy177.minersdelightbridge.world.CaveCarrotWorldGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.LoaderException;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

@Mod(modid = BridgeConstants.MOD_ID, name = BridgeConstants.NAME, version = BridgeConstants.VERSION,
     dependencies = BridgeConstants.DEPENDENCIES,
     acceptedMinecraftVersions = "[1.12.2]")
public final class MinersDelightBridge
{
    /**
     * Filled in by FML with the loaded mod object.
     */
    @Mod.Instance(BridgeConstants.MOD_ID)
    public static MinersDelightBridge INSTANCE;

    @SidedProxy(clientSide = "com.xy177.minersdelightbridge.proxy.ClientProxy",
                serverSide = "com.xy177.minersdelightbridge.proxy.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Null until construct succeeds; preInit dereferences it, so it depends on construct having
     * passed every check.
     */
    private TargetModJar validatedTarget;

    @Mod.EventHandler
    public void construct(FMLConstructionEvent event)
    {
        // The list comes from the loading plugin's static state and is empty by default when
        // nothing was detected.
        List<TargetModJar> targets = MinersDelightBridgeCorePlugin.getDetectedTargets();
        if (targets.isEmpty())
        {
            throw new LoaderException("Miner's Delight Bridge requires Miner's Delight "
                    + BridgeConstants.RECOMMENDED_TARGET_VERSION + " in the mods folder.");
        }
        // Any count other than one aborts loading, so get(0) below always picks the only
        // candidate.
        if (targets.size() > 1)
        {
            throw new LoaderException("Miner's Delight Bridge found multiple modern Miner's Delight JARs. "
                    + "Keep only one source JAR.");
        }

        this.validatedTarget = targets.get(0);
        // An incompatible jar gets the same message as a missing one, pointing the user to the
        // required version.
        if (!this.validatedTarget.isResourceCompatible())
        {
            throw new LoaderException("Miner's Delight Bridge requires Miner's Delight "
                    + BridgeConstants.RECOMMENDED_TARGET_VERSION + " in the mods folder.");
        }

        // Reached only after all three checks pass, so the proxy always receives one
        // resource-compatible jar.
        proxy.mountTargetResources(this.validatedTarget);
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // Hashing reads the whole jar on every launch; if reading fails, sha256 throws
        // LoaderException and loading stops here.
        event.getModLog().info("Using compatible Miner's Delight source JAR: {} (version {}, SHA-256 {})",
                this.validatedTarget.getFile().getAbsolutePath(),
                this.validatedTarget.getImplementationVersion(),
                sha256(this.validatedTarget.getFile()));
        // Generation weight 0.
        GameRegistry.registerWorldGenerator(new CaveCarrotWorldGenerator(), 0);
        // Both tile entities are registered under the target mod's namespace rather than the
        // bridge's MOD_ID, so their saved ids use "miners_delight:...".
        GameRegistry.registerTileEntity(
                CopperPotTileEntity.class,
                new ResourceLocation("miners_delight", "copper_pot")
        );
        GameRegistry.registerTileEntity(
                StickyBasketTileEntity.class,
                new ResourceLocation("miners_delight", "sticky_basket")
        );

        NetworkRegistry.INSTANCE.registerGuiHandler(this, new ModGuiHandler());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        // Runs first in init, ahead of recipe registration in the same phase.
        ModFluids.ensureMilkFluid();
        ModRecipes.registerRuntimeRecipes();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        // Post-init runs after every mod has finished init.
        ModRecipes.registerOptionalCompatibility();
    }

    /**
     * Streams the file through SHA-256 in 8192-byte chunks and renders the 32-byte digest as 64
     * uppercase hex digits, two per byte, e.g. 0x0A gives "0A" and -1 gives "FF".
     */
    private static String sha256(File file)
    {
        try
        {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            try (InputStream input = new FileInputStream(file))
            {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 only at end of stream, so a zero-length read keeps looping
                // instead of ending early.
                while ((read = input.read(buffer)) >= 0)
                {
                    digest.update(buffer, 0, read);
                }
            }

            StringBuilder hash = new StringBuilder();
            for (byte value : digest.digest())
            {
                hash.append(String.format("%02X", value & 0xFF));
            }
            return hash.toString();
        }
        catch (IOException | NoSuchAlgorithmException exception)
        {
            // A missing algorithm and an unreadable jar are both reported as a load failure naming
            // the jar.
            throw new LoaderException("Could not validate Miner's Delight JAR " + file.getAbsolutePath(), exception);
        }
    }
}
