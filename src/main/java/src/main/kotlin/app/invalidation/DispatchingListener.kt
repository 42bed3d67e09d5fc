package app.invalidation

/**
 * Each callback casts target to the single type it handles, so calling a callback that doesn't
 * match target throws ClassCastException.
 * The event store, remote config and sticky-notice kinds are in DispatchingLibraryCallbacks, left
 * out of the build.
 */
internal class DispatchingListener(kind: Int, private val target: Any) {

	/** The book list's item tap: [onAction] gets the tapped view's id and the item's position. */
	constructor(onAction: (actionType: Int, position: Int) -> Unit) : this(0, onAction)

	fun onAction(actionType: Int, position: Int) {
		@Suppress("UNCHECKED_CAST")
		(target as (Int, Int) -> Unit)(actionType, position)
	}
}
