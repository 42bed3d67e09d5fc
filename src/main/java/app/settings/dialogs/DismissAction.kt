/*
 * An action that does nothing, used where a choice needs no work.
 */
package app.settings.dialogs

object DismissAction : () -> Unit {
    override fun invoke() = Unit
}
