// Stand-in for textsurface's TextSurface (su.levenetc.android.textsurface, not served here): a
// view that draws the texts its animations have shown and plays those animations one after
// another. The surface has a camera offset that TransSurface moves.
package su.levenetc.android.textsurface

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import su.levenetc.android.textsurface.animations.Sequential
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation

class TextSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val texts = mutableListOf<Text>()
    private var playing: ISurfaceAnimation? = null
    internal var cameraX = 0f
    internal var cameraY = 0f

    init {
        setWillNotDraw(false)
    }

    /** Stops what plays and forgets every text. */
    fun reset() {
        playing?.cancel()
        playing = null
        texts.clear()
        cameraX = 0f
        cameraY = 0f
        invalidate()
    }

    /** Plays the animations one after another. */
    fun play(vararg animations: ISurfaceAnimation) {
        playing?.cancel()
        val sequence = Sequential(*animations)
        playing = sequence
        sequence.start(this) { if (playing === sequence) playing = null }
    }

    /** Shows the text from now on (animations call this when they start on it). */
    internal fun show(text: Text) {
        if (text !in texts) texts.add(text)
        text.layout(this)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(-cameraX, -cameraY)
        for (text in texts) {
            text.layout(this)
            text.draw(canvas)
        }
        canvas.restore()
    }
}
