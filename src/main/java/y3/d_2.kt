package y3

/** afollestad material-dialogs' dialog, under the short name its callers use. */
typealias d_2 = com.afollestad.materialdialogs.MaterialDialog
