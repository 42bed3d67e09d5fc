package app.model

/** A message for the screen to show once. */
data class MessageEvent(val message: String = "")
