/*
 * Wraps a lambda that returns a Boolean so it can be passed where n1.c_2.a_2 is expected; b()
 * calls the lambda.
 */
package app.settings.dialogs

import kotlin.jvm.internal.FunctionAdapter

class ConditionAdapter(val function: () -> Boolean) : n1.c_2.a_2, FunctionAdapter {
    override fun getFunctionDelegate(): () -> Boolean = function

    override fun b(): Boolean = function()

    /**
     * Two adapters are equal when they wrap the same function, and hashCode uses the function too,
     * so it agrees with equals.
     */
    override fun equals(other: Any?) =
        if (other is n1.c_2.a_2 && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode() = function.hashCode()
}
