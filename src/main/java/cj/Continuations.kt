@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cj

import kotlinx.coroutines.CancellableContinuation

/** CancellableContinuation under its short names. */
typealias j<T> = CancellableContinuation<T>

typealias i_2<T> = CancellableContinuation<T>

/** resumeWith under its short name; the value is a Result's boxed value (a failure as nc.b_2.y makes it). */
fun <T> CancellableContinuation<T>.i(value: Any?) = resumeWith(Result<T>(value))

/** cancel under its short name. */
fun <T> CancellableContinuation<T>.p(cause: Throwable?) = cancel(cause)
