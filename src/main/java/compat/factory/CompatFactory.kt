/*
 * Chooses a RandomSource from the Android SDK level: levels below 24 get the fallback source, and
 * all other cases get the thread-local source.
 */
package compat.factory

import kg.PlatformSupport
import rg.FallbackRandomSource
import rg.RandomSource
import random.ThreadLocalRandomSource

open class CompatFactory : PlatformSupport() {

    object SdkVersion {

        /**
         * This is null off Android, when reflection throws, or when the field is not positive, and
         * create() then picks the thread-local source.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    final override fun create(): RandomSource {
        return if (SdkVersion.sdkInt != null && SdkVersion.sdkInt < 24) {
            FallbackRandomSource()
        } else {
            ThreadLocalRandomSource()
        }
    }
}
