/*
 * Each invoke passes parameters, the class converted by pa.b_2.I, and qualifier to nc.b_2.Q.a.b.a,
 * throwing IllegalStateException while Q is null.
 */
package di2

class InstanceFactory(
	val clazz: Class<*>,
	val qualifier: sk.a_2,
	val parameters: () -> rk.a_2
) : () -> Any? {

	override fun invoke(): Any? =
		(nc.b_2.Q ?: throw IllegalStateException("KoinApplication has not been started")).a.b.a(
			parameters,
			pa.b_2.I(clazz),
			qualifier
		)
}
