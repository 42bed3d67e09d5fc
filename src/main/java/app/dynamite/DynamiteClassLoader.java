/*
 * Finds or creates a dedicated loader thread and caches its context class loader. getClassLoader
 * is the entry point: while cachedLoader is null it calls findContextClassLoader, which in turn
 * stores the result of findLoaderThread in loaderThread. All three methods lock on the class
 * object, so the check-then-assign steps on both volatile fields cannot interleave. A null result,
 * from a missing main thread group, a SecurityException or a null context loader, leaves
 * cachedLoader null, so a later call tries again.
 */
package app.dynamite;

import android.os.Looper;

public final class DynamiteClassLoader {
    public static volatile ClassLoader cachedLoader = null;
    public static volatile Thread loaderThread = null;

    public static Thread findLoaderThread() {
        synchronized (DynamiteClassLoader.class) {
            ThreadGroup threadGroup;
            Thread thread = null;
            // The search is scoped to the main looper thread's group; when that group is null,
            // nothing is looked up or created.
            ThreadGroup mainThreadGroup = Looper.getMainLooper().getThread().getThreadGroup();
            if (mainThreadGroup == null) {
                return null;
            }
            // Looks up the "GmsDynamite" thread in the "dynamiteLoader" group and creates both if missing.
            synchronized (Void.class) {
                try {
                    // activeGroupCount is only an estimate and enumerate fills at most the array
                    // length, so a group added between these two calls is not seen.
                    int activeGroupCount = mainThreadGroup.activeGroupCount();
                    ThreadGroup[] threadGroupArr = new ThreadGroup[activeGroupCount];
                    mainThreadGroup.enumerate(threadGroupArr);
                    int i = 0;
                    while (true) {
                        if (i >= activeGroupCount) {
                            threadGroup = null;
                            break;
                        }
                        threadGroup = threadGroupArr[i];
                        if ("dynamiteLoader".equals(threadGroup.getName())) {
                            break;
                        }
                        i++;
                    }
                    if (threadGroup == null) {
                        // The new group carries the name searched for above, so later lookups find
                        // it instead of creating another one.
                        threadGroup = new ThreadGroup(mainThreadGroup, "dynamiteLoader");
                    }
                    int activeCount = threadGroup.activeCount();
                    Thread[] threadArr = new Thread[activeCount];
                    threadGroup.enumerate(threadArr);
                    int i2 = 0;
                    while (true) {
                        if (i2 >= activeCount) {
                            thread = null;
                            break;
                        }
                        thread = threadArr[i2];
                        if ("GmsDynamite".equals(thread.getName())) {
                            break;
                        }
                        i2++;
                    }
                    if (thread == null) {
                        thread = new LoaderThread(threadGroup);
                        // A new thread inherits its creator's context class loader, so it is
                        // cleared here rather than copied from whichever thread first calls this.
                        thread.setContextClassLoader(null);
                        thread.start();
                    }
                } catch (SecurityException e) {
                    // The message is read and discarded, and thread keeps whatever value it had
                    // when the exception was thrown: null, or a thread that was found or created
                    // before the failure.
                    e.getMessage();
                }
            }
            return thread;
        }
    }

    public static ClassLoader getClassLoader() {
        ClassLoader loader;
        synchronized (DynamiteClassLoader.class) {
            // A null loader is not stored, so the lookup repeats on every call until it returns
            // non-null.
            if (cachedLoader == null) {
                cachedLoader = findContextClassLoader();
            }
            loader = cachedLoader;
        }
        return loader;
    }

    public static ClassLoader findContextClassLoader() {
        synchronized (DynamiteClassLoader.class) {
            boolean status = true;
            if (loaderThread == null) {
                // loaderThread stays cached even if its context loader later turns out to be null,
                // so the thread search is not repeated once a thread is found.
                loaderThread = findLoaderThread();
                if (loaderThread == null) {
                    status = false;
                }
            }
            if (status) {
                synchronized (loaderThread) {
                    try {
                        return loaderThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        e.getMessage();
                        return null;
                    }
                }
            }
            return null;
        }
    }
}
