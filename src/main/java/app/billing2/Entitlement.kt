/*
 * Sealed base for entitlements; rank is mutable and outside subclasses' data-class equality.
 */
package app.billing2

sealed class Entitlement {
	var rank = 0x01
}
