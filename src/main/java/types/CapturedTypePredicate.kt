package types

import ei.b_2
import ri.a1_2

/**
 * Tests whether the Q0() of the given value is a b_2 instance.
 */
object CapturedTypePredicate : Function1<a1_2, Boolean> {
	override operator fun invoke(
		p1: a1_2
	) =
		p1.Q0() is b_2
}
