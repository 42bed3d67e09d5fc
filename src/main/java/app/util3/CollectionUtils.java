/*
 * Gathers static helpers that several parts of the app call directly: reading colours, dimensions
 * and integers from the current theme, argument and index checks, hex and Base64 encoding,
 * query-string building, day-of-week lists, fragment results, lifecycle coroutine scopes, and
 * lookups over Kotlin metadata and reflection. Most theme readers resolve an attribute array in
 * one call and return the first entry that differs from a sentinel (0, -1 or -42), so array order
 * sets priority. Shared mutable state is limited to counter and cachedInstance; the latter is only
 * written inside a class-level lock. The instance methods a and zza_2 serve the two implemented
 * interfaces.
 */
package app.util3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Patterns;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.p5_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.r5_2;
import com.google.android.gms.internal.measurement.u9_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

import rocks.tommylee.apps.zen.R;

import app.util3.r1_2;
import app.util3.y_2;

/**
 * Both instance and defaultInstance are separate objects of this class; the static helpers need
 * neither.
 */
public final class CollectionUtils implements m8.g1_2, ni.q_2 {
    /**
     * The int[] attribute arrays below are passed to obtainStyledAttributes, so a TypedArray index
     * read later refers to the attribute at that same position in the array.
     */
    public static final int[] navGraphAttrs = {R.attr.startDestination};
    public static final CollectionUtils instance = new CollectionUtils();
    public static final int[] recyclerViewAttrs = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
    public static final CollectionUtils defaultInstance = new CollectionUtils();
    public static final int[] cardAttrs = {R.attr.card_title, R.attr.card_type};
    public static final int[] navActionAttrs = {android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim, R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive, R.attr.popUpToSaveState, R.attr.restoreState};
    public static final int[] navArgumentAttrs = {android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable};
    public static final int[] navDeepLinkAttrs = {android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] navDestinationAttrs = {android.R.attr.label, android.R.attr.id, R.attr.route};
    public static final kotlinx.coroutines.internal.s_2 noDecision = new kotlinx.coroutines.internal.s_2("NO_DECISION");
    public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Mutated only by decrementCounter here, which never takes it below zero.
     */
    public static int counter = 0;

    /**
     * Lazily built by getInstance while holding the CollectionUtils.class lock; once set it is
     * returned unchanged to every caller.
     */
    public static y_2 cachedInstance;

    /**
     * Null closeables are ignored. Without a pending cause, a close failure propagates as-is. With
     * a cause, the close error is handed to pa.b_2.h together with that cause and is not thrown,
     * so the caller's original exception stays the one that surfaces.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable == null) {
                return;
            }
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                pa.b_2.h(cause, closeError);
            }
        } catch (Throwable thrown) {
            // Rethrows through the unchecked cast in unwrapStackTrace, so checked exceptions leave
            // without being wrapped or declared.
            throw unwrapStackTrace(thrown);
        }
    }


    /**
     * Returns 0 when the attribute is missing or cannot be read as a colour, so callers cannot
     * tell an unset attribute from a colour whose value is 0.
     */
    public static final int getColorFromAttr(Context ctx, int attr) {
        og.j.f("ctx", ctx);
        TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(new int[]{attr});
        og.j.e("ctx.theme.obtainStyledAttributes(intArrayOf(attr))", typedArray);
        int color = typedArray.getColor(0, 0);
        // The TypedArray is recycled only after the colour has been copied out.
        typedArray.recycle();
        return color;
    }

    /**
     * Returns the first non-zero colour in attribute order, or 0 if none resolve. Example: attrs
     * {A, B} where A is unset (0) and B resolves to 0xFF336699 returns 0xFF336699; if A were set
     * it would win even though B follows.
     */
    public static final int resolveColorFromAttrs(Context ctx, int... attrs) {
        og.j.f("ctx", ctx);
        og.j.f("attrs", attrs);
        TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(eg.t_2.g1((Collection) eg.j.E0(attrs)));
        og.j.e("ctx.theme.obtainStyledAt\u2026rs.toList().toIntArray())", typedArray);
        int index = 0;
        for (int attr : attrs) {
            // index tracks the TypedArray position and runs in step with the attrs array, because
            // the array was obtained from the same attributes in the same order.
            int intValue = Integer.valueOf(index).intValue();
            index++;
            int color = typedArray.getColor(intValue, 0);
            if (color != 0) {
                // Recycled on each exit path, both the early return and the fall-through below.
                typedArray.recycle();
                return color;
            }
        }
        typedArray.recycle();
        return 0;
    }

    /**
     * Same lookup as resolveColorFromAttrs, but 0, which stands for no colour found, becomes null.
     */
    public static final Integer resolveColorOrNull(Context ctx, int... attrs) {
        og.j.f("ctx", ctx);

        Integer valueOf = Integer.valueOf(resolveColorFromAttrs(ctx, Arrays.copyOf(attrs, attrs.length)));

        if (true == (valueOf.intValue() == 0)) {
            return null;
        }
        return valueOf;
    }

    /**
     * Sets are returned as they are. Other non-collection iterables are materialised, into a
     * HashSet when eg.l_2.a holds and through eg.t_2.h1 otherwise. A collection stays as it is
     * when other is a collection of fewer than two elements; otherwise an ArrayList with more than
     * two elements is copied into a HashSet when eg.l_2.a holds. Example: an ArrayList of 3 items,
     * with other of size 5 and the flag set, comes back as a HashSet.
     */
    public static final Collection toSetIfLarge(Iterable iterable, Iterable other) {
        og.j.f("<this>", iterable);
        if (iterable instanceof Set) {
            return (Collection) iterable;
        }
        if (!(iterable instanceof Collection)) {
            Collection converted;
            if (eg.l_2.a) {
                // The initial capacity comes from pa.b_2.T applied to eg.m_2.v0(iterable, 12).
                HashSet set = new HashSet<>(pa.b_2.T(eg.m_2.v0(iterable, 12)));
                eg.t_2.f1(iterable, set);
                converted = set;
            } else {
                converted = (Collection) eg.t_2.h1(iterable);
            }
            return converted;
        }
        Collection collection = (Collection) iterable;
        if (other instanceof Collection) {
            Collection otherCollection = (Collection) other;
            // A tiny other collection gets nothing from a hashed copy, so the collection is
            // returned unconverted.
            if (otherCollection.size() < 2) {
                return collection;
            }
        }
        if (eg.l_2.a && collection.size() > 2 && (collection instanceof ArrayList)) {
            HashSet set = new HashSet<>(pa.b_2.T(eg.m_2.v0(iterable, 12)));
            eg.t_2.f1(iterable, set);
            return set;
        }
        return collection;
    }

