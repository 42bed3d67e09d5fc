/*
 * One class stands in for several unrelated objects, chosen by the constructor that built it: each
 * constructor fills kind, first, second and third with different types, and each method casts
 * those fields to the types its own constructor stored. A method called on an instance from
 * another constructor throws ClassCastException. Only toString checks kind.
 */
package app.common

import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import app.ads.Request
import app.bind.Applicable
import app.di.KoinContext
import app.dispatch.Logger
import logging2.LogLevel
import di.provider.SingleProvider
import com.google.android.gms.internal.ads.af1
import com.google.android.gms.internal.ads.bc1
import com.google.android.gms.internal.ads.dc1
import com.google.android.gms.internal.ads.ff1
import com.google.android.gms.internal.ads.gc1
import com.google.android.gms.internal.ads.j62
import com.google.android.gms.internal.ads.jy
import com.google.android.gms.internal.ads.m1_2
import com.google.android.gms.internal.ads.m50
import com.google.android.gms.internal.ads.ob1
import com.google.android.gms.internal.ads.rm0
import com.google.android.gms.internal.ads.uo
import com.google.android.gms.internal.ads.vv
import com.google.android.gms.internal.ads.wv
import com.google.android.gms.internal.ads.y40
import com.google.android.gms.internal.ads.yp1
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Library internals moved out of DynamicHolder (kept out of the build; copies of library code
 * that R8 merged into it): kind 0 is Navigation's NavDeepLinkRequest (toString), 4 an AdMob
 * mediation config, 5 an ads byte[]-keyed map, 8 Koin's InstanceRegistry (createEagerInstances),
 * zza the ads JS engine's failed-load handler. Its Intent constructor sets the kind 0
 * fields directly.
 */
class DynamicLibraryHolder : m50, Applicable, rm0 {

    /**
     * Set to 0, 4, 5 or 8 by the constructors; toString formats kind 0 as a deep link and uses
     * Object's string for all others.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    @JvmField
    val third: Any?

    constructor(intent: Intent) {
        kind = 0
        first = intent.data
        second = intent.action
        third = intent.type
    }

    /**
     * With no adapter class name given, second falls back to the AdMob adapter class name.
     */
    constructor(an: gc1, mediationAdRequest: bc1, adapterClassName: String?) {
        kind = 4
        first = an
        third = mediationAdRequest
        second = adapterClassName ?: "com.google.ads.mediation.admob.AdMobAdapter"
    }

    constructor(clazz: Class<*>) {
        kind = 5
        first = ConcurrentHashMap<Any, Any>()
        this.third = clazz
    }

    constructor(koinContext: KoinContext) {
        kind = 8
        first = koinContext
        second = ConcurrentHashMap<Any, Any>()
        third = hashSetOf<SingleProvider<*>>()
    }

    /**
     * Each provider in third gets one get call with a context built from the KoinContext and its
     * root scope; the set is cleared afterwards even when it was already empty, so a second call
     * does nothing.
     */
    fun createEagerInstances() {
        val instances = third as HashSet<*>
        if (instances.isNotEmpty()) {
            val koinContext = first as KoinContext
            val koin = koinContext.logger
            val logLevel = LogLevel.DEBUG
            if (koin.isEnabled(logLevel)) {
                koin.log("Creating eager instances ...")
            }
            val instanceContext = ob1(koinContext, koinContext.koin.rootScope)
            instances.iterator().forEach { (it as SingleProvider<*>).get(instanceContext) }
        }
        instances.clear()
    }

    /**
     * A RemoteException is caught and only y40.g(6) runs, so the caller never sees it.
     */
    override fun c(p: Request) {
        try {
            (first as jy).u(p.toInternal())
        } catch (e: RemoteException) {
            y40.g(6)
        }
    }

    fun getInnerConfig(): dc1 {
        return (first as gc1).b.x as dc1
    }

    override fun applyTo(target: Any) {
        (target as j62).o(second as m1_2)
    }

    /**
     * Lookup uses yp1(key) rather than the array, since arrays hash by identity; an absent key
     * gives an empty list, never null.
     */
    fun findByKey(key: ByteArray): List<Any?> {
        return (first as ConcurrentMap<Any, Any>)[yp1(key)] as List<Any?>? ?: emptyList<Any?>()
    }

    override fun toString(): String = when (kind) {
        0 -> {
            val sb = StringBuilder("NavDeepLinkRequest{")
            // Each part appears only when non-null: an action "VIEW" with no uri or type gives
            // "NavDeepLinkRequest{ action=VIEW }".
            if (first != null) {
                sb.append(" uri=")
                sb.append((first as Uri?).toString())
            }
            if (second != null) {
                sb.append(" action=")
                sb.append(second as String?)
            }
            if (third != null) {
                sb.append(" mimetype=")
                sb.append(third as String?)
            }
            sb.append(" }")
            sb.toString()
        }
        else ->
            super.toString()
    }

    /**
     * Under the engine's lock a, g becomes 1 and first's h runs; only when uo.d.d() is true and
     * the engine has an e does the request in second get l(false) and its i() go to e.b.
     */
    override fun zza() {
        val engine = third as wv
        synchronized(engine.a) {
            engine.g = 1
            Logger.log("Failed loading new engine. Marking new engine destroyable.")
            (first as vv).h()
            if (uo.d.d() as Boolean) {
                val e: ff1? = engine.e
                if (e != null) {
                    val request = second as af1
                    request.l(false)
                    e.b(request.i())
                }
            }
        }
    }

}
