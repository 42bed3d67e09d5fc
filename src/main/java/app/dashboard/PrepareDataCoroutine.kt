/*
 * Loads dashboard data in order. It first gets today's quote, saving a new random one on IO if
 * none is stored. It then prepares pin data and gets a random card that may come from the cache.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.prepareData() {
    val todayQuote = withContext(Dispatchers.IO) { todayRepository.latest() }
      ?: run {
        val newQuote = quoteRepository.random()
        withContext(Dispatchers.IO) { todayRepository.save(newQuote) }
        newQuote
      }
    quoteLive.value = todayQuote
    preparePinData()
    selectedQuote = getRandomCard(false).also { bookmarkLive.value = it }
  }
