package app.ui.models

data class UserState(val isPro: Boolean = false) {

    /**
     * The name the view models read: a pro user is a premium user.
     */
    val isPremium: Boolean
        get() = isPro

    companion object {
        /**
         * Shared non-pro instance; it equals UserState() because data classes compare by value.
         */
        val FREE = UserState(false)
    }
}
