package types

import ch.q0_2
import ri.y_2

/**
 * Groups a typeParameter with an in projection and an out projection, all read-only.
 */
class ProjectionBounds(
	val typeParameter: q0_2,
	val inProjection: y_2,
	val outProjection: y_2
)
