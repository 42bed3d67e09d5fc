package rocks.tommylee.apps.zen

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric's runner, with the content providers of the manifest installed before the
 * Application starts, as Android does (FirebaseInitProvider, androidx.startup's WorkManager
 * initializer).
 */
class AppStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** Room and the repositories answer on their own threads: idles the main looper [times] times, waiting between. */
fun idleMainLooper(times: Int) = repeat(times) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** The quotes database outlives a test: its bookmarks go, as other tests count them; then Koin stops. */
fun removeBookmarksAndStopKoin() {
    val quotes = org.koin.core.context.GlobalContext.get().get<app.collections2.QuoteRepository>()
    kotlinx.coroutines.runBlocking { quotes.bookmarked().forEach { quotes.removeBookmark(it.quoteId) } }
    org.koin.core.context.stopKoin()
}

/**
 * Taps the undo snackbar's action once [bookmarks] bookmarks are left stored. The snackbar times
 * out on the looper's clock, which each animation frame moves on, so the looper runs only until
 * the snackbar shows.
 */
fun tapUndoOnceStored(activity: android.app.Activity, bookmarks: Int) {
    val quotes = org.koin.core.context.GlobalContext.get().get<app.collections2.QuoteRepository>()
    while (kotlinx.coroutines.runBlocking { quotes.bookmarked() }.size > bookmarks) Thread.sleep(10)
    val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
    repeat(100) { if (activity.findViewById<android.view.View>(R.id.snackbar_action) == null) looper.runOneTask() }
    activity.findViewById<android.view.View>(R.id.snackbar_action)!!.performClick()
}
