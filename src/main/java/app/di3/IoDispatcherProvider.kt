/*
 * Exposes Dispatchers.IO as a CoroutineContext binding for blocking I/O work.
 */
package app.di3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.koin.core.definition.Definition

val IoDispatcherProvider: Definition<CoroutineContext> = { Dispatchers.IO }
