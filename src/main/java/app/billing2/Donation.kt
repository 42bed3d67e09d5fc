/*
 * A donation entitlement whose data-class equality compares only its level.
 */
package app.billing2

data class Donation(val level: Int) : Entitlement()
