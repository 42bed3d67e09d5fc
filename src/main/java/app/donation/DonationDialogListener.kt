package app.donation

import android.content.DialogInterface

/**
 * Dismissal of the donation received dialog; nothing follows it.
 */
class DonationDialogListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
