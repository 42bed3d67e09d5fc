package app.main

import app.dialog.FriendRecommendationDialog
import infosheet.InformationSheetFragment
import jonathanfinerty.once.Amount
import jonathanfinerty.once.Once
import rocks.tommylee.apps.zen.MainActivity

/**
 * Started by the main screen on a fresh start: counts the start and, on the seventh counted one,
 * asks the user to tell a friend. The dialog's "not now" clears the count, so it asks again seven
 * starts later.
 */
class AskFriendRecommendationCoroutine(private val activity: MainActivity) {
    init {
        Once.markDone("ONCE_SHOW_RECOMMEND_FRIEND")
        if (Once.beenDone("ONCE_SHOW_RECOMMEND_FRIEND", Amount.exactly(7))) {
            InformationSheetFragment().showIn(activity, FriendRecommendationDialog(activity))
        }
    }
}
