package app.quotes

import androidx.lifecycle.ViewModel

/** The existential corner's view model. */
class QuoteViewModel : ViewModel()
