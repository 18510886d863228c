/*
 * Loads classes by name for fragment creation, caching each result per class loader so repeated
 * lookups skip Class.forName. The cache is a static two-level map (class loader to class name to
 * Class) shared by all instances. loadFragmentClass wraps loadClass and turns its failures into
 * Fragment.InstantiationException. The instance only holds a FragmentManager reference.
 */
package com.raldazo.schedulecalendar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

public final class FragmentClassLoaderHelper {
    public final FragmentManager host;
    /**
     * Static and therefore shared process-wide: outer keys are class loaders, inner keys are class
     * names.
     */
    public static final ArrayMap classCache = new ArrayMap();

    public FragmentClassLoaderHelper(FragmentManager n) {
        this.host = n;
    }

    public static Class loadClass(String str, ClassLoader classLoader) throws ClassNotFoundException {
        ArrayMap arrayMap = classCache;
        ArrayMap arrayMap2 = (ArrayMap) arrayMap.getOrDefault(classLoader, null);
        if (arrayMap2 == null) {
            arrayMap2 = new ArrayMap();
            arrayMap.put(classLoader, arrayMap2);
        }
        Class cls = (Class) arrayMap2.getOrDefault(str, null);
        if (cls == null) {
            // Passing false loads the class without running its static initializers; the result is
            // cached so the next lookup with the same name and loader returns it directly.
            cls = Class.forName(str, false, classLoader);
            arrayMap2.put(str, cls);
        }
        return cls;
    }

    /**
     * Both failure kinds become Fragment.InstantiationException, and each message points at a
     * different cause: a wrong supertype versus a missing class name.
     */
    public static Class loadFragmentClass(String str, ClassLoader classLoader) {
        try {
            return loadClass(str, classLoader);
        } catch (ClassCastException e2) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": make sure class is a valid subclass of Fragment", e2);
        } catch (ClassNotFoundException e3) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": make sure class name exists", e3);
        }
    }
}
