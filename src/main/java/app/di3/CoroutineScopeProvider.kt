/*
 * Builds a scope on Dispatchers.Default whose SupervisorJob keeps one failing child from
 * cancelling its siblings.
 */
package app.di3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.definition.Definition

val CoroutineScopeProvider: Definition<CoroutineScope> = { CoroutineScope(SupervisorJob() + Dispatchers.Default + cj.c0_2()) }
