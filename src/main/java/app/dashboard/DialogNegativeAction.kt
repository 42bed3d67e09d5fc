/*
 * Runs the dialog model's optional negative callback, then dismisses the dialog through the
 * builder with both flags false.
 */
package app.dashboard

import app.dialog.MaterialDialogBuilder
import app.model.DialogModel

class DialogNegativeAction(
  private val dialogParams: DialogModel,
  private val dialog: MaterialDialogBuilder
) : () -> Unit {
  override fun invoke() {
    dialogParams.negativeAction?.invoke()
    dialog.dismiss(false, false)
  }
}
