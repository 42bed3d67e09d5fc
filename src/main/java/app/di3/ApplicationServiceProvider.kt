/*
 * Koin definition creating BillingRepository with its single dependency resolved by type.
 */
package app.di3

import billing.BillingRepository
import org.koin.core.definition.Definition

val ApplicationServiceProvider: Definition<BillingRepository> = { BillingRepository(get()) }
