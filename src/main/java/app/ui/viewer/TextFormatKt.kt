/*
 * Title-cases each space-separated word after lowercasing, e.g. "HELLO wORLD" becomes "Hello
 * World".
 */
package app.ui.viewer

import java.util.Locale

fun String.capitalizeWords() = lowercase(Locale.ROOT).split(" ").joinToString(" ") {
    it.capitalize(Locale.getDefault())
}
