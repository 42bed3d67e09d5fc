/*
 * Exposes Dispatchers.Main as a CoroutineContext binding for main-thread work.
 */
package app.di3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.koin.core.definition.Definition

val MainDispatcherProvider: Definition<CoroutineContext> = { Dispatchers.Main }
