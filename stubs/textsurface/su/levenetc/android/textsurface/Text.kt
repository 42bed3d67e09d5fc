// Stand-in for textsurface's Text (su.levenetc.android.textsurface, not served here): one line
// of text placed on the surface or beside another Text, with the state its animations change
// (alpha, 3D rotation, reveal clip).
package su.levenetc.android.textsurface

import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import su.levenetc.android.textsurface.contants.Align

class Text internal constructor(
    val value: String,
    private val sizeSp: Float,
    private val align: Int,
    private val alignText: Text?
) {
    /**
     * A fresh anti-aliased paint in the default colour, unlike textsurface, whose Text draws with
     * the paint set on its builder.
     */
    internal val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    internal val bounds = RectF()
    internal var alpha = 255
    internal var rotationX = 0f
    internal var rotationY = 0f
    internal var rotationPivotX = 0f
    internal var rotationPivotY = 0f
    internal var clip: Path? = null
    private val camera = Camera()
    private val matrix = Matrix()

    /** Places this text: at the surface centre, or beside its reference text by the align flags. */
    internal fun layout(surface: TextSurface) {
        paint.textSize = sizeSp * surface.resources.displayMetrics.scaledDensity
        val width = paint.measureText(value)
        val height = paint.fontSpacing
        val reference = alignText
        var left: Float
        var top: Float
        if (reference == null || align and Align.SURFACE_CENTER != 0) {
            left = (surface.width - width) / 2f
            top = (surface.height - height) / 2f
        } else {
            reference.layout(surface)
            val other = reference.bounds
            left = other.left
            top = other.top
            if (align and Align.CENTER_OF != 0) {
                left = other.centerX() - width / 2f
                top = other.centerY() - height / 2f
            }
            if (align and Align.LEFT_OF != 0) left = other.left - width
            if (align and Align.RIGHT_OF != 0) left = other.right
            if (align and Align.TOP_OF != 0) top = other.top - height
            if (align and Align.BOTTOM_OF != 0) top = other.bottom
        }
        bounds.set(left, top, left + width, top + height)
    }

    internal fun draw(canvas: Canvas) {
        if (alpha <= 0) return
        canvas.save()
        if (rotationX != 0f || rotationY != 0f) {
            camera.save()
            camera.rotateX(rotationX)
            camera.rotateY(rotationY)
            camera.getMatrix(matrix)
            camera.restore()
            matrix.preTranslate(-rotationPivotX, -rotationPivotY)
            matrix.postTranslate(rotationPivotX, rotationPivotY)
            canvas.concat(matrix)
        }
        clip?.let { canvas.clipPath(it) }
        paint.alpha = alpha
        canvas.drawText(value, bounds.left, bounds.top - paint.ascent(), paint)
        canvas.restore()
    }
}
