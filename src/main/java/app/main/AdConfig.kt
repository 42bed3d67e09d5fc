package app.main

/** Whether the main screen shows its banner. */
data class AdConfig(val showAds: Boolean) {
    val toShow: Boolean
        get() = showAds
}

/** An ad decision handed out once: a second read gives null. */
class AdConfigEvent(private val content: AdConfig) {
    private var handled = false

    fun getContentIfNotHandled(): AdConfig? {
        if (handled) return null
        handled = true
        return content
    }
}
