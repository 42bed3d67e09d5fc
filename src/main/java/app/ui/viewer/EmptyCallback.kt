/*
 * A no-argument callback that does nothing when invoked.
 */
package app.ui.viewer

internal object EmptyCallback : Function0<Unit> {
    override fun invoke() {
    }

}
