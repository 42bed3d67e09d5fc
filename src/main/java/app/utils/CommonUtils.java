/*
 * Collects stateless static helpers and the callback methods of the implemented interfaces. The
 * coroutine helpers resume a continuation, either directly or through its dispatcher or the
 * thread's event loop, and save and restore thread-context elements around the resume.
 * Architecture detection reads the ELF header of a packaged native library and falls back to build
 * properties, reporting every outcome through logArchDebugInfo and the logger. The color helpers
 * share the CIELAB constants and white point declared below. normalizeText hands short text to
 * ensureSentenceEnd, and getFrameLength reads the rate and size tables.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.WindowInsetsController;

import bj.n_2;

import app.callbacks.p0_2;
import app.callbacks.r0_2;

import ch.q0_2;
import ch.t0_2;

import cj.d1_2;
import cj.m0_2;
import cj.n0_2;
import cj.s0_2;
import cj.t_2;
import cj.v1_2;
import cj.w0_2;
import cj.w_2;
import cj.x1_2;
import cj.y_2;

import com.google.android.gms.internal.ads.aj0;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.cb0;
import com.google.android.gms.internal.ads.eb0;
import com.google.android.gms.internal.ads.hh1;
import com.google.android.gms.internal.ads.hx0;
import com.google.android.gms.internal.ads.kt0;
import com.google.android.gms.internal.ads.lx0;
import com.google.android.gms.internal.ads.n7_2;
import com.google.android.gms.internal.ads.oj1;
import com.google.android.gms.internal.ads.pl0;
import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.ve0;
import com.google.android.gms.internal.ads.yd1;
import com.google.android.gms.internal.ads.ym1;
import com.google.android.gms.internal.measurement.u9_2;

import dg.g_2;

import dh.h;

import eg.o_2;

import gg.f;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import ki.i_2;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import m8.g1_2;
import m8.i1_2;

import ng.l_2;

import og.j;

import org.json.JSONException;
import org.json.JSONObject;

import ri.a1_2;
import ri.f0_2;
import ri.j0_2;
import ri.x0_2;
import ri.z_2;

import y6.m_2;

import z9.t1_2;

import zg.p_2;

public class CommonUtils implements aw, pl0, ge.a_2, g1_2, xd.a_2, xi.a_2 {
    public static CommonUtils instance;
    public static final eb0 sharedPool = new eb0(0);
    /**
     * CommonUtils has no instance fields, so defaultHolder, emptyHolder and lazyHandler differ
     * only by identity.
     */
    public static final CommonUtils defaultHolder = new CommonUtils();
    public static final ve0 backgroundTask = new ve0(2);
    public static final pt pendingTask = new pt(4);
    public static final yd1 dispatchTask = new yd1(5);
    public static final cb0 frameCache = new cb0(4);
    public static final int[] supportedChannelCounts = new int[]{ 1, 2, 3, 6 };
    /**
     * getFrameLength indexes this array with its sampleRateIndex, so the valid indexes are 0 to 2,
     * and each rate selects a different formula there.
     */
    public static final int[] samplingRates = new int[]{ 48000, 44100, 32000 };
    public static final int[] altSamplingRates = new int[]{ 24000, 22050, 16000 };
    public final static int[] channelLayouts = new int[]{ 2, 1, 2, 3, 3, 4, 4, 5 };
    /**
     * bitrateTable and frameSizeTable both hold 19 entries and are indexed together by half the
     * frame-size code; getFrameLength bounds-checks only against bitrateTable, so the two must
     * keep the same length.
     */
    public static final int[] bitrateTable = new int[]{ 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640 };
    public static final int[] frameSizeTable = new int[]{ 69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393 };
    public static final float[][] rgbToXyzMatrix = new float[][]{{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] xyzToRgbMatrix = new float[][]{{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * Scales the relative X, Y and Z factors in lstarToArgb; Y is 100, matching the 0 to 100 range
     * that srgbToLinear returns.
     */
    public static final float[] whitePointD65 = new float[]{95.047f, 100.0f, 108.883f};
    public static final float[][] xyzMatrixSrgb = new float[][]{{0.41233894f, 0.35762063f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f}, {0.01932141f, 0.11916382f, 0.9503448f}};
    public static final Symbol undefinedMarker = new Symbol("UNDEFINED");
    public static final Symbol reusableClaimedMarker = new Symbol("REUSABLE_CLAIMED");
    public static final CommonUtils emptyHolder = new CommonUtils();
    public static final CommonUtils lazyHandler = new CommonUtils();
    public static final t1_2 emptyElementKey = new t1_2((Object) null);

    /**
     * Cut-off used by normalizeText; longer text is truncated instead of being given a sentence
     * end.
     */
    private static final int MAX_LINE_LENGTH = 250;

    public CommonUtils() {
    }

    /**
     * The argument is ignored; the object built is the same as from the no-argument constructor.
     */
    public CommonUtils(int variant) {
    }

    /**
     * Reads the task's state once, then resumes with either a failure built from f's exception by
     * nc.b_2.y or the value from g, so the continuation sees exactly one outcome. With
     * undispatched false the delegate is resumed directly; with true it must be a
     * DispatchedContinuation, or the cast throws ClassCastException.
     */
    public static final void completeResume(m0_2 task, gg.d_2 delegate, boolean undispatched) {
        Object state = task.j();
        Throwable exception = task.f(state);
        Object result;
        if (exception != null) {
            result = nc.b_2.y(exception);
        } else {
            result = task.g(state);
        }
        if (undispatched) {
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            gg.d_2 continuation = dispatched.continuation;
            f context = continuation.getContext();
            // Installs the continuation's thread-context elements for the duration of the resume;
            // the returned old value is needed to undo that afterwards.
            Object oldValue = ThreadContextKt.updateThreadContext(context, dispatched.countOrElement);
            x1_2 undispatchedCoroutine;
            // NO_THREAD_ELEMENTS means the context had nothing to install, so no undispatched
            // coroutine is tracked and the restore below runs unconditionally.
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                undispatchedCoroutine = w_2.c(continuation, context, oldValue);
            } else {
                undispatchedCoroutine = null;
            }
            try {
                dispatched.continuation.i(result);
            } finally {
                // Restoring in finally means a throwing resume still puts back the thread's
                // previous context; when an undispatched coroutine was found, its j0 result
                // decides whether this call restores or leaves it in place.
                if (undispatchedCoroutine == null || undispatchedCoroutine.j0()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            delegate.i(result);
        }
    }

    /**
     * Plain continuations get the result directly. A DispatchedContinuation is, in order of
     * preference, handed to its dispatcher, queued on the thread's event loop, or run in place.
     */
    public static final void dispatchResume(gg.d_2 delegate, Object result, l_2 onCancellation) {
        if (delegate instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Throwable exception = g_2.a(result);
            boolean cancelled = false;
            Object state;
            // The stored state wraps the result with the cancellation handler when one is given,
            // and a failure becomes cj.s_2 with its flag false; this state, not the raw result, is
            // what a later dispatch or the cancellation path receives.
            if (exception == null) {
                if (onCancellation != null) {
                    state = new t_2(result, onCancellation);
                } else {
                    state = result;
                }
            } else {
                state = new cj.s_2(exception, false);
            }
            gg.d_2 continuation = dispatched.continuation;
            f context = dispatched.getContext();
            y_2 dispatcher = dispatched.dispatcher;
            // When O0 returns true, the state and resume mode 1 are written before M0 so the
            // dispatched task finds them when it runs.
            if (dispatcher.O0(context)) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                dispatcher.M0(dispatched.getContext(), dispatched);
            } else {
                s0_2 eventLoop = v1_2.a();
                // When S0 is true the continuation is queued with Q0 instead of run here, again
                // after its state and mode are stored.
                if (eventLoop.S0()) {
                    dispatched._state = state;
                    dispatched.resumeMode = 1;
                    eventLoop.Q0(dispatched);
                } else {
                    // R0(true) is matched by exactly one P0(true) on every exit: after normal
                    // completion, after h handles a failure, or just before h's own exception is
                    // rethrown.
                    eventLoop.R0(true);
                    try {
                        // A job in the context whose c() is false counts as cancelled: the state
                        // is passed to c with J()'s exception, the continuation is resumed with
                        // that failure, and it never sees the result.
                        d1_2 job = dispatched.getContext().f(d1_2.b_2.w);
                        if (job != null && !job.c()) {
                            CancellationException cause = job.J();
                            dispatched.c(state, cause);
                            dispatched.i(nc.b_2.y(cause));
                            cancelled = true;
                        }
                        if (!cancelled) {
                            Object countOrElement = dispatched.countOrElement;
                            f continuationContext = continuation.getContext();
                            // Same save, resume and conditional restore as in completeResume,
                            // using the continuation's own context.
                            Object oldValue = ThreadContextKt.updateThreadContext(continuationContext, countOrElement);
                            x1_2 undispatchedCoroutine;
                            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                                undispatchedCoroutine = w_2.c(continuation, continuationContext, oldValue);
                            } else {
                                undispatchedCoroutine = null;
                            }
                            try {
                                continuation.i(result);
                            } finally {
                                if (undispatchedCoroutine == null || undispatchedCoroutine.j0()) {
                                    ThreadContextKt.restoreThreadContext(continuationContext, oldValue);
                                }
                            }
                        }
                        // Drain the unconfined event queue.
                        while (eventLoop.U0()) {
                        }
                    } catch (Throwable fatal) {
                        // Any throwable from the resume or the queue drain is passed to h; if h
                        // returns, control still reaches the matching P0(true) below.
                        try {
                            dispatched.h(fatal, null);
                        } catch (Throwable rethrown) {
                            eventLoop.P0(true);
                            throw rethrown;
                        }
                    }
                    eventLoop.P0(true);
                }
            }
        } else {
            delegate.i(result);
        }
    }

    /**
     * Converts CIELAB lightness 50 to relative luminance on a 0 to 100 scale: (66 / 116)^3 × 100 ≈
     * 18.42. The cube form applies because 50 is above the L* cut-off of 8.
     */
    public static float getDarkThresholdY() {
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    /**
     * Returns defaultValue both for a missing key and for a stored null. A present value must be
     * an instance of type or of a subclass, else IllegalStateException: a Long stored with type
     * String throws, while type Number accepts it.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Returns 1 (UNSUPPORTED), 3 (ARM7), 5 (X86), 6 (ARM64) or 7 (X86_64), as the closing name
     * mapping shows. The ELF header of a packaged library is tried first. 1000 is an internal
     * undecided value that sends control to the build-property fallback and is always replaced
     * before returning.
     */
    public static final int detectCpuArchitecture(Context context, hh1 logger) {
        File file = new File(new File(context.getApplicationInfo().dataDir), "lib");
        int architecture;
        if (!file.exists()) {
            logger.b(5017, "No lib/");
            architecture = 1000;
        } else {
            // Flag 2 is Pattern.CASE_INSENSITIVE, so names ending in .SO also match. Only
            // libraries[0] is read, and File.listFiles guarantees no order, so when several
            // libraries exist which one decides is not fixed.
            File[] libraries = file.listFiles(new ym1(Pattern.compile(".*\\.so$", 2)));
            if (libraries != null && libraries.length != 0) {
                try (FileInputStream fileInputStream = new FileInputStream(libraries[0])) {
                    byte[] header = new byte[20];
                    // A short read, including an empty file, gives UNSUPPORTED directly without
                    // consulting the build properties.
                    if (fileInputStream.read(header) != 20) {
                        architecture = 1;
                    } else if (header[5] == 2) {
                        logArchDebugInfo(header, null, logger);
                        architecture = 1;
                    } else {
                        // ELF e_machine field, stored little-endian at offset 18.
                        byte[] machineBytes = {0, 0};
                        machineBytes[0] = header[19];
                        machineBytes[1] = header[18];
                        // ByteBuffer reads big-endian by default, so swapping bytes 18 and 19
                        // yields the little-endian value: header[18] = 183 and header[19] = 0 give
                        // 183, which maps to 6 (ARM64).
                        short machine = ByteBuffer.wrap(machineBytes).getShort();
                        if (machine == 3) {
                            architecture = 5;
                        } else if (machine == 40) {
                            architecture = 3;
                        } else if (machine == 62) {
                            architecture = 7;
                        } else if (machine == 183) {
                            architecture = 6;
                        } else {
                            logArchDebugInfo(header, null, logger);
                            architecture = 1;
                        }
                    }
                } catch (IOException e) {
                    // An unreadable file is logged with the exception text and treated as
                    // unsupported, like an unknown machine value.
                    logArchDebugInfo(null, e.toString(), logger);
                    architecture = 1;
                }
            } else {
                logger.b(5017, "No .so");
                architecture = 1000;
            }
        }
        // Runs when there is no lib directory or no .so file. The system property is kept only if
        // it is exactly i686 or armv71, a case-sensitive set lookup; otherwise the first
        // SUPPORTED_ABIS entry is used, then CPU_ABI, then CPU_ABI2 when CPU_ABI is null.
        if (architecture == 1000) {
            HashSet hashSet = new HashSet(Arrays.asList("i686", "armv71"));
            String property = System.getProperty(oj1.a(21));
            if (TextUtils.isEmpty(property) || !hashSet.contains(property)) {
                boolean fromSupportedAbis = false;
                try {
                    // SUPPORTED_ABIS is read by reflection; if the field is missing or
                    // inaccessible the error is logged and the CPU_ABI fields are used instead.
                    String[] supportedAbis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
                    if (supportedAbis != null && supportedAbis.length > 0) {
                        property = supportedAbis[0];
                        fromSupportedAbis = true;
                    }
                } catch (NoSuchFieldException e) {
                    logger.c(2024, 0L, e);
                } catch (IllegalAccessException e) {
                    logger.c(2024, 0L, e);
                }
                if (!fromSupportedAbis) {
                    property = Build.CPU_ABI;
                    if (property == null) {
                        property = Build.CPU_ABI2;
                    }
                }
            }
            // Matching here ignores case: arm64-v8a gives 6 and x86 gives 5, while an unknown name
            // such as mips is logged and gives 1.
            if (TextUtils.isEmpty(property)) {
                logArchDebugInfo(null, "Empty dev arch", logger);
                architecture = 1;
            } else if (property.equalsIgnoreCase("i686") || property.equalsIgnoreCase("x86")) {
                architecture = 5;
            } else if (property.equalsIgnoreCase("x86_64")) {
                architecture = 7;
            } else if (property.equalsIgnoreCase("arm64-v8a")) {
                architecture = 6;
            } else if (property.equalsIgnoreCase("armeabi-v7a") || property.equalsIgnoreCase("armv71")) {
                architecture = 3;
            } else {
                logArchDebugInfo(null, property, logger);
                architecture = 1;
            }
        }
        String name;
        if (architecture == 1) {
            name = "UNSUPPORTED";
        } else if (architecture == 3) {
            name = "ARM7";
        } else if (architecture == 5) {
            name = "X86";
        } else if (architecture == 6) {
            name = "ARM64";
        } else if (architecture == 7) {
            name = "X86_64";
        } else {
            name = "null";
        }
        logger.b(5018, name);
        return architecture;
    }

    /**
     * Stores under the fixed key value. Double and Long keep their types; anything else, including
     * Integer, is stored as its toString, so 5 becomes the string 5. A null value throws
     * NullPointerException from toString.
     */
    public static void putBundleValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * For capacity 0 the result is the shared immutable empty list, so callers must not add to it.
     * Any other capacity gives a new mutable ArrayList, and a negative one makes ArrayList throw
     * IllegalArgumentException.
     */
    public static List createArrayList(int capacity) {
        if (capacity == 0) {
            return Collections.emptyList();
        }
        return new ArrayList(capacity);
    }

    /**
     * Builds one semicolon-separated diagnostic string from the system property and the ABI
     * fields, adds the raw ELF bytes and the debug text when they are given, and logs it once. A
     * reflection failure on SUPPORTED_ABIS just leaves that part out.
     */
    public static final void logArchDebugInfo(byte[] elfHeader, String debugInfo, hh1 logger) {
        StringBuilder sb = new StringBuilder();
        sb.append("os.arch:");
        sb.append(System.getProperty(oj1.a(21)));
        sb.append(";");
        try {
            String[] supportedAbis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
            if (supportedAbis != null) {
                sb.append("supported_abis:");
                sb.append(Arrays.toString(supportedAbis));
                sb.append(";");
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        sb.append("CPU_ABI:");
        sb.append(Build.CPU_ABI);
        sb.append(";");
        sb.append("CPU_ABI2:");
        sb.append(Build.CPU_ABI2);
        sb.append(";");
        if (elfHeader != null) {
            sb.append("ELF:");
            sb.append(Arrays.toString(elfHeader));
            sb.append(";");
        }
        if (debugInfo != null) {
            sb.append("dbg:");
            sb.append(debugInfo);
            sb.append(";");
        }
        logger.b(4007, sb.toString());
    }

    /**
     * Valid input is sampleRateIndex 0 to 2 and frameSizeCode 0 to 37, since half the code must
     * index the 19-entry tables; anything else returns -1. Index 0 with code 8 gives 64 × 4 = 256;
     * index 1 with code 9 gives (139 + 1) × 2 = 280, the odd bit adding one; index 2 with code 8
     * gives 64 × 6 = 384.
     */
    public static int getFrameLength(int sampleRateIndex, int frameSizeCode) {
        int halfCode = frameSizeCode / 2;
        if (sampleRateIndex < 0 || sampleRateIndex >= samplingRates.length || frameSizeCode < 0 || halfCode >= bitrateTable.length) {
            return -1;
        }
        int sampleRate = samplingRates[sampleRateIndex];
        if (sampleRate == 44100) {
            return (frameSizeTable[halfCode] + (frameSizeCode & 1)) * 2;
        } else if (sampleRate == 32000) {
            return bitrateTable[halfCode] * 6;
        } else {
            return bitrateTable[halfCode] * 4;
        }
    }

    public static cj.t1_2 newEmptyState() {
        return new cj.t1_2(null);
    }

    /**
     * A null text is treated as empty; the curly opening and closing quote characters are passed
     * to n7_2.b as the first and last arguments around the converted text.
     */
    public static final String quoteText(String text) {
        return n7_2.b("“", bj.k_2.t0(text == null ? "" : text, "\"", "", false), "”");
    }

    /**
     * Compares byteCount bytes from the two offsets without bounds checks, so callers must keep
     * both ranges inside their arrays; a byteCount of 0 or less returns true.
     */
    public static final boolean regionEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        for (int index = 0; index < byteCount; index++) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static void checkNotNullProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * One test rejects a negative offset or byteCount, because OR-ing two longs is negative when
     * either sign bit is set. Comparing size - offset with byteCount avoids the overflow that
     * offset + byteCount could cause. Example: size 10, offset 8 and byteCount 3 fail because 2 <
     * 3, while byteCount 2 passes.
     */
    public static final void checkBounds(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Passes each item's f() result together with the shared set to o_2.y0 and returns the set at
     * the end. A null from any item stops the loop and returns null instead of the partly filled
     * set; an element that is not an i_2 throws ClassCastException.
     */
    public static final HashSet collectIds(Iterable iterable) {
        HashSet hashSet = new HashSet();
        for (i_2 item : (Iterable<i_2>) iterable) {
            Iterable<ai.e_2> names = (Iterable) item.f();
            if (names == null) {
                return null;
            }
            o_2.y0(names, hashSet);
        }
        return hashSet;
    }

    /**
     * Null or empty input returns the empty string. Only the first matching mark among dot, comma,
     * semicolon and colon is handled, checked in that order, by passing the text to bj.o_2.V0.
     * Afterwards a period is appended unless the text is empty or its last character is the
     * question mark.
     */
    public static final String ensureSentenceEnd(String text) {
        String trimmed = n_2.U0(text == null ? "" : text).toString();
        if (trimmed.length() == 0) {
            return "";
        }
        char last = bj.o_2.W0(trimmed);
        char dot = bj.o_2.X0(".");
        char comma = bj.o_2.X0(",");
        char semicolon = bj.o_2.X0(";");
        char colon = bj.o_2.X0(":");
        char question = bj.o_2.X0("?");
        if (te.s_2.v(last, dot, true)) {
            trimmed = bj.o_2.V0(trimmed);
        } else if (te.s_2.v(last, comma, true)) {
            trimmed = bj.o_2.V0(trimmed);
        } else if (te.s_2.v(last, semicolon, true)) {
            trimmed = bj.o_2.V0(trimmed);
        } else if (te.s_2.v(last, colon, true)) {
            trimmed = bj.o_2.V0(trimmed);
        }
        return trimmed.length() != 0 && bj.o_2.W0(trimmed) != question ? trimmed.concat(".") : trimmed;
    }

    /**
     * Null input, or input for which bj.k_2.r0 holds, returns the empty string. The regex turns
     * each run of spaces into one space, including leading and trailing runs, which become a
     * single space rather than vanish: a followed by three spaces and b becomes a b. Tabs are
     * untouched because the pattern matches only the space character.
     */
    public static final String normalizeText(String text) {
        String trimmed = n_2.U0(text == null ? "" : text).toString();
        if (bj.k_2.r0(trimmed)) {
            return "";
        }
        String singleLine = bj.k_2.t0(bj.k_2.p0(trimmed, Locale.ROOT), "\n", "", false);
        Pattern compile = Pattern.compile("^ +| +$|( )+");
        String collapsed = compile.matcher(singleLine).replaceAll(" ");
        // Text of more than 250 characters is cut to 250 and gets "..." (253 in all), skipping the
        // sentence-end handling.
        if (collapsed.length() > MAX_LINE_LENGTH) {
            String substring = collapsed.substring(0, MAX_LINE_LENGTH);
            return substring.concat("...");
        }
        return ensureSentenceEnd(collapsed);
    }

    /**
     * Every call wraps the executor in a new w0_2, whatever its type.
     */
    public static final w0_2 wrapDispatcher(Executor executor) {
        if (executor instanceof n0_2) {
            n0_2 dispatcherExecutor = (n0_2) executor;
        }
        return new w0_2(executor);
    }

    /**
     * Returns 0 when the attribute doesn't resolve, which callers can't tell apart from a resolved
     * value of 0. A resource reference is resolved against the context's theme through
     * h0.d_2.b_2.a; otherwise the TypedValue's inline data is returned.
     */
    public static int resolveThemeAttribute(Context context, int attr) {
        int color;
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return 0;
        }
        if (typedValue.resourceId != 0) {
            Resources resources = context.getResources();
            int resourceId = typedValue.resourceId;
            Resources.Theme theme = context.getTheme();
            ThreadLocal threadLocal = h0.d_2.a;
            color = h0.d_2.b_2.a(resources, resourceId, theme);
        } else {
            color = typedValue.data;
        }
        return color;
    }

    /**
     * Joins three parts with colons: the name from vk.a_2.a, the qualifier's value or the empty
     * string, and scopeQualifier through string concatenation. A null scope therefore appears as
     * the text null, so with neither qualifier the key ends in ::null.
     */
    public static final String buildQualifiedKey(ug.b_2 clazz, sk.a_2 qualifier, sk.a_2 scopeQualifier) {

        String value;

        if (qualifier == null || (value = qualifier.getValue()) == null) {
            value = "";
        }
        return vk.a_2.a(clazz) + ":" + value + ":" + scopeQualifier;
    }

    /**
     * Weights the primary text color's channels by 0.299, 0.587 and 0.114 into a 0 to 255 luma,
     * and reports light when 1 - luma / 255 is at least 0.5. Black text gives 1 and true, white
     * text gives 0 and false, and grey 128 gives about 0.498 and false. Alpha is ignored, and a
     * color of 0 returns false.
     */
    public static final boolean isLightTheme(Context context) {
        int textColor = te.s_2.c0(context, null, android.R.attr.textColorPrimary, null, 10);
        if (textColor != 0) {
            double red = Color.red(textColor) * 0.299;
            double redGreen = Color.green(textColor) * 0.587 + red;
            // Dark primary text means a light background.
            if (1 - (Color.blue(textColor) * 0.114 + redGreen) / 255 >= 0.5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Below 1 the result is opaque black and above 99 opaque white. In between, ft = (L + 16) /
     * 116. Y uses ft cubed above L 8 and L / 903.2963 at or below it; X and Z use ft cubed above
     * the 0.008856452 cut-off and the linear branch below it, so X and Z always share one factor.
     */
    public static int lstarToArgb(float lstar) {
        float fy;
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float ft = (lstar + 16.0f) / 116.0f;
        if (lstar > 8.0f) {
            fy = ft * ft * ft;
        } else {
            fy = lstar / 903.2963f;
        }
        float cube = ft * ft * ft;
        float fx = cube > 0.008856452f ? cube : ((ft * 116.0f) - 16.0f) / 903.2963f;
        if (cube <= 0.008856452f) {
            cube = (116.0f * ft) - 16.0f;
            cube /= 903.2963f;
        }
        float[] whitePoint = whitePointD65;
        // For L 50, ft ≈ 0.5690 and ft cubed ≈ 0.1842, so X ≈ 17.51, Y ≈ 18.42 and Z ≈ 20.06 are
        // passed to i0.a_2.a.
        return i0.a_2.a(whitePoint[0] * fx, whitePoint[1] * fy, whitePoint[2] * cube);
    }

    /**
     * Replaces each %s in order with the next argument's string form and appends leftover
     * arguments in square brackets: template a %s b with arguments 1 and 2 gives a 1 b [2].
     * Markers beyond the arguments stay as text, and a null template becomes the text null. The
     * args array is overwritten in place with the string forms.
     */
    public static String formatTemplate(String template, Object... args) {
        String format = String.valueOf(template);
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    String objectToString = sb.toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(objectToString);
                    logger.log(level, valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), (Throwable) e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder placeholder = new StringBuilder(String.valueOf(exceptionName).length() + 9 + String.valueOf(objectToString).length());
                    placeholder.append("<");
                    placeholder.append(objectToString);
                    placeholder.append(" threw ");
                    placeholder.append(exceptionName);
                    placeholder.append(">");
                    arg = placeholder.toString();
                }
            }
            args[i] = arg;
        }
        // The capacity assumes 16 characters per argument; it only sizes the buffer and never
        // limits the output.
        StringBuilder result = new StringBuilder((args.length * 16) + format.length());
        int start = 0;
        int argIndex = 0;
        while (argIndex < args.length) {
            int indexOf = format.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            result.append(format, start, indexOf);
            result.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        result.append(format, start, format.length());
        // Arguments without a placeholder are appended in square brackets.
        if (argIndex < args.length) {
            result.append(" [");
            result.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                result.append(", ");
                result.append(args[rest]);
            }
            result.append(']');
        }
        return result.toString();
    }

    /**
     * Maps a 0 to 255 channel to linear light scaled to 0 to 100. Values up to 0.04045 use the
     * linear segment, so 10 gives 10 / 255 / 12.92 × 100 ≈ 0.30, while 128 gives ((0.502 + 0.055)
     * / 1.055)^2.4 × 100 ≈ 21.59.
     */
    public static float srgbToLinear(int component) {
        float f = ((float) component) / 255.0f;
        if (f <= 0.04045f) {
            return (f / 12.92f) * 100.0f;
        }
        return ((float) Math.pow((double) ((f + 0.055f) / 1.055f), 2.4000000953674316d)) * 100.0f;
    }

    @Override
    public void a(Object oldItem, Object newItem) {
    }

    /**
     * Both items must be vd.j instances, or the casts throw; the result compares their c() values
     * with ==.
     */
    @Override
    public boolean b(Object oldItem, Object newItem) {
        vd.i_2 oldItem2 = (vd.j) oldItem;

        vd.i_2 newItem2 = (vd.j) newItem;

        return oldItem2.c() == newItem2.c();
    }

    /**
     * Returns true when si.d_2.a.e matches the second parameter's unwrapped type against a type
     * built from the resolved class and its type parameter taken by eg.t_2.Z0. Returns false when
     * the class doesn't resolve, and a descriptor with fewer than two parameters makes get(1)
     * throw.
     */
    @Override
    public boolean c(ch.t_2 functionDescriptor) {
        ch.s0_2 secondParameter = (t0_2) functionDescriptor.h().get(1);
        ug.j<Object>[] delegatedProperties = zg.n_2.d;
        ch.e_2 kPropertyClass = ch.s_2.a(hi.a_2.k(secondParameter), p_2.a_2.X);
        f0_2 expectedType;
        if (kPropertyClass == null) {
            expectedType = null;
        } else {
            h.a_2.a annotations = h.a_2.a;
            List<q0_2> parameters = kPropertyClass.j().getParameters();
            q0_2 typeParameter = (q0_2) eg.t_2.Z0(parameters);
            expectedType = z_2.d(annotations, kPropertyClass, nc.b_2.S(new j0_2(typeParameter)));
        }
        if (expectedType == null) {
            return false;
        }
        ri.y_2 type = secondParameter.getType();
        a1_2 unwrapped = x0_2.h(type);
        return si.d_2.a.e(expectedType, unwrapped);
    }

    @Override
    public boolean d(Object oldItem, Object newItem) {
        vd.j oldItem2 = (vd.j) oldItem;

        vd.j newItem2 = (vd.j) newItem;

        return j.a(oldItem2, newItem2);
    }

    /**
     * Only aj0 objects are accepted; anything else throws ClassCastException.
     */
    @Override
    public void e(Object obj) {
        ((aj0) obj).i();
    }

    /**
     * Builds three top-level keys: request with base_url and signals, response with body, headers,
     * response_code and latency, and flags. JSONObject.put with a null value stores no mapping, so
     * null fields leave their keys out.
     */
    @Override
    public JSONObject f_4(Object obj) throws JSONException {
        hx0 payload = (hx0) obj;
        JSONObject result = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject responseJson = new JSONObject();

        requestJson.put("base_url", payload.c.b);
        requestJson.put("signals", payload.b);
        lx0 response = payload.a;
        responseJson.put("body", response.c);

        responseJson.put("headers", m_2.f.a.f(response.b));

        responseJson.put("response_code", response.a);

        responseJson.put("latency", response.d);

        result.put("request", requestJson);
        result.put("response", responseJson);
        result.put("flags", payload.c.h);
        return result;
    }

    @Override
    public String g(ch.t_2 functionDescriptor) {
        return xi.a_2.a_3.a(this, functionDescriptor);
    }

    @Override
    public String h() {
        return "second parameter must be of type KProperty<*> or its supertype";
    }

    @Override
    public Object zza_2() {
        List list = i1_2.a;
        return u9_2.x.zza_4().n();
    }
}
