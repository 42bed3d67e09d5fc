package bj

/**
 * The line splitter that the kinetic typography's convertQuote builds with only an option (its
 * caller holds no pattern, and none is supplied here): b splits a text into its lines, at each
 * line end.
 */
class d_2(val option: RegexOption) {
    fun b(input: CharSequence): List<String> = input.lines()
}
