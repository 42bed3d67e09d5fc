package app.coil.memory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import size.Size

/** The key for an entry in the memory caches. */
sealed class MemoryCacheKey : Parcelable {

    /**
     * As a data class, two keys are equal only when base, transformations, size and parameters all
     * match.
     */
    @Parcelize
    internal data class Complex(
        val base: String,
        val transformations: List<String>,
        val size: Size?,
        val parameters: Map<String, String>
    ) : MemoryCacheKey()
}
