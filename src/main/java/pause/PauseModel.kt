/*
 * Holds a mutable animation height, 180 by default, and a PauseContent.
 */
package pause

import pause.content.PauseContent

data class PauseModel(
    var animationHeight: Int = 180,
    var content: PauseContent = PauseContent()
)
