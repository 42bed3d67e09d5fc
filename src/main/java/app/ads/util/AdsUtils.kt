/*
 * Gathers unrelated static helpers in one companion object: field-by-field parcel writers, Kotlin
 * type and descriptor utilities, coroutine continuation helpers, view and drawable helpers, and
 * small numeric and string helpers. The parcel writers share one layout. Each field starts with an
 * int header that holds the id in its low 16 bits and a byte size in its upper half. If the upper
 * half is all ones, a separate size int follows instead. Variable-length writers must wrap their
 * payload between beginVariableData and finishVariableData so that the size placeholder gets
 * patched, and a null value writes nothing, leaving the field absent. The class also answers
 * several interfaces with fixed or empty results, and the companion keeps preconstructed shared
 * instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.util

import adsize.BannerSize
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.activity.k_2
import androidx.recyclerview.widget.RecyclerView
import annotations.Annotations
import app.dispatch.AdDebugLogUpdater
import builtins.BuiltIns
import classmap.ClassNameMap
import collections.IterableSizes
import collections.ListOps
import collections.MapBuilders
import com.google.android.gms.internal.ads.bw
import com.google.android.gms.internal.ads.cb0
import com.google.android.gms.internal.ads.ij0
import com.google.android.gms.internal.ads.kj0
import com.google.android.gms.internal.ads.pj1
import com.google.android.gms.internal.ads.pl0
import com.google.android.gms.internal.ads.pt
import com.google.android.gms.internal.ads.to1
import com.google.android.gms.internal.ads.vc0
import com.google.android.gms.internal.ads.vc1
import com.google.android.gms.internal.ads.vn_2
import com.google.android.gms.internal.ads.x40
import com.google.android.gms.internal.ads.xo
import com.google.android.gms.internal.ads.y40
import com.google.android.gms.internal.ads.yd1
import com.google.android.gms.internal.ads.yk0
import com.google.android.gms.internal.ads.yn0
import com.google.android.gms.internal.ads.zv
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.q8_2
import corners.CornerStyle
import coroutineimpl.BaseResumable
import coroutineimpl.ResumableImpl
import coroutines.EmptyExecutionContext
import coroutines.Interceptor
import coroutines.Resumable
import descriptorimpl.BaseClassDescriptor
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import descriptorutil.DescriptorUtils
import dialogs.ListDialog
import drawables.DrawableLoader
import enhancement.TypeEnhancements
import entries.Entry
import environment.Environment
import extensions.RandomRanges
import functions.Function1
import functions.Function2
import kotlinx.coroutines.internal.Symbol
import lookup.StringLookup
import org.json.JSONObject
import random.RandomSource
import range.ClosedFloatRange
import range.IntegerRange
import resolve.DescriptorNames
import resumables.RestrictedStartResumable
import resumables.StartResumable
import shape.CutCorner
import shape.RoundedCorner
import shape.ShapeStateDrawable
import text.StringExtensions
import types.FlexibleType
import types.KotlinType
import types.MapSubstitution
import types.SimpleType
import types.StarProjection
import types.TypeFactory
import types.TypeProjection
import types.TypeUtils
import types.UnwrappedType
import types.Variance
import viewsupport.ViewHelpers
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements several interfaces with constant answers, so one instance can serve wherever any of
 * them is needed.
 */
open class AdsUtils() : zv, pl0, yn0, pj1, StringLookup {

    /**
     * The int argument is ignored; the instance is built exactly as by the no-argument
     * constructor.
     */
    constructor(value: Int) : this()

    /**
     * Serialises the JSON to its text form and encodes it with the charset held in bw.a, so the
     * caller gets a stream over those bytes.
     */
    override fun a(json: JSONObject): Any {
        return ByteArrayInputStream(json.toString().toByteArray(bw.a))
    }

    /**
     * The target must be a kj0, or the cast throws ClassCastException before anything is passed to
     * it.
     */
    override fun e(target: Any?) {
        (target as kj0).t0(vc1.d(11, null, null))
    }

    override fun l(enabled: Boolean, context: Context?, listener: ij0?) {
    }

    override fun l0(first: String?, second: String?): String? {
        return null
    }

    /**
     * Returns the boxed Int -1 as its constant answer.
     */
    override fun zza_2(): Any {
        return -1
    }

