/*
 * Wraps a string with Pattern.quote so that any regex metacharacters in it match literally.
 */
package app.collections2

import java.util.regex.Pattern

object QuotePattern : Function1<String, String> {
	override operator fun invoke(
		p1: String
	): String {
		return Pattern.quote(
			p1
		)
	}
}
