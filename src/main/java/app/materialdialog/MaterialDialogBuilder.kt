package app.materialdialog

/** The dialog that app.dialog.MaterialDialogBuilder.show(context, block) hands to its block. */
typealias MaterialDialogBuilder = id.a_2
