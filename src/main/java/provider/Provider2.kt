/*
 * Implementers supply a CallbackOwner and a k_2 instance.
 */
package provider

import androidx.activity.k_2

interface Provider2 {
	fun getCallbackOwner(): CallbackOwner
	fun getBackDispatcher(): k_2
}
