/*
 * Turns off MixinBooter's manifest-mixin flag on each discovered JAR that matches a target JAR, so
 * MixinBooter does not treat those JARs as declaring mixins in their manifests. It reaches
 * MixinBooter's discoverer by reflection through CleanroomIsolation and edits the records in its
 * jars map in place, so only entries already in that map when this runs are changed.
 */
package com.xy177.minersdelightbridge.core;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.LoaderException;

import org.apache.logging.log4j.Logger;

final class MixinBooterIsolation
{
    private MixinBooterIsolation()
    {
    }

    static void excludeManifestMixins(List<TargetModJar> targets, Logger logger)
    {
        Class<?> discovererClass = CleanroomIsolation.findClass("zone.rong.mixinbooter.service.ModDiscoverer");
        // An empty target list, or no MixinBooter (findClass gives null), makes this a silent
        // no-op.
        if (targets.isEmpty() || discovererClass == null)
        {
            return;
        }

        try
        {
            Map<?, ?> jars = CleanroomIsolation.getField(discovererClass, null, "jars", Map.class);
            for (Map.Entry<?, ?> entry : jars.entrySet())
            {
                if (entry.getKey() instanceof File && CleanroomIsolation.matchesTarget((File) entry.getKey(), targets))
                {
                    // The field is looked up on each record's own class; a record class without
                    // mixinManifest throws NoSuchFieldException, which is rethrown as a
                    // LoaderException that stops loading.
                    Field mixinManifest = entry.getValue().getClass().getDeclaredField("mixinManifest");
                    mixinManifest.setAccessible(true);
                    mixinManifest.setBoolean(entry.getValue(), false);
                    logger.info("Excluded modern Miner's Delight JAR from MixinBooter manifest mixins: {}", entry.getKey());
                }
            }
        }
        catch (ReflectiveOperationException | ClassCastException | IllegalArgumentException exception)
        {
            throw new LoaderException("Could not isolate modern Miner's Delight from MixinBooter discovery.", exception);
        }
    }
}
