package rocks.tommylee.apps.zen

import app.di3.AppModules
import org.koin.core.module.Module

/**
 * The module list App starts Koin with.
 */
val appModule: List<Module> get() = AppModules.appModules
