package types

import ei.b_2
import ri.b1_2
import ri.o0_2
import ri.q0_2
import ri.r0_2
import ri.t0_2

/**
 * g handles only b_2 keys: when d().c() holds, it returns d()'s type with OUT_VARIANCE; otherwise
 * it returns d(); any other key gives null.
 */
class ProjectionSubstitutor : q0_2() {

	override fun g(
		key: o0_2
	): r0_2? = ((key as? b_2)?.let {
		if (it.d().c())
			t0_2(
				it.d().getType(),
				b1_2.OUT_VARIANCE
			)
		else it.d()
	})
}
