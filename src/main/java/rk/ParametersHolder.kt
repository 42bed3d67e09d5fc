/*
 * Gives Koin's ParametersHolder the short name a_2 within package rk.
 */
package rk

typealias a_2 = org.koin.core.parameter.ParametersHolder
