package strings

import app.ui.viewer.capitalizeWords as capitalizeEachWord

/**
 * Forwards unchanged to the viewer package's capitalizeWords, imported under another name.
 */
fun String.capitalizeWords() = capitalizeEachWord()
