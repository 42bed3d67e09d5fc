// Stand-in for textsurface's constants (su.levenetc.android.textsurface, not served here):
// placement flags of a Text, the kinds of animation sets and the directions of reveals and
// rotations. Pivot and side arguments elsewhere are flags too: 1 left, 2 right, 4 top, 8 bottom,
// any other value the centre.
package su.levenetc.android.textsurface.contants

object Align {
    const val SURFACE_CENTER = 1
    const val LEFT_OF = 2
    const val RIGHT_OF = 4
    const val TOP_OF = 8
    const val BOTTOM_OF = 16
    const val CENTER_OF = 32
}

enum class TYPE { SEQUENTIAL, PARALLEL }

enum class Direction { IN, OUT, CLOCK, COUNTER_CLOCK }
