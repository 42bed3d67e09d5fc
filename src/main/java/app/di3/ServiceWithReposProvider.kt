/*
 * Koin definition constructing AppStatusService from three dependencies resolved by type.
 */
package app.di3

import app.status.AppStatusService
import org.koin.core.definition.Definition

val ServiceWithReposProvider: Definition<AppStatusService> = {
	AppStatusService(get(), get(), get())
}
