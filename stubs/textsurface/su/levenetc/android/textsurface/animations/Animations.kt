// Stand-in for textsurface's animations (su.levenetc.android.textsurface, not served here):
// timed animations of one Text (3D rotation in, reveal through a shape, moving the surface's
// camera to it), a pause, and sets that run animations one after another or together.
package su.levenetc.android.textsurface.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.RectF
import su.levenetc.android.textsurface.Text
import su.levenetc.android.textsurface.TextSurface
import su.levenetc.android.textsurface.contants.Direction
import su.levenetc.android.textsurface.contants.TYPE
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation

/** Runs [onFrame] with the progress 0..1 over [duration] ms, then calls the end callback. */
abstract class TimedAnimation(override val duration: Int) : ISurfaceAnimation {
    private var animator: ValueAnimator? = null

    protected abstract fun onStart(surface: TextSurface)

    protected abstract fun onFrame(surface: TextSurface, progress: Float)

    override fun start(surface: TextSurface, onEnd: () -> Unit) {
        onStart(surface)
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration.toLong())
        valueAnimator.addUpdateListener {
            onFrame(surface, it.animatedValue as Float)
            surface.invalidate()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) onEnd()
            }
        })
        animator = valueAnimator
        valueAnimator.start()
    }

    override fun cancel() {
        animator?.cancel()
        animator = null
    }
}

/** Waits [duration] ms. */
class Delay private constructor(duration: Int) : TimedAnimation(duration) {
    override fun onStart(surface: TextSurface) = Unit

    override fun onFrame(surface: TextSurface, progress: Float) = Unit

    companion object {
        @JvmStatic
        fun duration(duration: Int): Delay = Delay(duration)
    }
}

/** Runs the animations together (PARALLEL) or one after another (SEQUENTIAL). */
open class AnimationsSet(private val type: TYPE, vararg animations: ISurfaceAnimation) : ISurfaceAnimation {
    private val animations = animations.toList()
    private var running = listOf<ISurfaceAnimation>()

    override val duration: Int
        get() = if (type == TYPE.SEQUENTIAL) animations.sumOf { it.duration } else animations.maxOfOrNull { it.duration } ?: 0

    override fun start(surface: TextSurface, onEnd: () -> Unit) {
        if (animations.isEmpty()) {
            onEnd()
            return
        }
        if (type == TYPE.PARALLEL) {
            var left = animations.size
            running = animations
            animations.forEach { it.start(surface) { if (--left == 0) onEnd() } }
        } else {
            startAt(0, surface, onEnd)
        }
    }

    private fun startAt(index: Int, surface: TextSurface, onEnd: () -> Unit) {
        if (index == animations.size) {
            onEnd()
            return
        }
        running = listOf(animations[index])
        animations[index].start(surface) { startAt(index + 1, surface, onEnd) }
    }

    override fun cancel() {
        running.forEach { it.cancel() }
        running = emptyList()
    }
}

/** Runs the animations one after another. */
class Sequential(vararg animations: ISurfaceAnimation) : AnimationsSet(TYPE.SEQUENTIAL, *animations)

/**
 * Turns the text in from 90 degrees: about its side given by [pivot] (showFromSide), or about its
 * centre on an axis (showFromCenter, axis 1 = X, else Y) in the given direction.
 */
class Rotate3D private constructor(
    private val text: Text,
    duration: Int,
    private val pivot: Int,
    private val axisX: Boolean,
    private val sign: Float
) : TimedAnimation(duration) {
    override fun onStart(surface: TextSurface) {
        surface.show(text)
        onFrame(surface, 0f)
    }

    override fun onFrame(surface: TextSurface, progress: Float) {
        val bounds = text.bounds
        text.rotationPivotX = when (pivot) {
            1 -> bounds.left
            2 -> bounds.right
            else -> bounds.centerX()
        }
        text.rotationPivotY = when (pivot) {
            4 -> bounds.top
            8 -> bounds.bottom
            else -> bounds.centerY()
        }
        val angle = sign * 90f * (1f - progress)
        if (axisX || pivot == 4 || pivot == 8) text.rotationX = angle else text.rotationY = angle
        text.alpha = (255 * progress).toInt()
    }

    companion object {
        @JvmStatic
        fun showFromSide(text: Text, duration: Int, pivot: Int): Rotate3D =
            Rotate3D(text, duration, pivot, false, 1f)

        @JvmStatic
        fun showFromCenter(text: Text, duration: Int, direction: Direction, axis: Int): Rotate3D =
            Rotate3D(text, duration, 0, axis == 1, if (direction == Direction.COUNTER_CLOCK) -1f else 1f)
    }
}

