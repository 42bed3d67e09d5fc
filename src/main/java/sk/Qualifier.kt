/*
 * Koin's Qualifier interface and its string-named implementation under two short aliases.
 */
package sk

typealias a_2 = org.koin.core.qualifier.Qualifier

typealias b_2 = org.koin.core.qualifier.StringQualifier
