/*
 * Carries a failed h together with an optional drawable and the throwable. a() and b() hand the
 * drawable and request to code working with the i_2 base type. equals and hashCode also compare
 * the throwable, not just the request.
 */
package imagerequest

import android.graphics.drawable.Drawable
import imagerequest.h
import imagerequest.i_2

/** The result of executing an [h] when the request failed. */
class ErrorResult(
    val drawable: Drawable?,
    val request: h,

    /** The reason for why [request] failed. */
    val throwable: Throwable
) : i_2() {

    /**
     * Returns the stored drawable unchanged, null included.
     */
    override fun a(): Drawable? {
        return drawable
    }

    override fun b(): h {
        return request
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

        if (drawable != other.drawable) return false
        if (request != other.request) return false
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorResult(drawable=$drawable, request=$request, throwable=$throwable)"
    }
}