/** Moves the surface's camera so that the text's [pivot] point comes to the surface's centre. */
class TransSurface(duration: Int, private val text: Text, private val pivot: Int) : TimedAnimation(duration) {
    private var fromX = 0f
    private var fromY = 0f

    override fun onStart(surface: TextSurface) {
        text.layout(surface)
        fromX = surface.cameraX
        fromY = surface.cameraY
    }

    override fun onFrame(surface: TextSurface, progress: Float) {
        val bounds = text.bounds
        val targetX = when (pivot) {
            1 -> bounds.left
            2 -> bounds.right
            else -> bounds.centerX()
        } - surface.width / 2f
        val targetY = when (pivot) {
            4 -> bounds.top
            8 -> bounds.bottom
            else -> bounds.centerY()
        } - surface.height / 2f
        surface.cameraX = fromX + (targetX - fromX) * progress
        surface.cameraY = fromY + (targetY - fromY) * progress
    }

    companion object {
        @JvmStatic
        fun toCenter(text: Text, duration: Int): TransSurface = TransSurface(duration, text, 0)
    }
}

/** A shape that clips a text; its size follows the progress (growing to show, shrinking to hide). */
interface IRevealShape {
    val showing: Boolean

    fun clipOf(bounds: RectF, progress: Float): Path
}

/** A circle from the text's [side] point (any other side: the centre) growing out or in. */
class Circle private constructor(private val side: Int, private val direction: Direction, override val showing: Boolean) : IRevealShape {
    override fun clipOf(bounds: RectF, progress: Float): Path {
        val x = when (side) {
            1 -> bounds.left
            2 -> bounds.right
            else -> bounds.centerX()
        }
        val y = when (side) {
            4 -> bounds.top
            8 -> bounds.bottom
            else -> bounds.centerY()
        }
        val maxRadius = Math.hypot(bounds.width().toDouble(), bounds.height().toDouble()).toFloat()
        val shown = if (showing) progress else 1f - progress
        val path = Path()
        if (direction == Direction.IN) {
            path.addRect(bounds, Path.Direction.CW)
            path.addCircle(x, y, maxRadius * (1f - shown), Path.Direction.CCW)
            path.fillType = Path.FillType.EVEN_ODD
        } else {
            path.addCircle(x, y, maxRadius * shown, Path.Direction.CW)
        }
        return path
    }

    companion object {
        @JvmStatic
        fun show(side: Int, direction: Direction): Circle = Circle(side, direction, true)

        @JvmStatic
        fun hide(side: Int, direction: Direction): Circle = Circle(side, direction, false)
    }
}

/** A rectangle that grows from the text's [side] (show) or shrinks towards it (hide). */
class SideCut private constructor(private val side: Int, override val showing: Boolean) : IRevealShape {
    override fun clipOf(bounds: RectF, progress: Float): Path {
        val shown = if (showing) progress else 1f - progress
        val rect = RectF(bounds)
        when (side) {
            2 -> rect.left = bounds.right - bounds.width() * shown
            4 -> rect.bottom = bounds.top + bounds.height() * shown
            8 -> rect.top = bounds.bottom - bounds.height() * shown
            else -> rect.right = bounds.left + bounds.width() * shown
        }
        return Path().apply { addRect(rect, Path.Direction.CW) }
    }

    companion object {
        @JvmStatic
        fun show(side: Int): SideCut = SideCut(side, true)

        @JvmStatic
        fun hide(side: Int): SideCut = SideCut(side, false)
    }
}

/** Shows or hides the text through the shape; with [hideOnEnd] the text is hidden at the end. */
class ShapeReveal private constructor(
    private val text: Text,
    duration: Int,
    private val shape: IRevealShape,
    private val hideOnEnd: Boolean
) : TimedAnimation(duration) {
    override fun onStart(surface: TextSurface) {
        surface.show(text)
        text.alpha = 255
        onFrame(surface, 0f)
    }

    override fun onFrame(surface: TextSurface, progress: Float) {
        text.clip = shape.clipOf(text.bounds, progress)
        if (progress >= 1f) {
            if (hideOnEnd) text.alpha = 0
            if (shape.showing) text.clip = null
        }
    }

    companion object {
        @JvmStatic
        fun create(text: Text, duration: Int, shape: IRevealShape, hideOnEnd: Boolean): ShapeReveal =
            ShapeReveal(text, duration, shape, hideOnEnd)
    }
}
