package pager

import app.ui.pager.AppViewModelFactory

/** The application-wide view model, under the name the Explore screen asks Koin for. */
typealias AppViewModel = AppViewModelFactory
