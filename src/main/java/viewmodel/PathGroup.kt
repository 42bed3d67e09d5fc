/*
 * Animated value backed by a list of keyframes. The first entry picks a static or a moving
 * keyframe animation, and draw applies the trims held in the list to a path.
 */
package viewmodel

import android.graphics.Path
import animatable.AnimatedValue
import content.PathTrim
import frames.FrameValue
import keyframes.KeyframeAnimation
import keyframes.MovingKeyframeAnimation
import keyframes.StaticKeyframeAnimation
import pathutil.PathUtils

class PathGroup(val paths: List<Any?> = ArrayList())
    : AnimatedValue
{
    override fun isStatic(): Boolean {
        // Static only for exactly one keyframe that is itself static. An empty list gives false
        // without indexing.
        return paths.size == 1 && (paths[0] as FrameValue).isStatic()
    }
    override fun createAnimation(): KeyframeAnimation {
        // Needs a non-empty list, since only the first entry decides the kind of animation.
        return when ((paths[0] as FrameValue).isStatic()) {
            true -> StaticKeyframeAnimation(paths)
            else -> MovingKeyframeAnimation(paths)
        }
    }
    override fun keyframes(): List<Any?> {
        return paths
    }
    /** Applies the trims held in [paths] to [path], starting with the last one. */
    fun draw(path: Path) {
        paths.indices.reversed().forEach {
            val trim = paths[it] as PathTrim? ?: return@forEach
            // Null entries and hidden trims are skipped. For start 25, end 75 and offset 90,
            // applyTrim gets 0.25, 0.75 and 0.25.
            if (!trim.hidden) PathUtils.applyTrim(
                    path, trim.start.floatValue() / 100f, trim.end.floatValue() / 100f, trim.offset.floatValue() / 360f
            )
        }
    }
}
