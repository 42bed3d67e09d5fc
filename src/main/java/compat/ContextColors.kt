package compat

import android.content.Context

/** Context colors under the names their callers use. */
object ContextColors {
    object Api23 {
        fun getColor(context: Context, id: Int): Int = context.getColor(id)
    }
}
