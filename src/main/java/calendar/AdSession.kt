/*
 * Reuses four untyped slots (root, impressionData, loader and secondaryLoader), and what each slot
 * means depends on which constructor filled it. The kind-1 constructor puts lock objects in root
 * and impressionData, so each getOrCreate method builds its dw at most once under its own lock.
 * Other kinds hold four date formatters instead. create checks the owner and type combination
 * before storing it, while getRoot and zza cast the slots to fixed types and throw if the instance
 * was built another way.
 */
package calendar

import android.content.Context
import android.view.View
import binding.HasRootView
import com.google.android.gms.internal.ads.ae1
import com.google.android.gms.internal.ads.ag1
import com.google.android.gms.internal.ads.b50
import com.google.android.gms.internal.ads.bc1
import com.google.android.gms.internal.ads.dw
import com.google.android.gms.internal.ads.ff1
import com.google.android.gms.internal.ads.gc1
import com.google.android.gms.internal.ads.gz0
import com.google.android.gms.internal.ads.kp
import com.google.android.gms.internal.ads.l21
import com.google.android.gms.internal.ads.pn_2
import com.google.android.gms.internal.ads.xf1
import com.google.android.gms.internal.ads.zf1
import com.google.android.gms.internal.ads.zzfci
import com.google.android.material.card.MaterialCardView
import settings.AdsSettings
import java.text.SimpleDateFormat
import java.util.Locale

class AdSession : ae1, HasRootView {

	companion object {

		/**
		 * Checks the impression owner against the impression and creative types before creating an instance.
		 */
		@JvmStatic
		fun create(
			impressionType: xf1,
			creativeType: zf1,
			owner: ag1,
			creativeOwner: ag1
		): AdSession {
			// NONE is checked first, so a NONE owner fails with this message even when the types
			// are also invalid.
			return if (owner == ag1.NONE) {
				throw IllegalArgumentException("Impression owner is none")
			} else if (
				impressionType == xf1.DEFINED_BY_JAVASCRIPT
				&& owner == ag1.NATIVE
			) {
				throw IllegalArgumentException(
					"ImpressionType/CreativeType can only be defined as "
							+ "DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript"
				)
			} else if (
				creativeType == zf1.DEFINED_BY_JAVASCRIPT
				&& owner == ag1.NATIVE
			) {
				throw IllegalArgumentException(
					"ImpressionType/CreativeType can only be defined as "
							+ "DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript"
				)
			} else AdSession(impressionType, creativeType, owner, creativeOwner)
		}
	}

	// Kind 1 creates two lock objects; any other kind creates four date formatters
	constructor(kind: Int) {
		if (kind != 1) {
			this.root = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
			this.impressionData = SimpleDateFormat("yyyy", Locale.getDefault())
			this.loader = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
			this.secondaryLoader = SimpleDateFormat("MMMM", Locale.getDefault())
		} else {
			// loader and secondaryLoader stay null on this path, which lets the getOrCreate
			// methods build them on first call.
			this.root = Any()
			this.impressionData = Any()
		}
	}

	constructor(
		impressionType: xf1, creativeType: zf1,
		owner: ag1, creativeOwner: ag1
	) {
		// The types go into the loader slots, so getOrCreateLoader on such an instance finds
		// loader non-null and fails casting it to dw.
		this.loader = impressionType
		this.secondaryLoader = creativeType
		this.root = owner
		this.impressionData = creativeOwner
	}

	constructor(root: Any, impressionData: Any, loader: Any?, secondaryLoader: Any?) {
		this.root = root
		this.impressionData = impressionData
		this.loader = loader
		this.secondaryLoader = secondaryLoader
	}

	@JvmField
	val root: Any
	@JvmField
	val impressionData: Any
	@JvmField
	var loader: Any? = null
	@JvmField
	var secondaryLoader: Any? = null

	fun getOrCreateLoader(
		context: Context,
		config: b50,
		options: ff1
	): dw {
		// The null check and the assignment share the lock on root, so concurrent callers get the
		// same dw; the application context is used when present, otherwise the given context.
		synchronized(root) {
			if (loader == null) {
				dw.b
				loader = dw(
					context.applicationContext ?: context, config,
					AdsSettings.instance.flags.get(pn_2.a) as String, options
				)
			}

			return loader as dw
		}
	}

	fun getOrCreateSecondaryLoader(
		context: Context,
		config: b50,
		options: ff1
	): dw {
		// Same pattern as getOrCreateLoader but locked on impressionData, so the two loaders never
		// block each other; its string comes from kp.a.d() rather than the settings flag.
		synchronized(impressionData) {
			if (secondaryLoader == null) {
				secondaryLoader = dw(
					context.applicationContext ?: context,
					config, kp.a.d() as String, options
				)
			}

			return secondaryLoader as dw
		}
	}

	/**
	 * Works only when root holds a MaterialCardView; otherwise the cast throws ClassCastException.
	 */
	override fun getRoot(): View? = root as MaterialCardView

	@Throws(zzfci::class)
	override fun zza() {
		// Expects the four-argument constructor to have stored these exact types; a null or
		// mismatched slot makes its cast throw before handler.b.a runs.
		val handler = root as l21
		val request = impressionData as gc1
		val response = loader as bc1
		val listener = secondaryLoader as gz0
		handler.b.a(request, response, listener)
	}
}
