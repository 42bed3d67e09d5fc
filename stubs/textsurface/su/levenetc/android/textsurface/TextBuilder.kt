// Stand-in for textsurface's TextBuilder (su.levenetc.android.textsurface, not served here).
package su.levenetc.android.textsurface

import su.levenetc.android.textsurface.contants.Align

/**
 * Unlike textsurface's builder, no paint, colour or alpha can be set, so texts use a default
 * paint.
 */
class TextBuilder private constructor(private val value: String) {
    private var size = 14f
    private var align = Align.SURFACE_CENTER
    private var alignText: Text? = null

    /** Text size in sp. */
    fun setSize(size: Float): TextBuilder = apply { this.size = size }

    fun setPosition(align: Int): TextBuilder = apply { this.align = align; alignText = null }

    fun setPosition(align: Int, alignText: Text): TextBuilder = apply {
        this.align = align
        this.alignText = alignText
    }

    fun build(): Text = Text(value, size, align, alignText)

    companion object {
        @JvmStatic
        fun create(value: String): TextBuilder = TextBuilder(value)
    }
}
