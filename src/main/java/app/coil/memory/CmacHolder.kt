/*
 * Keeps three untyped slots, x, y and z, that each method casts to the type it needs, so a method
 * works only on an instance whose slots were filled for it. The cache constructor fills them for
 * getFromCaches. The key constructor stores an AES key and two subkeys, which a uses to compute a
 * CMAC tag with the cipher from getCipher. Reflection lookup, getRoot and transform read their own
 * slot contents in the same way.
 */
package app.coil.memory

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import animated.AnimatedDrawable
import bitmapresource.BitmapResource
import com.google.android.gms.internal.ads.bx1
import com.google.android.gms.internal.ads.dt1
import com.google.android.gms.internal.ads.jx1
import com.google.android.gms.internal.ads.la1
import com.google.android.gms.internal.ads.zr1
import imaging.ReferenceCounter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil
import kotlin.math.max
import options.Options
import pool.BitmapPool
import resource.Resource
import transform.Transformation
import util.Utils

/**
 * Holds three values whose meaning depends on how the instance was created: an AES-CMAC key and
 * its two subkeys, the caches read by [getFromCaches], a reflected method's return type, name and
 * parameter types, a view binding's root layout, or a bitmap pool and two transformations.
 */
internal class CmacHolder : Transformation, dt1, ViewBinding {

  private val mode: Int

  private val x: Any?

  private val y: Any?

  private val z: Any?

  constructor(mode: Int, x: Any?, y: Any?, z: Any?) {

    this.mode = mode
    this.x = x
    this.y = y
    this.z = z
  }

  constructor(referenceCounter: ReferenceCounter, strongMemoryCache: StrongMemoryCache, weakMemoryCache: WeakCache) {
      this.mode = 0
      this.x =referenceCounter
      this.y  = strongMemoryCache
      this.z = weakMemoryCache
  }

  /** Creates a new AES-CMAC instance with the supplied key and derives its subkeys. */
  constructor( key: ByteArray) {
      this.mode = 3
    jx1.a( key.size)
    x =
        SecretKeySpec(
            key, "AES")
    val cipher: Cipher = getCipher()
    cipher.init(Cipher.ENCRYPT_MODE, x as Key?)
    // The first subkey is derived from the encryption of a 16-byte zero block, and the second
    // subkey is derived from the first.
    val b = Utils.deriveSubkey(cipher.doFinal(ByteArray(16)))
    y = b
    z = Utils.deriveSubkey(b)
  }

  /**
   * A null key returns null; otherwise the strong cache is tried before the weak one, and a hit
   * increments its bitmap's count in the reference counter.
   */
  fun getFromCaches(key: MemoryCacheKey?): MemoryCache.Value? {
      return if (key != null) {
          ((y as StrongMemoryCache).get(key) ?: (z as WeakCache).get(key))?.also { value ->
              (x as ReferenceCounter).increment(value.bitmap)
          }
      } else {
          null
      }
  }

  override fun a(outputSize: Int, data: ByteArray): ByteArray {
    if (outputSize > 16) {
      throw InvalidAlgorithmParameterException("outputLength too large, max is 16 " + "bytes")
    }
    val mac = getCipher()
    mac.init(Cipher.ENCRYPT_MODE, x as SecretKey?)
    // The block count is at least one: 20 or 32 bytes give 2 blocks, and empty data gives 1.
    val n = max(1, ceil(data.size / 16.0).toInt())
    val lastBlock: ByteArray
    // A full final block is combined with the first subkey; a short or empty one is padded and
    // combined with the second subkey.
    if (n * 16 == data.size) {
      lastBlock = la1.x(
          (n - 1) * 16, 0, 16, data, y as ByteArray)
    } else {
      val partialBlock = Arrays.copyOfRange(data, (n - 1) * 16, data.size)
      val partialSize = partialBlock.size
      if (partialSize >= 16) {
        throw IllegalArgumentException("x must be smaller than a block.")
      }
      val paddedData = Arrays.copyOf(partialBlock, 16)
      // Padding puts byte -128 right after the data and leaves the rest zero, so 4 leftover bytes
      // put it at index 4.
      paddedData[partialSize] = (-128).toByte()
      lastBlock = la1.w(paddedData, z as ByteArray)
    }
    // Starts as a zero block and carries each encrypted block into the next, over every block but
    // the last.
    var tempBlock = ByteArray(16)
    for (i in 0 until n - 1) {
      tempBlock = mac.doFinal(la1.x(0, i * 16, 16, tempBlock, data))
    }
    return Arrays.copyOf(mac.doFinal(la1.w(lastBlock, tempBlock)), outputSize)
  }

  fun findMethod(cls: Class<*>): Method? {
    // A null name, or a missing, non-public or wrongly typed method, gives null; null parameter
    // types search for a method with no arguments, and a null return type skips the type check.
    val methodName: String = (y as String?) ?: return null

    //Search for the method on the class
    var method: Method? = null
    try {
      method = cls.getMethod(methodName, *((z as Array<Class<*>>?) ?: emptyArray()))
    } catch (ex: NoSuchMethodException) {
    }
    if (method == null || method.modifiers and Modifier.PUBLIC == 0) {
      //no such method or not a public one
      return null
    }
    val retType: Class<*>? = x as Class<*>?
    if (retType != null && !retType.isAssignableFrom(method.returnType)) {
      return null
    }
    return method
  }

  fun getConstraintLayout(): ConstraintLayout {
    return x as ConstraintLayout
  }

  @Throws(Exception::class)
  fun invokeMethod(context: Any, vararg args: Any?): Any? {
    // A rejected method raises AssertionError, as does an access failure; errors thrown by the
    // method itself propagate inside InvocationTargetException.
    val method: Method = findMethod(context.javaClass)
        ?: throw AssertionError("Method $y not supported for object $context")
    try {
      return method.invoke(context, *args)
    } catch (e: IllegalAccessException) {
      throw AssertionError("Unexpectedly could not call: $method").apply { initCause(e) }
    }
  }

  @Throws(Exception::class)
  fun invokeMethodVoid(context: Any, vararg args: Any?) {
    // A missing method ends the call quietly; RuntimeExceptions thrown inside the method are
    // rethrown unwrapped, and any other thrown exception is wrapped in an AssertionError.
    val method: Method = findMethod(context.javaClass) ?: return
    try {
      method.invoke(context, *args)
    } catch (e: IllegalAccessException) {
    } catch (e: InvocationTargetException) {
      val targetException = e.targetException
      if (targetException is RuntimeException) {
        throw targetException
      }
      throw AssertionError("Unexpected exception").apply { initCause(targetException) }
    }
  }

  override fun getRoot(): View {
    return getConstraintLayout();
  }

  override fun transform(input: Resource<Drawable?>, options: Options): Resource<*>? {
      val drawable = input.get()
          // Bitmap drawables are wrapped in a pool-backed resource for the y transformation,
          // animated ones go to z unchanged, and anything else, null included, gives null.
          return when (drawable) {
              is BitmapDrawable -> ((y as Transformation)).transform(
                  BitmapResource.obtain(drawable.bitmap, x as BitmapPool), options)
              is AnimatedDrawable -> ((z as Transformation)).transform(input, options)
              else -> null
          }
      }

  companion object {

    @Throws(GeneralSecurityException::class)
    fun getCipher(): Cipher {
      // Throws before any cipher is made when zr1.q(1) is false.
      if (!zr1.q(1)) {
        throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
      }
      return bx1.e.a("AES/ECB/NoPadding") as Cipher
    }
  }
}
