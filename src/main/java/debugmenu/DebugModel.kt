package debugmenu

/**
 * Debug menu item.
 */
data class DebugModel(
    val id: Int = 0,
    val title: String = "",
    val description: String = ""
)
