/*
 * Koin definition that builds DonationViewModel from one dependency resolved by type.
 */
package app.di3

import app.donation.DonationViewModel
import org.koin.core.definition.Definition

internal val ApplicationOnlyViewModelProvider: Definition<DonationViewModel> = { DonationViewModel(get()) }