    // dim utils

    public static final Float getDimensionFromAttrs(Context ctx, int... attrs) {
        // Uses -1 as the not-set sentinel and returns the first dimension that differs from it, or
        // null; a dimension that really measures -1 is therefore skipped.
        og.j.f("ctx", ctx);
        TypedArray typedArray = ctx.getTheme()
                .obtainStyledAttributes(eg.t_2.g1((Collection) eg.j.E0(attrs)));
        og.j.e("ctx.theme.obtainStyledAt\u2026rs.toList().toIntArray())", typedArray);
        int index = 0;
        for (int attr : attrs) {
            int intValue = Integer.valueOf(index).intValue();
            index++;
            float dimension = typedArray.getDimension(intValue, -1.0F);
            if (false == (dimension == -1.0F)) {
                typedArray.recycle();
                return Float.valueOf(dimension);
            }
        }
        typedArray.recycle();
        return null;
    }

    public static final Float getCornerRadius(Context ctx) {
        // A missing or zero corner radius yields null rather than 0.
        TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(new int[]{R.attr.sheetsCornerRadius});
        og.j.e("ctx.theme.obtainStyledAt\u2026attr.sheetsCornerRadius))", typedArray);
        float dimension = typedArray.getDimension(0, 0.0F);
        return dimension != 0.0F ? Float.valueOf(dimension) : null;
    }

    // dim utils end

