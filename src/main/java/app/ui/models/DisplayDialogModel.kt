/*
 * Holds the title, message and button labels for a two-button dialog; either action callback may
 * be null.
 */
package app.ui.models

data class DisplayDialogModel(
    val title: String,
    val message: String,
    val positiveActionText: String = "Ok",
    val negativeActionText: String = "No",
    val positiveAction: (() -> Unit)? = null,
    val negativeAction: (() -> Unit)? = null
)
