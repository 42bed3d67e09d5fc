/*
 * Collects unrelated static helpers and one class that implements several interfaces. The
 * companion holds shared instances, attribute id arrays and static functions. Those functions
 * build annotation proxies, turn delivery periods into unique work names, and pick an
 * image-loading Registry's mappers, decoders and fetchers. They also compare Bundles deeply, remap
 * small integer codes and send JavaScript strings to a web view. The instance methods read flags,
 * parse scaled points from JSON tokens, finish a session and create Signature objects.
 */
package itemlistener

import android.os.Bundle
import androidx.activity.k_2
import annotationproxy.AnnotationClassFunction
import annotationproxy.AnnotationInvocationHandler
import annotationproxy.AnnotationMethodsFunction
import annotationproxy.AnnotationValuesFunction
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.google.android.gms.internal.ads.dx1
import com.google.android.gms.internal.ads.fb0
import com.google.android.gms.internal.ads.jv
import com.google.android.gms.internal.ads.pl0
import com.google.android.gms.internal.ads.vc0
import com.google.android.gms.internal.ads.y40
import com.google.android.gms.internal.ads.zd1
import com.google.android.gms.internal.measurement.u9_2
import core.LazyValue
import core.Pairing
import decoding.Decoder
import fetching.Fetcher
import imageloading.Loader
import imageloading.Registry
import java.lang.reflect.Array
import java.lang.reflect.Proxy
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import json.JsonReadException
import json.JsonTokenReader
import mapping.Mapper
import measurement.FlagDefaults
import measurement.FlagSupplier
import model.ScaleValues
import objects.Equality
import org.json.JSONObject
import parsing.ScaledValueParser
import rocks.tommylee.apps.zen.R
import schedule.DeliveryPeriod
import session.Session
import source.DataSource
import state.StateHolder
import utils.Tracker

/**
 * The class has no instance fields, so every instance created in the companion behaves the same.
 */
open class MiscHelpers() : dx1, pl0, zd1, FlagSupplier, ScaledValueParser {

    constructor(value: Int) : this()

    companion object {
        @JvmField
        var sharedLoader: Loader? = null

        @JvmField
        val decoderInstance = MiscHelpers()

        @JvmField
        val fetcherInstance = MiscHelpers()

        @JvmField
        val mapperInstance = MiscHelpers()

        @JvmField
        val pipeline = vc0(5)

        @JvmField
        val cacheFactory = fb0(4)

        @JvmField
        val dotsAttrs = intArrayOf(
            R.attr.dot_drawable, R.attr.dot_drawable_unselected, R.attr.dot_height,
            R.attr.dot_margin, R.attr.dot_tint, R.attr.dot_width,
            R.attr.dots_animator, R.attr.dots_animator_reverse, R.attr.dots_gravity,
            R.attr.dots_orientation
        )

        @JvmField
        val stateHolder = StateHolder()

        @JvmField
        val drawerAttrs = intArrayOf(
            R.attr.materialDrawerDrawCircularShadow, R.attr.materialDrawerMaskDrawable,
            R.attr.materialDrawerSelectorOnPress
        )

        @JvmField
        val signatureProvider = MiscHelpers()

        @JvmField
        val pointParser = MiscHelpers()

        @JvmField
        val emptyErrorMapper = MiscHelpers()

        @JvmField
        val tracker = Tracker()

        // Builds a dynamic proxy that implements the annotation interface and is defined in that
        // interface's own class loader. Every method call on the proxy goes to
        // AnnotationInvocationHandler, which gets the method list, the value map and the two
        // LazyValue-wrapped functions.
        @JvmStatic
        fun createProxy(annotationClass: Class<*>, methods: List<*>, values: Map<*, *>): Any {
            val methodsFunction = AnnotationMethodsFunction(annotationClass, methods, values)
            val valuesLazy = LazyValue(AnnotationValuesFunction(values))
            val classLazy = LazyValue(AnnotationClassFunction(annotationClass, values))
            return Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                AnnotationInvocationHandler(annotationClass, classLazy, valuesLazy, methodsFunction, values)
            ) as Any
        }

        @JvmStatic
        fun workNameForTag(tag: DeliveryPeriod): String = when (tag.ordinal) {
            0 -> "NAME_UNIQUE_WORK_NOTIFICATION_MORNING"
            1 -> "NAME_UNIQUE_WORK_NOTIFICATION_AFTERNOON"
            2 -> "NAME_UNIQUE_WORK_NOTIFICATION_EVENING"
            3 -> "NAME_UNIQUE_WORK_NOTIFICATION_EMERGENCY"
            else ->
            throw NoWhenBranchMatchedException()

        }

        @JvmStatic
        fun <Data : Any> mapData(registry: Registry, data : Data): Any {
            var mappedData: Any = data
            registry.mappers.forEach { entry ->
                val pair = entry as Pairing
                val typedMapper = pair.first as Mapper
                val type = pair.second as Class<*>
                if (type.isAssignableFrom(mappedData::class.java) && typedMapper.handles(mappedData)) {
                    mappedData = typedMapper.map(mappedData)
                }
            }
            return mappedData
        }

