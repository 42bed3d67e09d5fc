/*
 * Koin definition constructing QuoteShareManager, with each of its four arguments resolved by
 * type.
 */
package app.di3

import app.quote.share.QuoteShareManager
import org.koin.core.definition.Definition

val ApplicationRepositoryProvider: Definition<QuoteShareManager> = {
	QuoteShareManager(get(), get(), get(), get())
}
