/*
 * Runs the dialog model's positive callback if one is set, and does nothing otherwise.
 */
package app.dashboard

import app.model.DialogModel

class DialogPositiveAction(private val dialogParams: DialogModel) : () -> Unit {
  override fun invoke() {
    dialogParams.positiveAction?.invoke()
  }
}
