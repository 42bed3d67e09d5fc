/*
 * An entitlement flag; data-class equality compares only entitled, not the inherited rank.
 */
package app.billing2

data class Professional(val entitled: Boolean) : Entitlement()