    public static int readUnsignedShortLE(int offset, byte[] bytes) {
        // Combines two bytes little-endian; the & 255 masks stop sign extension. Example: bytes
        // {0x34, 0x12} at offset 0 give 0x1234 = 4660, and a byte 0xFF adds 255 rather than -1.
        // Reads offset and offset + 1, so both must be inside the array.
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8);
    }

    public static int clampInt(int value, int min, int max) {
        // The lower bound is tested first, so if min exceeds max every value below min returns min
        // and the rest return max.
        if (value < min) {
            return min;
        }

        return (value > max) ? max : value;
    }

    public static void decrementCounter() {
        int current = counter;
        // Stops at zero: a call made while counter is 0 leaves it unchanged.
        if (current > 0) {
            current--;
            counter = current;
        }
    }

    public static View findViewInChildren(View view, int id) {
        // Only the children's subtrees are searched, not view itself, and the first hit in child
        // index order wins. A view that is not a ViewGroup yields null.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // listener utils

    public static final void invokeAllListeners(ArrayList<ng.l_2> listeners, y3.d_2 dialog) {
        og.j.g("$this$invokeAll", listeners);
        og.j.g("dialog", dialog);
        Iterator<ng.l_2> it = listeners.iterator();
        while (it.hasNext()) {
            // Each listener's C is called with the same dialog, in list order.
            it.next().C(dialog);
        }
    }

    // listener utils end

    public static boolean appendRecipientsParam(StringBuilder other, String recipientLabelString, LinkedHashSet<String> recipients, boolean wasQuestionMarkAppended) {
        if (recipients.isEmpty()) {
            return wasQuestionMarkAppended;
        }
        other.append((wasQuestionMarkAppended) ? '&' : '?');
        other.append(recipientLabelString);
        other.append('=');

        appendRecipients(other, recipients);
        return true;
    }

    public static final boolean isNotNullOrEmpty(Collection<?> collectionObj) {
        if (collectionObj != null && !collectionObj.isEmpty())
            return true;
        return false;
    }

    public static final boolean isRawType(ri.y_2 jetType) {
        og.j.f("<this>", jetType);
        return jetType.T0() instanceof ri.o_2;
    }

    public static y_2 getInstance(Context context) {
        synchronized (CollectionUtils.class) {
            if (cachedInstance == null) {
                // The application context is used when available, so the cached object is built
                // from it rather than from the possibly shorter-lived caller context.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                r1_2 delegate = new r1_2(context);
                cachedInstance = new y_2(delegate);
            }
            return cachedInstance;
        }
    }

    /** Lists the days of the week starting at the given day and wrapping around. */
    public static final ArrayList<s3.b_2> getDaysFromWeekday(s3.b_2 weekDay) {
        // Starts at the day numbered weekDay.w, counts up to 7, then wraps from 1. Example: w = 3
        // yields days 3, 4, 5, 6, 7, 1, 2. Each number is turned back into a constant by
        // findDayOfWeek, which throws if no constant carries it.
        og.j.g("$this$andTheRest", weekDay);
        ArrayList<s3.b_2> newArrayList = CollectionUtils.newArrayList();
        int start = weekDay.w;
        if (start <= 7) {
            int day = start;
            while (true) {
                newArrayList.add(findDayOfWeek(day));
                if (day == 7) {
                    break;
                }
                day++;
            }
        }

        // Adds the days before the start, so the list holds each of the seven numbers once when
        // start lies between 1 and 7.
        for (int day = 1; day < start; day++) {
            newArrayList.add(findDayOfWeek(day));
        }
        return newArrayList;
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }

    /**
     * Linear scan over all constants for the one whose w equals value. It throws
     * IllegalArgumentException when two constants share the number and NoSuchElementException when
     * none does, so the result is always the single match.
     */
    public static final s3.b_2 findDayOfWeek(int value) {
        s3.b_2[] values = s3.b_2.values();
        boolean found = false;
        s3.b_2 match = null;
        int index = 0;
        while (index < values.length) {
            s3.b_2 day = values[index];
            index++;
            if ((day.w == value ? 1 : 0) != 0) {
                if (found) {
                    throw new IllegalArgumentException("Array contains more than one matching element.");
                }
                match = day;
                found = true;
            }
        }
        if (!found)
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        return match;
    }

    public static final s3.b_2 nextDayOfWeek(s3.b_2 day) {
        og.j.g("$this$nextDayOfWeek", day);
        // Maps by ordinal position: ordinal 0 gives MONDAY and ordinal 6 gives SUNDAY, each case
        // returning the constant listed for it.
        switch (day.ordinal()) {
            case 0:
                return s3.b_2.MONDAY;
            case 1:
                return s3.b_2.TUESDAY;
            case 2:
                return s3.b_2.WEDNESDAY;
            case 3:
                return s3.b_2.THURSDAY;
            case 4:
                return s3.b_2.FRIDAY;
            case 5:
                return s3.b_2.SATURDAY;
            case 6:
                return s3.b_2.SUNDAY;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    /**
     * Builds the performance console URL from the fixed host, the project id and the Android app
     * id.
     */
    public static String buildPerformanceConsoleUrl(String projectId, String appId) {
        return String.format(
                "%s/project/%s/performance/app/android:%s",
                "https://console.firebase.google.com", projectId, appId);
    }

    public static final void setFragmentResult(Bundle result, Fragment fragment, String requestKey) {
        og.j.f("<this>", fragment);
        // The listener map fm.l and the pending-result map fm.k both belong to the parent fragment
        // manager.
        FragmentManager fm = fragment.getParentFragmentManager();
        FragmentManager.m_2 listener = fm.l.get(requestKey);
        if (listener != null) {
            androidx.lifecycle.n_2.c_2 state = androidx.lifecycle.n_2.c_2.STARTED;
            // The result is delivered at once only if the listener's lifecycle is at least
            // STARTED; otherwise, and when no listener is registered for requestKey, it is stored
            // in fm.k under that key.
            if (listener.w.b().g(state)) {
                listener.d(result, requestKey);
            } else {
                fm.k.put(requestKey, result);
            }
        } else {
            fm.k.put(requestKey, result);
        }
        if (FragmentManager.I(2)) {
            Objects.toString(result);
        }
    }

    public static void openPlayStore(Context context) {
        // A null context does nothing. The store's own URI scheme is tried first, and the web
        // listing is used only if no activity can handle it.
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
            // The same flag value is applied to both intents.
            intent.setFlags(270532608);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app installed, fall back to the web listing
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.setFlags(270532608);
            context.startActivity(intent);
        }
    }

    public static void fillHintFromParent(View view, EditorInfo info, InputConnection connection) {
        // Acts only when there is an input connection and no hint has been set yet. It walks up
        // through View ancestors and takes the hint from the first androidx.appcompat.widget.i1_2
        // it meets; if none is found, info stays unchanged.
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof androidx.appcompat.widget.i1_2) {
                    info.hintText = ((androidx.appcompat.widget.i1_2) parent).a();
                    return;
                }
            }
        }
    }

    /**
     * Each pair of characters becomes one byte, parsed base 16, so upper and lower case digits
     * both work. Example: "0aff" gives {10, -1}, since 255 narrowed to a byte is -1. Odd lengths
     * are rejected up front, and non-hex characters make parseInt throw NumberFormatException.
     */
    public static byte[] hexStringToBytes(String str) {
        int length = str.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] bytes = new byte[length / 2];
        for (int index = 0; index < length; index += 2) {
            bytes[index / 2] = (byte) Integer.parseInt(str.substring(index, index + 2), 16);
        }
        return bytes;
    }

    public static String sha256OfFiles(List<File> files) throws IOException, NoSuchAlgorithmException {
        // One digest covers all files, so the hash is that of their contents joined in list order;
        // an empty list hashes empty input.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        // Each file is streamed through this 8 KB buffer, so file size does not affect memory use.
        byte[] buffer = new byte[8192];
        for (File file : files) {
            InputStream temp = new FileInputStream(file);
            while (true) {
                try {
                    int read = temp.read(buffer);
                    if (read > 0) {
                        messageDigest.update(buffer, 0, read);
                    }
                    // A read of 0 bytes is neither hashed nor treated as the end; only -1 ends the
                    // file.
                    if (read == -1) {
                        break;
                    }
                } catch (Throwable error) {
                    try {
                        temp.close();
                    } catch (Throwable closeError) {
                        // A failure while closing after a read error goes to ca.w_2.a along with
                        // that read error, and the read error is the one rethrown.
                        ca.w_2.a(error, closeError);
                    }
                    throw error;
                }
            }
            temp.close();
        }
        return Base64.encodeToString(messageDigest.digest(), 11);
    }

    // resource utils

    /** Resolves a color state list, using the shared per-theme cache before inflating it. */
    public static ColorStateList getColorStateList(Context context, int id) {
        // Cache entries are keyed by the Resources and Theme pair. An entry is reused only if its
        // stored configuration equals the current one and its stored theme hash matches, with 0
        // standing for a null theme. Stale entries are removed. On a miss the value is inflated
        // from XML and cached, or obtained from h0.d_2.b_2.b when inflation yields nothing.
        Object ignored = f0.a_2.a;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        h0.d_2.d_3 cacheKey = new h0.d_2.d_3(resources, theme);
        ColorStateList inflated = null;
        ColorStateList result = null;
        // h0.d_2.c guards the shared cache; it is held only around cache reads and writes, never
        // while resources are parsed.
        synchronized (h0.d_2.c) {
            SparseArray<h0.d_2.c_2> entries = h0.d_2.b.get(cacheKey);
            if (entries != null && entries.size() > 0) {
                h0.d_2.c_2 entry = entries.get(id);
                if (entry != null) {
                    if (entry.b.equals(resources.getConfiguration())
                            && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                        result = entry.a;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (result == null) {
            ThreadLocal<TypedValue> typedValueCache = h0.d_2.a;
            // One TypedValue per thread is reused across calls, so concurrent callers never share
            // it.
            TypedValue value = typedValueCache.get();
            if (value == null) {
                value = new TypedValue();
                typedValueCache.set(value);
            }
            resources.getValue(id, value, true);
            int type = value.type;
            // plain color values are not inflated from XML
            if (type < 28 || type > 31) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = h0.b_2.a(resources, xml, theme);
                } catch (Exception e) {
                    // falls back to the framework lookup below
                }
            }
            if (inflated != null) {
                synchronized (h0.d_2.c) {
                    WeakHashMap<h0.d_2.d_3, SparseArray<h0.d_2.c_2>> cache = h0.d_2.b;
                    SparseArray<h0.d_2.c_2> entries = cache.get(cacheKey);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        cache.put(cacheKey, entries);
                    }
                    // The entry records the configuration at insertion time, which the hit check
                    // above compares against on later calls.
                    entries.append(id, new h0.d_2.c_2(inflated, cacheKey.a.getConfiguration(), theme));
                    result = inflated;
                }
            } else {
                result = h0.d_2.b_2.b(resources, id, theme);
            }
        }
        return result;
    }

    public static final Integer getCornerFamily(Context ctx) {
        TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(new int[]{R.attr.sheetsCornerFamily});
        og.j.e("ctx.theme.obtainStyledAt\u2026attr.sheetsCornerFamily))", typedArray);
        // A corner family of 0, the default used when the attribute is unset, becomes null.
        return zeroToNull(typedArray.getInt(0, 0));
    }

    public static final Integer getIntFromAttrs(Context ctx, int... attrs) {
        og.j.f("ctx", ctx);
        TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(eg.t_2.g1((Collection) eg.j.E0(attrs)));
        og.j.e("ctx.theme.obtainStyledAt\u2026rs.toList().toIntArray())", typedArray);
        int index = 0;
        for (int attr : attrs) {
            // -42 marks an attribute that is not set
            int value = typedArray.getInt(index, -42);
            index++;
            if (value != -42) {
                typedArray.recycle();
                return value;
            }
        }
        typedArray.recycle();
        return null;
    }

    public static Drawable getDrawable(Context context, int iconRes) {
        return androidx.appcompat.widget.s0_2.c().e(context, iconRes);
    }

    public static final int getHighlightColor(Context ctx) {
        og.j.f("ctx", ctx);
        Integer zeroToNull = zeroToNull(
                resolveColorFromAttrs(
                        ctx,
                        R.attr.sheetsHighlightColor
                )
        );
        // Falls back to the primary colour with alpha replaced: 0.06 × 255 = 15.3, truncated to 15
        // of 255.
        return zeroToNull == null ? blendColorAlpha(0.06f, getPrimaryColor(ctx)) : zeroToNull.intValue();
    }

    public static final int getIconsColor(Context ctx) {
        // sheetsIconsColor wins when set; otherwise colorOnSurface, and 0 if neither resolves.
        return resolveColorFromAttrs(
                ctx,
                R.attr.sheetsIconsColor,
                R.attr.colorOnSurface
        );
    }

    public static final View getItemView(RecyclerView viewHolderClass, int layoutId) {
        og.j.f("$this$getItemView", viewHolderClass);
        // The RecyclerView is passed as parent so the layout's parameters resolve against it,
        // while false keeps the view detached for the RecyclerView to add itself.
        View inflate = LayoutInflater.from(viewHolderClass.getContext()).inflate(layoutId, viewHolderClass, false);
        og.j.e("LayoutInflater.from(this\u2026layoutResId, this, false)", inflate);
        return inflate;
    }

    public static final int getPrimaryColor(Context ctx) {
        og.j.f("ctx", ctx);
        // The sheet-specific primary colour takes priority over the theme's colorPrimary.
        return resolveColorFromAttrs(ctx, R.attr.sheetsPrimaryColor, com.github.appintro.R.attr.colorPrimary);
    }

    public static final int getContentColor(Context ctx) {
        return resolveColorFromAttrs(
                ctx,
                R.attr.sheetsContentColor,
                android.R.attr.textColorPrimary
        );
    }

    public static final int getAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();
        int color;
        // With reference resolution on, typedValue.data holds the final colour when the attribute
        // resolves; otherwise the app's R.color.colorAccent resource is used through f0.a_2.d_2.a.
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true)) {
            color = typedValue.data;
        } else {
            Object ignored = f0.a_2.a;
            color = f0.a_2.d_2.a(context, R.color.colorAccent);
        }
        return color;
    }

    public static final Integer zeroToNull(int value) {
        return value != 0 ? Integer.valueOf(value) : null;
    }

    public static final int blendColorAlpha(float alpha, int color) {
        // Keeps red, green and blue and replaces alpha, truncating toward zero. Example: alpha 0.5
        // gives (int) 127.5 = 127; alpha 1.0 gives 255.
        return Color.argb((int) (alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    // resource utils end

    public static final Object awaitResult(qi.i_2 awaitable, ug.j property) {
        og.j.f("<this>", awaitable);
        og.j.f("p", property);
        // property is not used beyond the argument check; the value comes from awaitable.d().
        return awaitable.d();
    }

    public static final LifecycleCoroutineScopeImpl getCoroutineScope(androidx.lifecycle.n_2 lifecycle) {
        // Retries until a scope is stored, so concurrent callers on the same lifecycle all get the
        // one scope that won the compare-and-set on lifecycle.a_5.
        while (true) {
            AtomicReference<Object> scopeRef = lifecycle.a_5;
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (existing != null) {
                return existing;
            }
            cj.t1_2 job = b1.d_2.i();
            kotlinx.coroutines.scheduling.c_2 defaultDispatcher = cj.o0_2.a;
            // The context combines a new job from b1.d_2.i() with
            // kotlinx.coroutines.internal.l_2.a.P0().
            gg.f coroutineContext = gg.f.a_2.a_3.c(job, kotlinx.coroutines.internal.l_2.a.P0());
            LifecycleCoroutineScopeImpl created = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);
            boolean stored;
            while (true) {
                // compareAndSet fails only when the slot is already non-null, so the check below
                // normally ends this loop right after a failed attempt.
                if (scopeRef.compareAndSet(null, created)) {
                    stored = true;
                    break;
                }
                // another thread published a scope first; start over and return it
                if (scopeRef.get() != null) {
                    stored = false;
                    break;
                }
            }
            if (stored) {
                kotlinx.coroutines.scheduling.c_2 registerDispatcher = cj.o0_2.a;
                // Only the thread that stored the scope launches androidx.lifecycle.s_2 for it, so
                // this launch happens once per stored scope.
                a0.e_2.D(created, kotlinx.coroutines.internal.l_2.a.P0(), 0, new androidx.lifecycle.s_2(created, null),
                        2);
                return created;
            }
        }
    }

    /**
     * Runs block on the current thread with receiver and coroutine as its arguments. A thrown
     * error is wrapped in cj.s_2 rather than propagated directly. A suspended block yields
     * COROUTINE_SUSPENDED. Otherwise the value goes to coroutine.R: the ba.c_2.y state also yields
     * COROUTINE_SUSPENDED, a cj.s_2 state rethrows its error, and any other state is returned
     * after ba.c_2.n.
     */
    public static final Object startUndispatched(kotlinx.coroutines.internal.q_2 coroutine,
                                                 kotlinx.coroutines.internal.q_2 receiver, ng.p_2 block) {
        try {
            Object result;
            try {
                og.z_2.d(2, block);
                result = block.D(receiver, coroutine);
            } catch (Throwable error) {
                result = new cj.s_2(error, false);
            }
            Object outcome = hg.a_2.COROUTINE_SUSPENDED;
            if (result != outcome) {
                Object state = coroutine.R(result);
                if (state != ba.c_2.y) {
                    if (state instanceof cj.s_2) {
                        throw ((cj.s_2) state).a;
                    }
                    outcome = ba.c_2.n(state);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            throw unwrapStackTrace(thrown);
        }
    }

    // state utils

    public static boolean isInvalidTransition(int from, int to) {
        // Returns true when moving from state from to state to is disallowed. From 5 only 5 is
        // allowed; from 6 only 6 or 5; from 4 only 4; from 3 targets 1, 2, 7 and 8 are refused;
        // from 2 targets 1 and 8 are refused. Any other from value allows every target. Example:
        // from 3 to 2 gives true, and from 2 to 3 gives false.
        if (from == 5) {
            if (to != 5) return true;
            else from = 5;
        }

        if (from == 6) {
            if (to != 6 && to != 5) return true;
        }

        if (from == 4) {
            if (to != 4) return true;
            return false;
        }

        if (from == 3) {
            if (to == 2 || to == 7) return true;
            if (to == 1 || to == 8) return true;
            return false;
        }

        if (from == 2) {
            if (to == 1 || to == 8) return true;
            return false;
        }

        return false;
    }

    public static boolean isTerminalState(int newState) {
        // States 2, 3 and 7 count as terminal; every other value does not.
        if (newState == 2 || newState == 7 || newState == 3) return true;
        return false;
    }

    // state utils end

    // uri utils

    public static boolean appendQueryParam(StringBuilder other, String str, String param, boolean wasQuestionMarkAppended) {
        // A null param writes nothing and returns the flag unchanged. The value is URI-encoded but
        // the name str is appended raw.
        if (param == null) {
            return wasQuestionMarkAppended;
        }
        other.append((wasQuestionMarkAppended) ? '&' : '?');
        other.append(str);
        other.append('=');
        other.append(Uri.encode(param));
        return true;
    }

    public static void appendRecipients(StringBuilder other, LinkedHashSet<String> recipients)
    {
        // Returning early on an empty set matters: the trailing-comma trim below would otherwise
        // delete a character that belongs to the builder's earlier content.
        if (recipients.isEmpty())
            return;
        for (String recipient : recipients)
        {
            og.j.f("recipient", recipient);
            // The recipient is split at the index bj.n_2.D0 returns for '@', and each side is
            // encoded separately so the joining '@' stays literal in the output.
            int indexOf = bj.n_2.D0(recipient, '@');
            String localPart = recipient.substring(0, indexOf);
            og.j.e("this as java.lang.String\u2026ing(startIndex, endIndex)", localPart);
            String domain = recipient.substring(indexOf + 1);
            og.j.e("this as java.lang.String).substring(startIndex)", domain);
            other.append(((Object) Uri.encode(localPart)) + "@" + ((Object) Uri.encode(domain)));
            other.append(',');
        }
        // Drops the comma written after the last recipient.
        other.setLength(other.length() - 1);
    }

    // uri utils end

    public static String toHexLower(byte[] bytes) {
        // Writes two characters per byte, high nibble first. Example: {10, -1} gives "0aff". The &
        // 0xFF and >>> 4 keep negative bytes in 0..15 per nibble.
        char[] chars = new char[bytes.length * 2];
        int position = 0;
        for (byte value : bytes) {
            int unsigned = value & 0xFF;
            int next = position + 1;
            chars[position] = HEX_DIGITS_LOWER[unsigned >>> 4];
            position = next + 1;
            chars[next] = HEX_DIGITS_LOWER[unsigned & 0x0F];
        }
        return new String(chars);
    }

    public static String toHexLowerString(byte[] bytes) {
        final String digits = "0123456789abcdef";

        StringBuilder temp = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            int unsigned = value & 0xFF;
            // Same output as toHexLower, built with a StringBuilder from a digit string instead of
            // a char array.
            temp.append(digits.charAt(unsigned >> 4));
            temp.append(digits.charAt(unsigned & 0x0f));
        }
        return temp.toString();
    }

    public static String toHexUpper(byte[] bytes) {
        StringBuilder temp = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // Masking with 0xF0 before the shift keeps the index within 0..15 even for negative
            // bytes. Example: -1 gives "FF".
            temp.append(HEX_DIGITS_UPPER[(value & 0xF0) >>> 4]);
            temp.append(HEX_DIGITS_UPPER[value & 0x0F]);
        }
        return temp.toString();
    }

    public static final int resolveKind(u1.j node) {
        int kind;
        // Returns 1 if the node's own value passes the hj check. Otherwise it returns the parent's
        // result, which is 1 or 2 and never 0, so the first ancestor that passes makes the whole
        // chain 1. A node with no passing ancestor gets 2.
        if (hj.a_2.c_2.a.a(node.a)) {
            return 1;
        }
        u1.j parent = node.c;
        if (parent != null && (kind = resolveKind(parent)) != 0) {
            return kind;
        }
        return 2;
    }

    public static final Object getBoundReceiver(wg.f0_2.a_2 accessor) {
        og.j.f("$this$boundReceiver", accessor);
        wg.f0_2 property = accessor.j();
        ch.f0_2 descriptor = property.e();
        // Derives the receiver from property.C and the property's descriptor via pa.b_2.o.
        return pa.b_2.o(property.C, descriptor);
    }

    /** Builds the reflective caller for a property getter (isGetter) or setter. */
    public static final xg.h createCaller(wg.f0_2.a_2 accessor, boolean isGetter) {
        // Properties whose container passes wg.o_2.w.a get the fixed caller xg.l_2.a. All others
        // are dispatched on the JVM signature kind that wg.t0_2.b maps the descriptor to.
        xg.h caller;
        if (wg.o_2.w.a(accessor.j().B)) {
            caller = xg.l_2.a;
        } else {
            wg.g0_2 isJvmStaticInObject = new wg.g0_2(accessor);
            wg.h0_2 propertyCheck = new wg.h0_2(accessor);
            wg.i0_2 fieldCaller = new wg.i0_2(accessor, isGetter, propertyCheck, isJvmStaticInObject);
            wg.t0_2 typeMapper = wg.t0_2.b;
            ch.f0_2 descriptor = accessor.j().e();
            typeMapper.getClass();
            wg.d_2 signature = wg.t0_2.b(descriptor);
            xg.h resolved;
            if (signature instanceof wg.d_2.c_2) {
                wg.d_2.c_2 kotlinSignature = (wg.d_2.c_2) signature;
                Method method = null;
                yh.a_2.c_2 jvmSignature = kotlinSignature.d;
                yh.a_2.b_2 accessorSignature;
                if (isGetter) {
                    // Bit 4 of jvmSignature.x marks a recorded getter and bit 8 a recorded setter;
                    // without the bit there is no accessor signature and method stays null.
                    accessorSignature = (jvmSignature.x & 4) == 4 ? jvmSignature.A : null;
                } else {
                    accessorSignature = (jvmSignature.x & 8) == 8 ? jvmSignature.B : null;
                }
                if (accessorSignature != null) {
                    wg.o_2 container = accessor.j().z;
                    int nameIndex = accessorSignature.y;
                    xh.c_2 nameResolver = kotlinSignature.e;
                    // The method is looked up on the container by the name and descriptor strings
                    // decoded through the signature's name resolver.
                    method = container.e(nameResolver.getString(nameIndex), nameResolver.getString(accessorSignature.z));
                }
                if (method == null) {
                    // With no accessor method, a property that is the underlying value of an
                    // inline class is read through that class's unbox method. Anything else needs
                    // a backing field, and an error is thrown when neither exists.
                    if (di.g_2.d(accessor.j().e()) && og.j.a(accessor.j().e().f(), ch.p_2.d)) {
                        Class inlineClass = pa.b_2.f0(accessor.j().e().b_5());
                        if (inlineClass == null) {
                            throw new dg.e_2("Underlying property of inline class " + accessor.j() + " should have a field");
                        }
                        Method unboxMethod = pa.b_2.M(inlineClass, accessor.j().e());
                        resolved = accessor.h() ? new xg.k_2.a_2(getBoundReceiver(accessor), unboxMethod) : new xg.k_2.b_2(unboxMethod);
                    } else {
                        Field field = (Field) accessor.j().x.d();
                        if (field == null) {
                            throw new dg.e_2("No accessors or field is found for property " + accessor.j());
                        }
                        resolved = fieldCaller.C(field);
                    }
                } else {
                    // Caller choice: an instance method, a static method in an object whose
                    // isJvmStaticInObject check passes, or another static method. Each has a bound
                    // form carrying getBoundReceiver's result when accessor.h() holds.
                    resolved = !Modifier.isStatic(method.getModifiers())
                            ? accessor.h() ? new xg.i_2.g_2.a_2(getBoundReceiver(accessor), method) : new xg.i_2.g_2.d_2(method)
                            : isJvmStaticInObject.a() ? accessor.h() ? new xg.i_2.g_2.b_2(method) : new xg.i_2.g_2.e_2(method)
                            : accessor.h() ? new xg.i_2.g_2.c_2(getBoundReceiver(accessor), method) : new xg.i_2.g_2.f(method);
                }
            } else if (signature instanceof wg.d_2.a_2) {
                resolved = fieldCaller.C(((wg.d_2.a_2) signature).a);
            } else if (signature instanceof wg.d_2.b_2) {
                Method javaMethod;
                if (isGetter) {
                    // Java-method properties always have a getter; a missing setter is an error
                    // only when a setter is asked for.
                    javaMethod = ((wg.d_2.b_2) signature).a;
                } else {
                    wg.d_2.b_2 javaSignature = (wg.d_2.b_2) signature;
                    javaMethod = javaSignature.b;
                    if (javaMethod == null) {
                        throw new dg.e_2("No source found for setter of Java method property: " + javaSignature.a);
                    }
                }
                resolved = accessor.h() ? new xg.i_2.g_2.a_2(getBoundReceiver(accessor), javaMethod) : new xg.i_2.g_2.d_2(javaMethod);
            } else if (signature instanceof wg.d_2.d_3) {
                wg.c_2.e_2 mappedSignature;
                if (isGetter) {
                    mappedSignature = ((wg.d_2.d_3) signature).a;
                } else {
                    mappedSignature = ((wg.d_2.d_3) signature).b;
                    if (mappedSignature == null) {
                        throw new dg.e_2("No setter found for property " + accessor.j());
                    }
                }
                wg.o_2 container = accessor.j().z;
                zh.e_2.b_2 methodSignature = mappedSignature.b;
                Method method = container.e(methodSignature.a, methodSignature.b);
                if (method == null) {
                    throw new dg.e_2("No accessor found for property " + accessor.j());
                }
                Modifier.isStatic(method.getModifiers());
                // This branch returns its caller directly, without the pa.b_2.w step that the
                // other branches pass through below.
                return accessor.h() ? new xg.i_2.g_2.a_2(getBoundReceiver(accessor), method) : new xg.i_2.g_2.d_2(method);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // The resolved caller is finished with pa.b_2.w using accessor.i() and false.
            caller = pa.b_2.w(resolved, accessor.i(), false);
        }
        return caller;
    }

    public static final vh.p_2 getExpandedType(vh.p_2 type, xh.e_2 typeTable) {
        og.j.f("<this>", type);
        og.j.f("typeTable", typeTable);
        if ((type.y & 256) == 256) {
            return type.I;
        }
        if ((type.y & 512) == 512) {
            return typeTable.a(type.J);
        }
        return null;
    }

    public static void checkArgument(int size, String string, boolean expression) {
        if (!expression) {
            // The message comes from passing the template and the size to b1.d_2.y; the check
            // methods below follow the same pattern with their own arguments.
            throw new IllegalArgumentException(b1.d_2.y(string, Integer.valueOf(size)));
        }
    }

    public static final vh.p_2 getExpandedReceiverType(vh.h functionOrProperty, xh.e_2 typeTable) {
        og.j.f("<this>", functionOrProperty);
        og.j.f("typeTable", typeTable);
        // Bit 32 marks an inline receiver type in F and bit 64 a table index in G; a member with
        // no receiver gets null.
        if ((functionOrProperty.y & 32) == 32) {
            return functionOrProperty.F;
        }
        if ((functionOrProperty.y & 64) == 64) {
            return typeTable.a(functionOrProperty.G);
        }
        return null;
    }

    public static void checkArgumentLong(long size, String string, boolean expression) {
        if (!expression)
            throw new IllegalArgumentException(b1.d_2.y(string, Long.valueOf(size)));
    }

    public static int resolveColor(Context ctx, int attr) {
        og.j.g("$this$resolveColor", ctx);
        TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(new int[]{attr});
        // The finally block recycles the TypedArray even though the value is returned from inside
        // the try.
        try {
            return typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

    public static void checkArgumentObject(Object size, String string, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(b1.d_2.y(string, size));
        }
    }

    public static int resolveColorDefault(y3.d_2 dialog, Integer color, y3.c_2 contextOrNull, int defaultsMask) {
        // Bit 2 of defaultsMask discards the given color and bit 4 the given context, both
        // becoming null before te.s_2.b0 is called with dialog.I.
        if ((defaultsMask & 2) != 0) {
            color = null;
        }
        if ((defaultsMask & 4) != 0) {
            contextOrNull = null;
        }
        og.j.g("$this$resolveColor", dialog);
        return te.s_2.b0(dialog.I, null, color, contextOrNull);
    }

    public static void checkArgumentWithMessage(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static final vh.p_2 getFunctionReturnType(vh.h functionOrProperty, xh.e_2 typeTable) {
        og.j.f("<this>", functionOrProperty);
        og.j.f("typeTable", typeTable);

        // Bit 8 means the return type is stored inline and bit 16 means it is referenced through
        // typeTable. Having neither is treated as malformed and throws, unlike the nullable
        // receiver lookup.
        if ((functionOrProperty.y & 8) == 8) {
            vh.p_2 returnType = functionOrProperty.C;
            og.j.e("returnType", returnType);
            return returnType;
        }
        if ((functionOrProperty.y & 16) == 16) {
            return typeTable.a(functionOrProperty.D);
        }
        throw new IllegalStateException("No returnType in ProtoBuf.Function".toString());
    }

    public static void checkArgumentFlag(boolean arg) {
        if (!arg) {
            throw new IllegalArgumentException();
        }
    }

    public static final vh.p_2 getPropertyReturnType(vh.m_2 property, xh.e_2 typeTable) {
        og.j.f("<this>", property);
        og.j.f("typeTable", typeTable);

        // Same layout as for functions: bit 8 gives the inline type and bit 16 the table index;
        // otherwise it throws.
        if ((property.y & 8) == 8) {
            vh.p_2 returnType = property.C;
            og.j.e("returnType", returnType);
            return returnType;
        }
        if ((property.y & 16) == 16) {
            return typeTable.a(property.D);
        }
        throw new IllegalStateException("No returnType in ProtoBuf.Property".toString());
    }

    public static final vh.p_2 getValueParameterType(vh.t_2 parameter, xh.e_2 typeTable) {
        og.j.f("typeTable", typeTable);

        // Bit 4 holds the inline type and bit 8 the typeTable index; a parameter with neither
        // throws.
        if ((parameter.y & 4) == 4) {
            vh.p_2 type = parameter.B;
            og.j.e("type", type);
            return type;
        }
        if ((parameter.y & 8) == 8) {
            return typeTable.a(parameter.C);
        }
        throw new IllegalStateException("No type in ProtoBuf.ValueParameter".toString());
    }

    public static void checkArgumentTwo(boolean arg, String string, Object arg1, Object arg2) {
        if (!arg)
            throw new IllegalArgumentException(b1.d_2.y(string, arg1, arg2));
    }

    public static final Object selectEnumValue(
            Set<? extends Enum<?>> allowedValues,
            Enum<?> first,
            Enum<?> second,
            Object defaultValue,
            boolean preserveSelection
    ) {
        Enum<?> newDefault;

        // Without preservation, defaultValue is first removed from the allowed set when it is
        // non-null, and the result is eg.t_2.a1 applied to what remains.
        if (!preserveSelection) {
            Iterable availableValues = allowedValues;
            if (defaultValue != null) {
                availableValues = (Iterable) eg.t_2.l1(eg.f0_2.w0(allowedValues, defaultValue));
            }
            return eg.t_2.a1(availableValues);
        }

        // The preferred choice is first when allowed, then second, else null.
        if (allowedValues.contains(first))
            newDefault = first;
        else if (allowedValues.contains(second))
            newDefault = second;
        else newDefault = null;

        // Example: allowed {A, B}, first A, second B and defaultValue B returns null; the same
        // call with defaultValue null returns A, and any other non-null defaultValue is returned
        // unchanged.
        if (og.j.a(newDefault, first) && og.j.a(defaultValue, second)) {
            return null;
        }

        if (defaultValue == null) return newDefault;
        return defaultValue;
    }

    public static void checkElementIndex(int index, int size) {
        String message;
        boolean valid;
        // Valid indexes are 0 to size - 1. A negative index is reported first. A negative size can
        // only get this far with a non-negative index and throws IllegalArgumentException instead.
        if (index < 0 || index >= size) {
            valid = false;
        } else {
            valid = true;
        }
        if (!valid) {
            if (index < 0) {
                message = b1.d_2.y("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                throw new IllegalArgumentException(cj.a0_2.e(26, "negative size: ", size));
            } else {
                message = b1.d_2.y("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkEmail(String str) {
        // The whole string must match Patterns.EMAIL_ADDRESS; a partial match is rejected.
        if (!Patterns.EMAIL_ADDRESS.matcher(str).matches()) {
            throw new IllegalArgumentException("Argument is not a valid email address (according to Patterns.EMAIL_ADDRESS)".toString());
        }
    }

    public static void checkStateObject(Object value, String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(b1.d_2.y(message, value));
        }
    }

    public static void checkNotNullWithMessage(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
    }

    /** Throws a NullPointerException when the reference is null. */
    public static void requireNotNullObject(Object reference) {
        // getClass on a null reference throws NullPointerException, which provides the check.
        reference.getClass();
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Valid when 0 ≤ start ≤ end ≤ size. The message names the first fault found: start
        // outside 0..size, then end outside 0..size, then end before start. Example: start 2, end
        // 1, size 5 gives the end-before-start message.
        if (start < 0 || end < start || end > size) {
            String str;
            if (start < 0 || start > size) {
                str = checkIndexMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                str = checkIndexMessage(end, size, "end index");
            } else {
                str = b1.d_2.y("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    public static String checkIndexMessage(int index, int size, String str) {
        // A negative index takes priority over a negative size, which throws instead of producing
        // a message.
        if (index < 0) {
            return b1.d_2.y("%s (%s) must not be negative", str, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(cj.a0_2.e(26, "negative size: ", size));
        }
        return b1.d_2.y("%s (%s) must not be greater than size (%s)", str, index, size);
    }

    public static void checkPositionIndex(int index, int size)
    {
        // Position indexes may equal size, one past the last element, unlike checkElementIndex.
        if (index < 0 || index > size)
        {
            throw new IndexOutOfBoundsException(checkIndexMessage(index, size, "index"));
        }
    }

    public static void checkStateWithMessage(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static boolean equalsNullable(String str, Object obj) {
        // True when both are the same reference (including both null) or when a non-null str
        // equals obj; a null str with a non-null obj gives false.
        if (str != obj && (str == null || !str.equals(obj))) {
            return false;
        }
        return true;
    }

    public static p5_2 wrapSerializable(p5_2 supplier) {
        // Suppliers already of type r5_2 or q5_2 are returned as they are, so repeated calls never
        // wrap twice. Serializable suppliers go into q5_2 and all others into r5_2.
        if (!(supplier instanceof r5_2) && !(supplier instanceof q5_2)) {
            if (supplier instanceof Serializable) {
                return new q5_2(supplier);
            }
            return new r5_2(supplier);
        }
        return supplier;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is rethrown
     * unchanged. It never returns normally; the RuntimeException return type lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException unwrapStackTrace(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    @Override
    public ri.y_2 a(vh.p_2 proto, String flexibleId, ri.f0_2 lowerBound, ri.f0_2 upperBound) {
        og.j.f("proto", proto);
        og.j.f("flexibleId", flexibleId);
        og.j.f("lowerBound", lowerBound);
        og.j.f("upperBound", upperBound);
        // Only the "kotlin.jvm.PlatformType" id is supported; any other id yields an error type
        // whose message names the id and both bounds.
        if (!og.j.a(flexibleId, "kotlin.jvm.PlatformType")) {
            return ri.q_2.d("Error java flexible type with id: " + flexibleId + ". (" + lowerBound + ".." + upperBound + ')');
        }
        // A proto that carries the yh.a_2.g extension yields ph.h over the bounds; otherwise
        // ri.z_2.c builds the type from them.
        if (proto.m(yh.a_2.g)) {
            return new ph.h(lowerBound, upperBound);
        }
        return ri.z_2.c(lowerBound, upperBound);
    }

    @Override
    public Object zza_2() {
        List ignored = m8.i1_2.a;
        // The value comes from u9_2.x.zza_4().v().
        return u9_2.x.zza_4().v();
    }
}
