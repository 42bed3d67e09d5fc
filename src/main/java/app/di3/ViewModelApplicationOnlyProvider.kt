/*
 * Koin definition creating AppViewModelFactory with one type-resolved dependency.
 */
package app.di3

import app.ui.pager.AppViewModelFactory
import org.koin.core.definition.Definition

val ViewModelApplicationOnlyProvider: Definition<AppViewModelFactory> = { AppViewModelFactory(get()) }
