package app.font

/**
 * Defines the specification for a font
 */
data class FontDefinition(
    /** Font family to use */
    val fontFamily: String,
    /** TextView fontSize in sp */
    val fontSize: Float,
    /** Whether the font is italic */
    val isItalic: Boolean,
    /** Font weight defined as 400, 700, 900, etc. */
    val weight: Int?,
    /** Text alignment */
    val alignment: String,
) {
    /**
     * For callers without a weight; fills in 400 as the weight.
     */
    constructor(fontFamily: String, fontSize: Float, isItalic: Boolean, alignment: String) : this(
        fontFamily,
        fontSize,
        isItalic,
        400,
        alignment
    )

    /** The font family under the name the font query reads. */
    val familyName: String
        get() = fontFamily
}
