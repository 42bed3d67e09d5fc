package app.ui.models

data class UserState(val isPro: Boolean = false) {
    companion object {
        /**
         * Shared non-pro instance; it equals UserState() because data classes compare by value.
         */
        val FREE = UserState(false)
    }
}
