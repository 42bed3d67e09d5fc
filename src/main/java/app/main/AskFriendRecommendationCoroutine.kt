package app.main

import rocks.tommylee.apps.zen.MainActivity

/** Started by the main screen once it is up; nothing of it is known beyond that call yet. */
class AskFriendRecommendationCoroutine(private val activity: MainActivity)
