// Stand-in for textsurface's animation contract (su.levenetc.android.textsurface, not served
// here): an animation runs on a surface and tells the surface when it has ended.
package su.levenetc.android.textsurface.interfaces

import su.levenetc.android.textsurface.TextSurface

interface ISurfaceAnimation {
    val duration: Int

    fun start(surface: TextSurface, onEnd: () -> Unit)

    fun cancel()
}
