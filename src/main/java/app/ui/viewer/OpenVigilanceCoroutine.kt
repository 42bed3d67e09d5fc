/*
 * Shows an information sheet holding a VigilanceDialog, with one image picked at random from
 * VigilanceData.images on each call.
 */
package app.ui.viewer

import android.content.Context
import app.collections2.VigilanceData
import app.dialog.VigilanceDialog
import infosheet.InformationSheetFragment

internal fun openVigilance(context: Context) {
    val imageToDisplay = VigilanceData.images.random()
    InformationSheetFragment().showIn(
        context,
        VigilanceDialog(
            context,
            imageToDisplay
        )
    )
}
