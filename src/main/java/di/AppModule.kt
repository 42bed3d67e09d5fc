/*
 * Adds one definition for the App instance to the module it is given. The definition's provider
 * always returns the constructor's app. The definition is wrapped into a factory, which is
 * registered again under Context and under Application.
 */
package di

import android.app.Application
import android.content.Context

import app.utils.d_2

import com.google.android.gms.internal.ads.c7_2

import rocks.tommylee.apps.zen.App

class AppModule(private val app: App) : (qk.a_2) -> Unit {
    // Registers the application as a singleton, also bound to Context and Application.
    override fun invoke(module: qk.a_2) {
        val definition = nk.a_2(
            tk.a_2.c,
            Application::class,
            null,
            { app },
            1
        )
        val factory = c7_2.b(definition, module)
        if (module.a) {
            module.b(factory)
        }
        val secondaryTypes = arrayOf(
            Context::class,
            Application::class
        )
        // Records the extra types on the definition, then registers each one against the same
        // factory that returns app.
        definition.f = definition.f + secondaryTypes
        for (type in secondaryTypes) {
            module.c(d_2.v(type, definition.c, definition.a_5), factory, true)
        }
    }
}
