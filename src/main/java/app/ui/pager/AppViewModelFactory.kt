/*
 * Binds a BaseQuoteViewModel to the Application, passing null as the second argument.
 */
package app.ui.pager

import android.app.Application
import app.quote.share.BaseQuoteViewModel

class AppViewModelFactory(application: Application) :
    BaseQuoteViewModel(application, null)
