// Part of the awesome-app-rating stand-in, under the short name the project calls it by:
// p = the "awesome_app_rate" preferences the rating dialog keeps its counts and answers in.
package androidx.activity

import android.content.Context
import android.content.SharedPreferences

object k_2 {
    @JvmStatic
    fun p(context: Context): SharedPreferences =
        context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)
}
