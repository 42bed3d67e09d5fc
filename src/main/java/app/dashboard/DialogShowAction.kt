/*
 * Resets a dialog builder and fills it from a dialog model. The title, content and positive button
 * are always set. A flat negative button is added only when the model supplies a negative action.
 */
package app.dashboard

import app.dialog.MaterialDialogBuilder
import app.model.DialogModel

internal class DialogShowAction(private val dialogParams: DialogModel) :
  (MaterialDialogBuilder) -> Unit {

  override fun invoke(builder: MaterialDialogBuilder) {
    builder.clear()
    builder.title = dialogParams.title
    builder.content = dialogParams.content

    /* Positive Button */
    builder.positiveText = dialogParams.positiveText
    builder.onPositive = DialogPositiveAction(dialogParams)

    /* Negative Button */
    builder.build()
    builder.showNegativeButton = false

    builder.cancelable = true

    builder.apply {
      // The negative button stays hidden unless a negative action exists; its handler runs that
      // action and then dismisses the dialog.
      if (dialogParams.negativeAction != null) {
        showNegativeButton = true

        negativeButtonStyle = buttonStyleFlat
        negativeText = dialogParams.negativeText
        onNegative = DialogNegativeAction(
          dialogParams = dialogParams,
          dialog = builder
        )
      }
    }
  }
}