    /**
     * Shared instances are created once when the companion is first loaded and are exposed as
     * plain static fields through JvmField.
     */
    companion object {
        @JvmField
        val INSTANCE = AdsUtils()

        @JvmField
        val RESUME_TOKEN = Symbol("RESUME_TOKEN")

        @JvmField
        val DEFAULT = AdsUtils()

        @JvmField
        val ADS_HANDLER = yd1(2)

        @JvmField
        val ADS_CALLBACK = pt(2)

        @JvmField
        val SHARED = AdsUtils()

        @JvmField
        val ADS_LISTENER = vc0(1)

        @JvmField
        val ADS_CONSUMER = yk0(3)

        @JvmField
        val EMPTY = AdsUtils()

        @JvmField
        val ADS_PROVIDER = cb0(3)

        @JvmField
        val NONE = AdsUtils()

        @JvmField
        val MEASUREMENT_HANDLER = p8_2()

        @JvmField
        val MEASUREMENT_CALLBACK = q8_2()

        @JvmField
        val IDLE = AdsUtils()

        @JvmField
        val FROM_INT = AdsUtils(0)

        @JvmField
        val BLANK = AdsUtils()

        @JvmStatic
        fun nextInt(random: RandomSource.Default, range: IntegerRange): Int {
            try {
                return RandomRanges.nextInt(random, range)
            } catch (e: IllegalArgumentException) {
                throw NoSuchElementException(e.message)
            }
        }

        @JvmStatic
        fun replaceAnnotations(type: KotlinType, annotations: Annotations): KotlinType {
            if (type.getAnnotations().isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.unwrap().replaceAnnotations(annotations)
        }

        @JvmStatic
        fun replaceArgumentsWithStarProjections(type: KotlinType): UnwrappedType {
            val unwrapped = type.unwrap()
            val result: UnwrappedType
            if (unwrapped is FlexibleType) {
                var lower: SimpleType = unwrapped.lowerBound
                // A bound whose constructor has no parameters or no declaration descriptor is kept
                // as is. Otherwise one StarProjection per constructor parameter is built and
                // handed with the bound to k_2.D, whose result becomes the new bound.
                if (!lower.getConstructor().getParameters().isEmpty() && lower.getConstructor().getDeclarationDescriptor() != null) {
                    val parameters: List<TypeParameterDescriptor> = lower.getConstructor().getParameters()
                    val list = ArrayList<StarProjection>(IterableSizes.sizeOrDefault(parameters, 10))
                    for (parameter in parameters) {
                        list.add(StarProjection(parameter))
                    }
                    lower = k_2.D(lower, list, null, 2)
                }
                var upper: SimpleType = unwrapped.upperBound
                if (!upper.getConstructor().getParameters().isEmpty() && upper.getConstructor().getDeclarationDescriptor() != null) {
                    val parameters: List<TypeParameterDescriptor> = upper.getConstructor().getParameters()
                    val list = ArrayList<StarProjection>(IterableSizes.sizeOrDefault(parameters, 10))
                    for (parameter in parameters) {
                        list.add(StarProjection(parameter))
                    }
                    upper = k_2.D(upper, list, null, 2)
                }
                result = TypeFactory.flexibleType(lower, upper)
            } else {
                // Only flexible and simple unwrapped types are expected, so any other kind throws.
                if (unwrapped !is SimpleType) {
                    throw NoWhenBranchMatchedException()
                }
                var simple: UnwrappedType = unwrapped
                if (!simple.getConstructor().getParameters().isEmpty() && simple.getConstructor().getDeclarationDescriptor() != null) {
                    val parameters: List<TypeParameterDescriptor> = simple.getConstructor().getParameters()
                    val list = ArrayList<StarProjection>(IterableSizes.sizeOrDefault(parameters, 10))
                    for (parameter in parameters) {
                        list.add(StarProjection(parameter))
                    }
                    simple = k_2.D(unwrapped, list, null, 2)
                }
                result = simple
            }
            return TypeEnhancements.inheritEnhancement(result, unwrapped)
        }

        @JvmStatic
        fun resetRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: ShapeStateDrawable) {
            val overlayProvider = drawable.drawableState.overlayProvider
            if (overlayProvider != null && overlayProvider.themeOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                while (parent is View) {
                    elevation += ViewHelpers.ElevationImpl.getElevation(parent)
                    parent = parent.getParent()
                }
                val state = drawable.drawableState
                if (state.parentAbsoluteElevation != elevation) {
                    state.parentAbsoluteElevation = elevation
                    drawable.updateZ()
                }
            }
        }

        @JvmStatic
        fun tail(name: QualifiedName, prefix: QualifiedName): QualifiedName {
            var result = name
            val isChild: Boolean
            if (name != prefix && !prefix.isRoot()) {
                val nameString = name.asString()
                val prefixString = prefix.asString()
                // Checking for a dot right after the prefix prevents "a.bc" from counting as a
                // child of "a.b".
                isChild = StringExtensions.startsWith(nameString, prefixString) && nameString[prefixString.length] == '.'
            } else {
                isChild = true
            }
            if (isChild && !prefix.isRoot()) {
                if (name == prefix) {
                    result = QualifiedName.ROOT
                } else {
                    val remainder = name.asString().substring(prefix.asString().length + 1)
                    result = QualifiedName(remainder)
                }
            }
            return result
        }

        @JvmStatic
        fun until(start: Int, end: Int): IntegerRange {
            // When end is Int.MIN_VALUE, end - 1 would wrap around to Int.MAX_VALUE, so the empty
            // range is returned instead.
            if (end <= Int.MIN_VALUE) {
                return IntegerRange.EMPTY
            }
            return IntegerRange(start, end - 1)
        }

        // Fixed-size fields: header carries the id and a size of 4 bytes in the upper half.
        @JvmStatic
        fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) {
            // For id 3 the header is 0x00040003, and the int payload 1 or 0 follows.
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(if (value) 1 else 0)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            // A null bundle writes neither header nor payload, so a reader sees the field as
            // missing rather than empty.
            if (bundle == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcel.writeBundle(bundle)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?) {
            if (bytes == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcel.writeByteArray(bytes)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeIBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcel.writeStrongBinder(binder)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeInt(parcel: Parcel, id: Int, value: Int) {
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(value)
        }

        @JvmStatic
        fun writeLong(parcel: Parcel, id: Int, value: Long) {
            // A long takes 8 bytes, so the size in the upper half of the header is 8 rather than
            // 4.
            parcel.writeInt(id or 0x80000)
            parcel.writeLong(value)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, value: Parcelable?, flags: Int) {
            if (value == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            // The parcelable writes its own payload inline, and its length is recorded afterwards
            // by finishVariableData.
            value.writeToParcel(parcel, flags)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?) {
            if (value == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcel.writeString(value)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeStringArray(parcel: Parcel, id: Int, values: Array<String?>?) {
            if (values == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcel.writeStringArray(values)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, id: Int, values: List<String?>?) {
            if (values == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcel.writeStringList(values)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeTypedArray(parcel: Parcel, id: Int, values: Array<out Parcelable?>?, flags: Int) {
            if (values == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            val length = values.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val value = values[index]
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    writeTypedItemWithSize(parcel, value, flags)
                }
            }
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeTypedList(parcel: Parcel, id: Int, values: List<*>?) {
            if (values == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            val size = values.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val value = values[index] as Parcelable?
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    writeTypedItemWithSize(parcel, value, 0)
                }
            }
            finishVariableData(parcel, start)
        }

        // Murmur3-style mixing of a hash code.
        @JvmStatic
        fun smear(hashCode: Int): Int {
            // The multiplications are done in Long and truncated back to Int, which matches 32-bit
            // wrapping multiplication.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        // Writes the field header with a placeholder size and returns where the data starts.
        @JvmStatic
        fun beginVariableData(parcel: Parcel, id: Int): Int {
            // Setting the upper half to all ones marks the field as variable length, so the actual
            // size is read from the int that follows.
            parcel.writeInt(id or 0xffff0000.toInt())
            // This zero is only a placeholder. finishVariableData overwrites it, so each begin
            // call must be matched by a finish call with the returned position.
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @JvmStatic
        fun cctStatusName(status: Int): String {
            // Maps status codes 2 to 8 to fixed names. Every other value, including 0, 1 and
            // negatives, maps to "WRONG_EXP_SETUP".
            return when (status) {
                2 -> "CONTEXT_NOT_AN_ACTIVITY"
                3 -> "CONTEXT_NULL"
                4 -> "CCT_NOT_SUPPORTED"
                5 -> "CCT_READY_TO_OPEN"
                6 -> "ACTIVITY_NOT_FOUND"
                7 -> "EMPTY_URL"
                8 -> "UNKNOWN"
                else -> "WRONG_EXP_SETUP"
            }
        }

        // Escapes quotes, backslashes and control characters; other non-printable bytes become octal escapes.
        @JvmStatic
        fun escapeBytes(bytes: g6_2): String {
            // Presizes the builder to the byte count. Escapes can make the output longer, and the
            // builder then grows.
            val builder = StringBuilder(bytes.h())
            for (index in 0 until bytes.h()) {
                val value = bytes.e(index)
                when (value.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (value >= 32 && value <= 126) {
                        builder.append(value.toInt().toChar())
                    } else {
                        // Writes three octal digits from bits 7-6, 5-3 and 2-0. For example, byte
                        // 0 gives \000, byte -1 gives \377 and byte 200 (stored as -56) gives
                        // \310. Masking after the shift discards the sign-extension bits.
                        builder.append('\\')
                        builder.append((((value.toInt() ushr 6) and 3) + 48).toChar())
                        builder.append((((value.toInt() ushr 3) and 7) + 48).toChar())
                        builder.append(((value.toInt() and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        // Header bytes, then the delay read from bytes 10-11 (at 48 kHz) in nanoseconds, then a fixed 80 ms.
        @JvmStatic
        fun buildInitializationData(header: ByteArray): ArrayList<ByteArray> {
            // The header must have at least 12 bytes, or reading index 11 throws
            // ArrayIndexOutOfBoundsException.
            val high = header[11]
            val low = header[10]
            val list = ArrayList<ByteArray>(3)
            list.add(header)
            // Reads bytes 10 and 11 as an unsigned little-endian sample count and converts it to
            // nanoseconds. For example, byte 10 = 0x38 and byte 11 = 0x01 give 312 samples, and
            // 312 * 1e9 / 48000 = 6,500,000 ns. Multiplying before dividing, in Long, keeps the
            // precision and avoids overflow.
            val delayNanos = (((high.toInt() and 0xff) shl 8) or (low.toInt() and 0xff)) * 1000000000L / 48000L
            // Both longs are written in the platform's native byte order, not big-endian.
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delayNanos).array())
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return list
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            val enabled = xo.a.d() as Boolean
            var developerSettingsOn = false
            if (enabled) {
                try {
                    if (Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0) != 0) {
                        developerSettingsOn = true
                    }
                } catch (e: Exception) {
                    // If reading the setting fails, the failure is logged and the setting is
                    // treated as off, so the method returns without starting the updater.
                    y40.g(5)
                }
            }
            if (!developerSettingsOn) {
                return
            }
            // Reads x40.c while holding the monitor of x40.b, so the check sees a value written
            // under the same lock.
            val alreadyEnabled = synchronized(x40.b) {
                x40.c
            }
            if (!alreadyEnabled) {
                val future: to1 = AdDebugLogUpdater(context).updateEnablement()
                y40.d("Updating ad debug logging enablement.")
                vn_2.f(future, "AdDebugLogUpdater.updateEnablement")
            }
        }

        @JvmStatic
        fun setErrorOnce(reference: AtomicReference<in RuntimeException?>, error: RuntimeException) {
            while (true) {
                val stored: Boolean
                if (reference.compareAndSet(null, error)) {
                    stored = true
                } else {
                    // The compare-and-set failed but the slot reads null again, meaning it was
                    // cleared in between, so the store is retried.
                    if (reference.get() == null) {
                        continue
                    }
                    stored = false
                }
                if (stored) {
                    return
                }
                if (reference.get() != null) {
                    return
                }
            }
        }

        // Goes back to the size placeholder and fills in the length of the data written since start.
        @JvmStatic
        fun finishVariableData(parcel: Parcel, start: Int) {
            // For example, with the header at 100, the placeholder at 104 and data from 108 to
            // 140, this writes 32 at position 104 and then moves back to 140 so that further
            // writes append.
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun arrayOfCapacity(capacity: Int): Array<Any?> {
            // A negative capacity throws IllegalArgumentException with this message, instead of
            // failing inside the array allocation.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        // Writes a present-marker, then the item, then goes back to store the item's size in place of the marker.
        @JvmStatic
        fun writeTypedItemWithSize(parcel: Parcel, value: Parcelable, flags: Int) {
            val markerPosition = parcel.dataPosition()
            // The 1 only reserves the slot. It is overwritten with the item's byte size, which
            // distinguishes a present item from the 0 written for null.
            parcel.writeInt(1)
            val start = parcel.dataPosition()
            value.writeToParcel(parcel, flags)
            val end = parcel.dataPosition()
            parcel.setDataPosition(markerPosition)
            // The size counts only the item's own bytes, not this int itself.
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun asTypeProjection(type: KotlinType): TypeProjection {
            return TypeProjection(type)
        }

        @JvmStatic
        fun initialCapacity(size: Int): Int {
            return if (size < 16) 16 else size
        }

        @JvmStatic
        fun coerceIn(value: Int, range: IntegerRange): Int {
            if ((range as Any) is ClosedFloatRange) {
                var number: Number = value
                val floatRange = (range as Any) as ClosedFloatRange
                if (floatRange.isEmpty()) {
                    throw IllegalArgumentException("Cannot coerce value to an empty range: ${floatRange}.")
                }
                floatRange.getStart()
                if (floatRange.lessThanOrEquals()) {
                    floatRange.getStart()
                    if (!floatRange.lessThanOrEquals()) {
                        number = floatRange.getStart()
                        return number.toInt()
                    }
                }
                floatRange.getEndInclusive()
                if (floatRange.lessThanOrEquals()) {
                    floatRange.getEndInclusive()
                    if (!floatRange.lessThanOrEquals()) {
                        number = floatRange.getEndInclusive()
                    }
                }
                return number.toInt()
            }
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: ${range}.")
            }
            var result = value
            if (result < range.getStart()) {
                result = range.getStart()
            } else if (result > range.getEndInclusive()) {
                result = range.getEndInclusive()
            }
            return result
        }

        @JvmStatic
        fun contains(type: KotlinType, predicate: Function1<*, *>): Boolean {
            return TypeUtils.contains(type, predicate)
        }

        @JvmStatic
        fun convertReadOnlyToMutable(readOnly: ClassDescriptor): ClassDescriptor {
            val name = DescriptorNames.unsafeNameOf(readOnly)
            val mutableName = ClassNameMap.readOnlyToMutable[name]
                ?: throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
            return DescriptorUtils.builtInsOf(readOnly).classByName(mutableName)
        }

        @JvmStatic
        fun createCornerStyle(cornerFamily: Int): CornerStyle {
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCorner()
                }
                return CutCorner()
            }
            return RoundedCorner()
        }

        @JvmStatic
        fun createUnintercepted(receiver: Any?, completion: Resumable<*>, block: Function2<*, *, *>): Resumable<*> {
            val result: Resumable<*>
            if (block is BaseResumable) {
                result = block.create(receiver, completion)
            } else {
                val context = completion.getContext()
                result = if (context === EmptyExecutionContext.INSTANCE) {
                    RestrictedStartResumable(receiver, completion, block)
                } else {
                    StartResumable(completion, context, block, receiver)
                }
            }
            return result
        }

        @JvmStatic
        fun createMappedTypeParametersSubstitution(from: ClassDescriptor, to: BaseClassDescriptor): MapSubstitution {
            from.getDeclaredTypeParameters().size
            to.getDeclaredTypeParameters().size
            val fromParameters: List<TypeParameterDescriptor> = from.getDeclaredTypeParameters()
            val constructors = ArrayList<Any?>(IterableSizes.sizeOrDefault(fromParameters, 10))
            for (parameter in fromParameters) {
                constructors.add(parameter.getTypeConstructor())
            }
            val toParameters: List<TypeParameterDescriptor> = to.getDeclaredTypeParameters()
            val projections = ArrayList<TypeProjection>(IterableSizes.sizeOrDefault(toParameters, 10))
            for (parameter in toParameters) {
                val defaultType = parameter.getDefaultType()
                projections.add(asTypeProjection(defaultType))
            }
            val map = MapBuilders.toMap(ListOps.zip(constructors, projections))
            return MapSubstitution(map, false)
        }

        @JvmStatic
        fun createProjection(type: KotlinType, variance: Variance?, parameter: TypeParameterDescriptor?): TypeProjection {
            // Marks the projection INVARIANT when the requested variance equals the parameter's
            // declared variance, making a repeated modifier redundant. For example, out on an
            // out-declared parameter becomes INVARIANT. With no parameter, only a null variance
            // becomes INVARIANT.
            return TypeProjection(type, if ((if (parameter == null) null else parameter.getVariance()) == variance) Variance.INVARIANT else variance)
        }

        @JvmStatic
        fun filterActive(list: ArrayList<*>, environment: Environment): List<*> {
            var result: List<*> = list
            if (environment.settings.filterEnabled) {
                val filtered = ArrayList<Any?>()
                for (item in list) {
                    if ((item as Entry).isActive()) {
                        filtered.add(item)
                    }
                }
                result = filtered
            }
            return result
        }

        @JvmStatic
        fun builtIns(type: KotlinType): BuiltIns {
            return type.getConstructor().getBuiltIns()
        }

        @JvmStatic
        fun requireDrawable(context: Context, resId: Int): Drawable {
            val drawable = DrawableLoader.getDrawable(context, resId)
            if (drawable == null) {
                val message = "Invalid resource ID: " + resId
                throw IllegalStateException(message)
            }
            return drawable
        }

        @JvmStatic
        fun adapterOf(dialog: ListDialog): RecyclerView.Adapter<*>? {
            val recyclerView = dialog.dialogView.getContentLayout().getRecyclerView()
            return if (recyclerView != null) recyclerView.adapter else null
        }

        // First upper bound that is a class of kind other than 2 or 5, else the first upper bound.
        @JvmStatic
        fun representativeUpperBound(parameter: TypeParameterDescriptor): KotlinType {
            val upperBounds: List<KotlinType> = parameter.getUpperBounds()
            upperBounds.isEmpty()
            val bounds: List<KotlinType> = parameter.getUpperBounds()
            val iterator = bounds.iterator()
            var found: Any? = null
            while (iterator.hasNext()) {
                val next = iterator.next()
                val classifier = next.getConstructor().getDeclarationDescriptor()
                val descriptor = if (classifier is ClassDescriptor) classifier else null
                if (descriptor != null && descriptor.getKind() != 2 && descriptor.getKind() != 5) {
                    found = next
                    break
                }
            }
            var result = found as KotlinType?
            if (result == null) {
                val allBounds: List<KotlinType> = parameter.getUpperBounds()
                result = ListOps.first(allBounds) as KotlinType
            }
            return result
        }

        @JvmStatic
        fun intercepted(resumable: Resumable<*>): Resumable<*> {
            var result = resumable
            val impl = if (resumable is ResumableImpl) resumable else null
            if (impl != null) {
                var intercepted = impl.intercepted
                if (intercepted == null) {
                    val interceptor: Interceptor? = impl.getContext().get(Interceptor.Key.INSTANCE)
                    intercepted = interceptor?.interceptResumable(impl) ?: impl
                    impl.intercepted = intercepted
                }
                result = intercepted
            }
            return result
        }

        @JvmStatic
        fun isMutable(mutable: ClassDescriptor): Boolean {
            val name = DescriptorNames.unsafeNameOf(mutable)
            val mutableToReadOnly = ClassNameMap.mutableToReadOnly
            return mutableToReadOnly.containsKey(name)
        }

        @JvmStatic
        fun isProcessCanceledException(error: Throwable): Boolean {
            var type: Class<*> = error.javaClass
            while (true) {
                if (type.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                    return true
                }
                type = type.superclass ?: return false
            }
        }

        @JvmStatic
        fun checkDebugLogging() {
            // Level 3 is Log.DEBUG and level 4, checked below, is Log.INFO.
            Log.isLoggable("FIAM.Headless", 3)
        }

        @JvmStatic
        fun checkInfoLogging() {
            Log.isLoggable("FIAM.Headless", 4)
        }

        @JvmStatic
        fun mapToClassDescriptor(owner: AdsUtils, name: QualifiedName, builtIns: BuiltIns): ClassDescriptor? {
            val classIdentifier = ClassNameMap.mapToClassIdentifier(name)
            return if (classIdentifier != null) builtIns.classByName(classIdentifier.asSingleName()) else null
        }

        @JvmStatic
        fun probeSuspended(frame: Resumable<*>) {
        }
    }
}
