package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves how lifecycle observer classes receive their callbacks and caches
 * the result per class.
 */
public final class a0_2 {
  /** Resolved callback type per observer class. */
  public static final HashMap a = new HashMap();
  /** Generated adapter constructors per observer class. */
  public static final HashMap b = new HashMap();

  /**
   * Creates an adapter for the given observer through the adapter's
   * generated constructor.
   *
   * @param constructor The adapter class constructor.
   * @param object      The object which the adapter will observe.
   *
   * @return The successfully created adapter.
   */
  public static k_2 a(
      final Constructor<? extends k_2> constructor,
      final Object object) {
    // Reflection failures are wrapped unchecked, so callers need no throws clause.
    try {
      return constructor.newInstance(object);
    } catch (final IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (final InstantiationException e) {
      throw new RuntimeException(e);
    } catch (final InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns the adapter's binary name.
   *
   * @param className The Java class name.
   *
   * @return The adapter's name.
   */
  public static String b(final String className) {
    // Dots become underscores, e.g. "Outer.Inner" gives "Outer_Inner_LifecycleAdapter".
    return className.replace(".", "_") + "_LifecycleAdapter";
  }

  /**
   * Resolves how observers of the given <code>klass</code> are called back
   * and caches the result.
   *
   * @return 2 if generated adapter constructors were found, otherwise 1.
   */
  @SuppressWarnings("unchecked")
  public static int c(final Class<?> klass) {
    // It is possible that this class implements no annotated methods, but one of
    // its parent classes may implement them.
    final var hasClassInCache = (Integer) a.get(klass);
    // Each class is resolved once; later calls read the cached 1 or 2.
    if (hasClassInCache != null) {
      return hasClassInCache;
    }

    final var canonicalName = klass.getCanonicalName();
    var type = 1;
    // Anonymous and local classes have no canonical name and always resolve to 1.
    if (canonicalName != null) {
      Constructor<? extends k_2> generated = null;
      try {
        final var aPackage = klass.getPackage();
        final var className = klass.getCanonicalName();
        final var packageName = aPackage != null ? aPackage.getName() : "";
        final var fullPackage = !packageName.isEmpty();
        // The package prefix is stripped first so only nested-class dots are replaced:
        // com.x.Outer.Inner gives com.x.Outer_Inner_LifecycleAdapter.
        final var name = fullPackage ? className.substring(
            packageName.length() + 1) : className;
        final var adapterName = b(name);
        final var fullClassName = fullPackage ? packageName + "." + adapterName
            : adapterName;
        generated = (Constructor<? extends k_2>) Class.forName(
            fullClassName).getDeclaredConstructor(klass);
        // Generated adapter constructors need not be public.
        if (!generated.isAccessible()) {
          generated.setAccessible(true);
        }
      } catch (final ClassNotFoundException e) {
        // A missing adapter class just means the reflective path below is tried.
        generated = null;
      } catch (final NoSuchMethodException e) {
        // An adapter class without a constructor taking klass is an error, not a fallback.
        throw new RuntimeException(e);
      }

      final var classConstructors = b;
      if (generated != null) {
        classConstructors.put(klass, Collections.singletonList(generated));
        type = 2;
      } else {
        final c_2 infoCache = c_2.c;
        final HashMap hasLifecycleMethodsCache = infoCache.b;
        final Boolean cachedHasLifecycleMethods = (Boolean) hasLifecycleMethodsCache.get(klass);
        boolean hasLifecycleMethods;
        if (cachedHasLifecycleMethods == null) {
          final Method[] declaredMethods;
          try {
            declaredMethods = klass.getDeclaredMethods();
          } catch (final NoClassDefFoundError e) {
            // Any unloadable type in a method signature makes the whole method list unreadable.
            throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                e);
          }
          hasLifecycleMethods = false;
          for (final Method method : declaredMethods) {
            // One annotated method is enough; the scan stops at the first.
            if (method.getAnnotation(e0_2.class) != null) {
              infoCache.a(klass, declaredMethods);
              hasLifecycleMethods = true;
              break;
            }
          }
          if (!hasLifecycleMethods) {
            // Only a negative result is stored here.
            hasLifecycleMethodsCache.put(klass, Boolean.FALSE);
          }
        } else {
          hasLifecycleMethods = cachedHasLifecycleMethods;
        }
        if (!hasLifecycleMethods) {
          final var superclass = klass.getSuperclass();
          List<Constructor<? extends k_2>> adapterConstructors = null;
          // Every lifecycle-related supertype must itself resolve to 2; a single 1 makes this
          // class 1 too.
          if (superclass != null && v_2.class.isAssignableFrom(superclass)) {
            if (c(superclass) == 1) {
              a.put(klass, type);
              return type;
            }
            // Relies on the recursive call having stored the supertype's constructors in b
            // whenever it returned 2.
            adapterConstructors = new ArrayList<>(
                (Collection<Constructor<? extends k_2>>) classConstructors.get(superclass));
          }

          for (final var intrface : klass.getInterfaces()) {
            if (!(intrface != null && v_2.class.isAssignableFrom(intrface))) {
              continue;
            }
            if (c(intrface) == 1) {
              a.put(klass, type);
              return type;
            }
            if (adapterConstructors == null) {
              adapterConstructors = new ArrayList<>();
            }
            adapterConstructors.addAll(
                (Collection<Constructor<? extends k_2>>) classConstructors.get(intrface));
          }
          // A class with no annotations and no lifecycle-related supertypes stays at 1.
          if (adapterConstructors != null) {
            classConstructors.put(klass, adapterConstructors);
            type = 2;
          }
        }
      }
    }

    a.put(klass, type);
    return type;
  }
}
