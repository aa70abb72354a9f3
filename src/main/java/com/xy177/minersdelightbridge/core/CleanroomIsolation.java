/*
 * Uses reflection to get into Cleanroom's discoverer singleton without a compile-time dependency,
 * reading three of its private collections. In the discovered-files map, each entry whose File key
 * resolves to a target jar gets its value rebuilt through the nine-argument constructor, copying
 * every field except the fifth, which is forced to false. The two multimaps then lose every pair
 * whose key or value is a target jar. All three fields are read before anything is changed, and
 * any reflective or cast failure is rethrown as a LoaderException.
 */
package com.xy177.minersdelightbridge.core;

import com.google.common.collect.SetMultimap;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;

import net.minecraftforge.fml.common.LoaderException;

import org.apache.logging.log4j.Logger;

/** Keeps modern Miner's Delight away from Cleanroom's reflective discovery when available. */
final class CleanroomIsolation
{
    /**
     * Resolved by name at run time, so without Cleanroom findClass returns null and every entry
     * point here does nothing.
     */
    private static final String DISCOVERER_CLASS = "com.cleanroommc.discovery.CleanroomModDiscoverer";

    private CleanroomIsolation()
    {
    }

    static boolean isPresent()
    {
        return findClass(DISCOVERER_CLASS) != null;
    }

    static void excludeTargets(List<TargetModJar> targets, Logger logger)
    {
        // An empty list returns before any reflection is attempted.
        if (targets.isEmpty())
        {
            return;
        }

        Class<?> discovererClass = findClass(DISCOVERER_CLASS);
        if (discovererClass == null)
        {
            return;
        }

        try
        {
            // All three fields are fetched before any mutation, so a renamed or retyped field
            // fails before the discoverer is partly changed.
            Object discoverer = getInstance(discovererClass);
            Map<?, ?> discoveredFiles = getField(discovererClass, discoverer, "discoveredFiles", Map.class);
            SetMultimap<?, ?> modIdToFiles = getField(discovererClass, discoverer, "modIdToFiles", SetMultimap.class);
            SetMultimap<?, ?> fileToModIds = getField(discovererClass, discoverer, "fileToModIds", SetMultimap.class);

            neutralizeDiscoveredFiles(discoveredFiles, targets, logger);
            removeMappings(modIdToFiles, targets);
            removeMappings(fileToModIds, targets);
        }
        catch (ReflectiveOperationException | ClassCastException exception)
        {
            throw new LoaderException("Could not isolate modern Miner's Delight from Cleanroom discovery.", exception);
        }
    }

    private static Object getInstance(Class<?> discovererClass)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException
    {
        // getDeclaredMethod finds only methods declared on that exact class; invoke(null) requires
        // instance to be static.
        Method instance = discovererClass.getDeclaredMethod("instance");
        instance.setAccessible(true);
        return instance.invoke(null);
    }

    static <T> T getField(Class<?> owner, Object instance, String name, Class<T> type)
            throws NoSuchFieldException, IllegalAccessException
    {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // type.cast throws ClassCastException when the field holds another type, which
        // excludeTargets wraps; a null value passes through uncast.
        return type.cast(field.get(instance));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void neutralizeDiscoveredFiles(Map<?, ?> discoveredFiles, List<TargetModJar> targets, Logger logger)
            throws ReflectiveOperationException
    {
        // Values are replaced through Map.Entry.setValue rather than put, so the entry-set
        // iteration itself is not structurally changed.
        Iterator<?> entries = discoveredFiles.entrySet().iterator();
        while (entries.hasNext())
        {
            Map.Entry entry = (Map.Entry) entries.next();
            // Entries whose key is not a File are left alone.
            if (entry.getKey() instanceof File && matchesTarget((File) entry.getKey(), targets))
            {
                replaceValue(entry, withoutManifestMixins(entry.getValue()));
                logger.info("Excluded modern Miner's Delight JAR from Cleanroom discovery before manifest mixin processing: {}",
                        ((File) entry.getKey()).getAbsolutePath());
            }
        }
    }

    private static Object withoutManifestMixins(Object discoveredMod) throws ReflectiveOperationException
    {
        Class<?> type = discoveredMod.getClass();
        // The exact parameter list must exist on the value's runtime class; otherwise
        // NoSuchMethodException propagates up and becomes a LoaderException.
        Constructor<?> constructor = type.getDeclaredConstructor(File.class, Attributes.class, List.class, String.class,
                boolean.class, boolean.class, boolean.class, String.class, String.class);
        constructor.setAccessible(true);
        // Accessor results come back boxed and are unboxed by newInstance for the boolean
        // parameters; only the fifth argument is a fixed value and not a copy.
        return constructor.newInstance(
                invokeAccessor(type, discoveredMod, "file"),
                invokeAccessor(type, discoveredMod, "attributes"),
                invokeAccessor(type, discoveredMod, "modIds"),
                invokeAccessor(type, discoveredMod, "modType"),
                false,
                invokeAccessor(type, discoveredMod, "mixinTweakerForceMod"),
                invokeAccessor(type, discoveredMod, "coreModContainsMod"),
                invokeAccessor(type, discoveredMod, "coremod"),
                invokeAccessor(type, discoveredMod, "tweaker"));
    }

    private static Object invokeAccessor(Class<?> owner, Object instance, String name)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException
    {
        Method accessor = owner.getDeclaredMethod(name);
        accessor.setAccessible(true);
        return accessor.invoke(instance);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void removeMappings(SetMultimap<?, ?> mappings, List<TargetModJar> targets)
    {
        // Removing through the entries() iterator deletes the pair from the multimap itself, and
        // matching either side handles both the id-to-file and the file-to-id direction.
        Iterator<?> entries = mappings.entries().iterator();
        while (entries.hasNext())
        {
            Map.Entry entry = (Map.Entry) entries.next();
            if (entry.getKey() instanceof File && matchesTarget((File) entry.getKey(), targets)
                    || entry.getValue() instanceof File && matchesTarget((File) entry.getValue(), targets))
            {
                entries.remove();
            }
        }
    }

    /**
     * A raw Map.Entry lets an Object value be set on an entry whose wildcard type would otherwise
     * reject it.
     */
    private static void replaceValue(Map.Entry entry, Object value)
    {
        entry.setValue(value);
    }

    static Class<?> findClass(String className)
    {
        // The system loader is tried first, then this class's loader; passing false for initialize
        // loads the class without running its static initializers.
        for (ClassLoader classLoader : new ClassLoader[] { ClassLoader.getSystemClassLoader(),
                                                           CleanroomIsolation.class.getClassLoader() })
        {
            try
            {
                return Class.forName(className, false, classLoader);
            }
            catch (ClassNotFoundException ignored)
            {
            }
        }

        // Null means neither loader knows the class.
        return null;
    }

    /**
     * A linear scan; an empty target list never matches.
     */
    static boolean matchesTarget(File candidate, List<TargetModJar> targets)
    {
        for (TargetModJar target : targets)
        {
            if (sameFile(candidate, target.getFile()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Canonical paths resolve "." and ".." segments and links, so "mods/../mods/a.jar" equals
     * "mods/a.jar"; if canonicalization throws, the fallback compares absolute paths literally,
     * where those two differ.
     */
    static boolean sameFile(File first, File second)
    {
        try
        {
            return first.getCanonicalFile().equals(second.getCanonicalFile());
        }
        catch (IOException ignored)
        {
            return first.getAbsoluteFile().equals(second.getAbsoluteFile());
        }
    }
}
