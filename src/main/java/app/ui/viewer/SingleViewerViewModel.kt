package app.ui.viewer

import app.collections2.VigilanceData
import queries.QuoteDao

/** The quote page's view model under the name the Koin modules and the tag listener use. */
typealias SingleViewerViewModel = ViewerSingleViewModel

/** The quote looked up by id, under the name the quote page calls. */
internal suspend fun QuoteDao.findById(id: Int) = getQuoteById(id)

/** The watched words, read through the instance the view model holds. */
internal val VigilanceData.keywords get() = VigilanceData.keywords