        @JvmStatic
        fun findDecoder(registry: Registry, mappedData: Any, source: DataSource, mimeType: String?): Decoder<out Any> =
            registry.decoders.firstOrNull { it.handles(source) }
                ?: error("Unable to decode data. No decoder supports: $mappedData")


        @JvmStatic
        fun findFetcher(registry: Registry, mappedData: Any): Fetcher {
            val fetcherPair =
                registry.fetchers.firstOrNull { entry ->
                    val pair = entry as Pairing
                    val typedFactory = pair.first as Fetcher
                    val typedType = pair.second as Class<*>
                    typedType.isAssignableFrom(mappedData::class.java) && typedFactory.handles(mappedData)
                } as Pairing?
            val fetcherFactory = fetcherPair?.first as Fetcher?
            return fetcherFactory ?: error("Unable to fetch data. No fetcher supports: $mappedData")
        }

        /**
         * Returns whether the layout has visible buttons or its checkbox prompt passes [k_2.u]; false for a null layout.
         */
        @JvmStatic
        fun hasVisibleContent(layout: DialogActionButtonLayout?): Boolean {
            return layout != null
                    && (layout.visibleButtons.isNotEmpty()
                    || k_2.u(layout.checkBoxPrompt))
        }

        @JvmStatic
        fun mapFlag(androidFlag: Int) = when(androidFlag) {
            0 -> 1
            1 -> 2
            1000 -> 1001
            else -> 0
        }

        // Deep comparison of two bundles, including nested bundles and arrays
        @JvmStatic
        fun bundlesEqual(first: Bundle?, second: Bundle?): Boolean {
            // Two nulls count as equal, but exactly one null does not.
            if (first == null || second == null) {
                return first == null && second == null
            }

            // Comparing sizes first lets the loop walk only the first bundle's keys: with equal
            // counts, if every key of first is in second, the key sets match.
            if (first.size() != second.size()) {
                return false
            }

            return first.keySet().all { key ->
                when {
                    !second.containsKey(key) -> false
                    first[key] == null || second[key] == null -> first[key] == null && second[key] == null
                    first[key] is Bundle -> bundlesEqual(first.getBundle(key), second.getBundle(key))
                    // Arrays are compared element by element through reflection, which covers
                    // primitive and object arrays alike. Plain == would compare references, so two
                    // separate intArrayOf(1, 2) values would differ, but this branch finds them
                    // equal. The lengths must match and the second value must also be an array.
                    first[key]?.javaClass?.isArray == true -> {
                        val firstArray = first[key] as Any
                        val secondArray = second[key] as Any
                        val arrayLength = Array.getLength(firstArray)
                        if (!secondArray.javaClass.isArray || arrayLength != Array.getLength(secondArray)) {
                            false
                        } else {
                            (0 until arrayLength).all { Equality.areEqual(Array.get(firstArray, it), Array.get(secondArray, it)) }
                        }
                    }
                    else -> first[key] == second[key]
                }
            }
        }

        @JvmStatic
        fun shiftIndex(index: Int): Int {
            return when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 0
            }
        }

        /**
         * Sends an AFMA event with its parameters to the given [jv] and logs the script.
         */
        @JvmStatic
        fun dispatchAfmaEvent(
            webView: jv, message: String, params: JSONObject
        ) {
            // With message m and params {"a":1} the script is (window.AFMA_ReceiveMessage ||
            // function() {})('m',{"a":1}); the fallback no-op function keeps the call from failing
            // when the receiver is not defined on the page.
            val paramsString = params.toString()
            val js = "(window.AFMA_ReceiveMessage || function() {})('$message',$paramsString);"
            y40.b("Dispatching AFMA event: $js")

            webView.h(js)
        }

        /**
         * Invokes a JavaScript function in the given [jv] JavaScript engine.
         */
        @JvmStatic
        fun dispatchJsEvent(
            webView: jv, jsFunction: String, arguments: String
        ) {
            // Joins the strings without quoting, so arguments must already be valid JavaScript: f
            // with 1,2 gives f(1,2);.
            val js = "$jsFunction($arguments);"
            webView.h(js)
        }
    }

    override fun get(): Any? {
        // Reading the field initializes the defaults class
        @Suppress("UNUSED_VARIABLE")
        val defaults = FlagDefaults.all
        return u9_2.x.zza_4().F()
    }

    @Throws(JsonReadException::class)
    override fun readPoint(reader: JsonTokenReader, scale: Float): Any {
        val readInTab = reader.peekToken() == 1
        if (readInTab) {
            reader.beginArray()
        }
        val x: Float = reader.nextDouble().toFloat()
        val y: Float = reader.nextDouble().toFloat()
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (readInTab) {
            reader.endArray()
        }
        return ScaleValues(x / 100 * scale, y / 100 * scale)
    }

    override fun e_4(error: Any?): Any {
        @Suppress("UNUSED_VARIABLE")
        val exception = error as Exception?
        return ""
    }

    override fun e(session: Any?) {
        val target = session as Session
        target.finish()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun g(algorithm: String, provider: Provider?): Any {
        return if(null == provider) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
    }
}
