package app.font

/**
 * Specification of different styles for a font
 */
data class FontStyles(
    /**
     * Primary font
     */
    val primary: FontDefinition,
    /**
     * Secondary font
     */
    val secondary: FontDefinition,
)
