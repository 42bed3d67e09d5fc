package pause.content

/** What the pause page shows: a Lottie asset path and a phrase. */
data class PauseContent(
    val animationPath: String = "",
    val text: String = ""
)
