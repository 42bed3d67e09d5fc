package app.ui.viewer

import kotlinx.coroutines.flow.update
import quotelist.QuoteListItem
import quotelist.QuoteListUpdate
import quotelist.QuoteTransport
import transport.TransportType
import util.hasItems

/**
 * Start with parsed request transaction
 *
 * @param transport
 */
internal suspend fun ViewerViewModel.startWith(transport: QuoteTransport?) = transport?.run {
    /**
     * Set current transport
     */
    this@startWith.transport = this

    /**
     * MARK: Mutable quote list
     */
    val quoteTempList = when (this.type) {
        // Null entries are dropped and the repository is not queried.
        TransportType.QUOTES -> {
            /**
             * Open single item without loading related quotes
             */
            quotes.filterNotNull()
        }
        // Requires at least one entry in quotes; a null first entry falls back to id 1.
        TransportType.SINGLE, TransportType.RELATED -> {
            /**
             * Load single and related quotes together
             */
            (quotes[0]?.quoteId ?: 1).let {
                quoteRepository.singleAndRelated(it, 50)
            }
        }
        TransportType.AUTHOR -> {
            /**
             * when you open author
             */
            quoteRepository.fetchByAuthor(authorId).also { list ->
                if (list.isNotEmpty()) {
                    // The title comes from the first quote's author; an empty result leaves the
                    // title unchanged.
                    list[0].author.run {
                        viewerState.update {
                            it.copy(title = name)
                        }
                    }
                }
            }
        }
        TransportType.BOOKMARK -> {
            /**
             * Open bookmarked quotes
             */
            quoteListRepository.loadQuotes("bookmark")
        }
        TransportType.TAG_SEARCH -> {
            /**
             * Open the searched quotes
             */
            quoteListRepository.loadQuotes("tag_search")
        }
        TransportType.SEARCH -> {
            /**
             * Open the searched quotes
             */
            quoteListRepository.loadQuotes("search")
        }
        TransportType.PINNED_QUOTE -> {
            /**
             * When you open pinned quote
             */
            pinnedQuotePreferences.pinnedQuoteId.let {
                /**
                 * If pinned quote exists, load it with related quotes
                 */
                if (it > 0) {
                    // Reached only for a stored id above 0; the -1 left by unpinning falls through
                    // to shuffled quotes.
                    quoteRepository.singleAndRelated(it, 50)
                } else {
                    /**
                     * If not, show a random quote instead
                     */
                    quoteRepository.freshAndShuffled()
                }
            }
        }
        TransportType.TODAY_ITEM -> {
            /**
             * Show a today's item
             */
            todayRepository.await()
        }
        TransportType.WORD_MATCH -> {
            /**
             * Quotes that match the tapped tag
             */
            quoteRepository.searchByTag(tag)
        }
        TransportType.AUTHOR_LIST -> {
            // A null cluster or null author ids gives getAuthorList an empty list; ids are split
            // on commas without trimming.
            this.cluster?.authorIds
                ?.split(",")
                .let {
                    quoteRepository.getAuthorList(it ?: listOf())
                }.also { list ->
                    if (list.hasItems()) {
                        viewerState.update {
                            // The title changes only when authors were found.
                            it.copy(title = this.cluster?.title ?: "")
                        }
                    }
                }
        }
        else -> {
            /**
             * Include fresh and shuffled quotes
             */
            quoteRepository.freshAndShuffled()
        }
    }.let { list ->
        (if (!list.isNullOrEmpty()) {
            /**
             * Mark the pinned quote
             */
            list.onEach {
                // Quotes are flagged in place, so the objects loaded here carry the pin mark.
                if (it.quoteId == pinnedQuotePreferences.pinnedQuoteId) {
                    it.isPinned = true
                }
            }
        } else {
            /**
             * Empty list
             */
            listOf()
        })
    }.map {
        // Each quote becomes its own list item.
        QuoteListItem(quotes = it)
    }.run {
        val tempList = arrayListOf<QuoteListItem>()
        forEachIndexed { index, quoteListItem ->
            if (index != 0) {
                /**
                 * Update config every time
                 */
                val grabThisInterval = configValidator.remoteConfigs.remoteConfig.getLong("contemplate_quote_interval").toInt().let {
                    /**
                     * Report weird values if the interval is lower than 1
                     */
                    if (it < 1) {
                        // Intervals below 1 are reported and replaced by 8, which also keeps the
                        // modulo below from dividing by zero.
                        configValidator.reportWeirdValue("contemplateQuoteInterval", it.toString())
                        /**
                         * Give default value of 8
                         */
                        8
                    } else {
                        it
                    }
                }

                // Placeholder items go before every interval-th quote but never first; with
                // interval 8, 17 quotes give placeholders before indexes 8 and 16, 19 items in
                // all.
                if (index % grabThisInterval == 0) {
                    tempList.add(QuoteListItem(true))
                }
            }
            tempList.add(quoteListItem)
        }
        tempList
    }.also {
        // Reached only with a non-null transport; a null transport publishes nothing and returns
        // null.
        quoteList.value = QuoteListUpdate(quoteList = it, transport = this@run)
    }
}
