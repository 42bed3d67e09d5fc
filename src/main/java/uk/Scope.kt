/*
 * Gives Koin's Scope type the short name b_2 in package uk.
 */
package uk

typealias b_2 = org.koin.core.scope.Scope
