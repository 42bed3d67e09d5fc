/*
 * Lets callers name ViewModel as x0_2; the alias adds no behavior.
 */
package androidx.lifecycle

typealias x0_2 = ViewModel
