/*
 * Exposes Dispatchers.Default as a plain CoroutineContext binding for CPU-bound work.
 */
package app.di3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.koin.core.definition.Definition

val DefaultDispatcherProvider: Definition<CoroutineContext> = { Dispatchers.Default }
