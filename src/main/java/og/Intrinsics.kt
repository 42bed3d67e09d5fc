package og

import kotlin.jvm.internal.Intrinsics

/**
 * Kotlin's null checks under the short name the Java callers use, arguments in the callers'
 * order (name first, value second).
 */
object j {
    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic
    fun e(expression: String, value: Any?) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun f(paramName: String, value: Any?) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun g(paramName: String, value: Any?) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun m(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)
}
