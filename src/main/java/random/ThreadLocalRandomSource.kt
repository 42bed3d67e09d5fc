/*
 * Backs BaseRandom with ThreadLocalRandom, looked up per access so each thread uses its own
 * generator.
 */
package random

import baserandom.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : BaseRandom() {

	override val impl: Random
		get() = ThreadLocalRandom.current()

	/**
	 * from is inclusive and until exclusive; from not below until throws IllegalArgumentException.
	 */
	override fun nextInt(from: Int, until: Int): Int {
		return ThreadLocalRandom.current().nextInt(from, until)
	}
}
