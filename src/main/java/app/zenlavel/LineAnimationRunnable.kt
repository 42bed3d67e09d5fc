/*
 * Lays out one Text per line on the activity's text surface and plays a randomly chosen animation
 * for each. The first line sits at the surface center, and each later line is placed below and
 * centered on the one before it, all at size 20. Each text then gets one of five animation
 * variants with a random duration. The whole list goes to a single play call. Running requires
 * activity.binding to be non-null.
 */
package app.zenlavel

import kotlin.random.Random
import rocks.tommylee.apps.zen.ui.kinetic_typography.KineticTypographyActivity
import su.levenetc.android.textsurface.Text
import su.levenetc.android.textsurface.TextBuilder
import su.levenetc.android.textsurface.TextSurface
import su.levenetc.android.textsurface.animations.AnimationsSet
import su.levenetc.android.textsurface.animations.Circle
import su.levenetc.android.textsurface.animations.Delay
import su.levenetc.android.textsurface.animations.Rotate3D
import su.levenetc.android.textsurface.animations.Sequential
import su.levenetc.android.textsurface.animations.ShapeReveal
import su.levenetc.android.textsurface.animations.SideCut
import su.levenetc.android.textsurface.animations.TransSurface
import su.levenetc.android.textsurface.contants.Align
import su.levenetc.android.textsurface.contants.Direction
import su.levenetc.android.textsurface.contants.TYPE
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation

class LineAnimationRunnable(
    private val activity: KineticTypographyActivity,
    private val lines: List<String>
) : Runnable {
    override fun run() {
        val binding = activity.binding;
        // binding!! throws if the activity has no binding yet; the surface is reset before the new
        // texts are built.
        binding!!.textSurface.reset()

        val texts = mutableListOf<Text>()
        // establish positions first
        var firstText = true
        // Positions chain through texts[index - 1], so texts must be built in order; e.g. lines a,
        // b, c put b below a and c below b.
        lines.forEachIndexed { index: Int, s: String ->
            val text = (if (firstText) {
                firstText = false
                TextBuilder.create(s).setPosition(Align.SURFACE_CENTER)
            } else {
                TextBuilder.create(s)
                    .setPosition(Align.BOTTOM_OF or Align.CENTER_OF, texts[index - 1])
            }).setSize(20f).build()
            texts.add(text)
        }
        // setting animations
        val animations = mutableListOf<ISurfaceAnimation>()
        texts.forEachIndexed { index: Int, text: Text ->
            val r = Random.Default
            // Both ranges are inclusive: the variant is 1 to 5 and the duration 500 to 2000,
            // shared by the steps of the chosen variant.
            val animatorVariant = IntRange(1, 5).random(r)
            val duration1 = IntRange(500, 2000).random(r)
            val o = when (animatorVariant) {
                1 -> AnimationsSet(
                    TYPE.SEQUENTIAL,
                    Rotate3D.showFromSide(text, duration1, 1),
                    TransSurface(duration1, text, 32)
                )
                2 -> AnimationsSet(
                    TYPE.SEQUENTIAL,
                    ShapeReveal.create(text, duration1, Circle.show(64, Direction.OUT), false),
                    TransSurface(duration1, text, 32)
                )
                3 -> Sequential(
                    TransSurface(duration1, text, 32),
                    ShapeReveal.create(text, duration1, SideCut.show(1), false)
                )
                4 -> Rotate3D.showFromCenter(text, duration1, Direction.CLOCK, 1)
                // Variant 5 ignores duration1: a 1500 side-cut hide, then a 375 delay and a 1500
                // side-cut show.
                5 -> AnimationsSet(
                    TYPE.SEQUENTIAL,
                    ShapeReveal.create(text, 1500, SideCut.hide(1), false),
                    AnimationsSet(
                        TYPE.SEQUENTIAL,
                        Delay.duration(375),
                        ShapeReveal.create(text, 1500, SideCut.show(1), false)
                    )
                )
                else -> Sequential(
                    TransSurface.toCenter(text, duration1),
                    Rotate3D.showFromSide(text, duration1, 1)
                )
            }
            animations.add(o);
        }
        // Spreads the list into play's varargs; an empty lines list passes no animations.
        binding!!.textSurface.play(
            *animations.toTypedArray()
        )
    }
}
