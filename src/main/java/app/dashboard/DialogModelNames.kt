package app.dashboard

import app.ui.models.DisplayDialogModel

// The dialog model's texts under the names the dashboard's dialog builder reads.

val DisplayDialogModel.content: String get() = message

val DisplayDialogModel.positiveText: String get() = positiveActionText

val DisplayDialogModel.negativeText: String get() = negativeActionText
