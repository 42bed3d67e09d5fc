/*
 * Checks that a bookmark removed and then restored through undo is still stored after the view
 * model is dismissed a second time. Before each test, Koin starts with the database, the
 * collections repository and the view-model providers. After each test, the database singleton is
 * closed, its reference is cleared and Koin stops. Repository work does not finish inside one
 * looper pass, so settle alternates idling the main looper with short real sleeps.
 */
package bookmark

import android.app.Application
import android.os.Looper
import app.collections2.CollectionsRepository
import app.collections2.QuoteRepository
import app.di3.ViewModelWithThreeRepos2
import app.di3.ZenDbAndRepoProvider
import app.di3.ZenDbProvider
import app.di3.ZenDbSingleRepoProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rocks.tommylee.apps.zen.repository.database.ZenDB

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarkUndoTest {

    @Before
    fun start() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<Application> { RuntimeEnvironment.getApplication() }
                single(definition = ZenDbProvider)
                single { CollectionsRepository(get()) }
                single(definition = ZenDbAndRepoProvider)
                single(definition = ZenDbSingleRepoProvider)
                single(definition = ViewModelWithThreeRepos2)
            })
        }
    }

    @After
    fun stop() {
        ZenDB.instance?.close()
        ZenDB.instance = null
        stopKoin()
    }

    /**
     * Twenty rounds of idling with 20 ms sleeps give background database work about 400 ms of real
     * time to post its results to the main looper.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anUndoneRemovalStaysBookmarkedWhenTheViewCloses() {
        val quotes: QuoteRepository = get(QuoteRepository::class.java)
        val quoteId = runBlocking { quotes.random().quoteId }
        runBlocking { quotes.addBookmark(quoteId) }
        val viewModel: BookmarkViewModel = get(BookmarkViewModel::class.java)
        viewModel.refreshData()
        settle()
        // first throws if the bookmarked quote has not reached the data source, so a slow load
        // fails here rather than at the final assertion.
        val quote = viewModel.dataSource.items.first { it.quoteId == quoteId }

        // Swipe: removal recorded, then dismissed at the drag's end; UNDO; the view closes.
        viewModel.deleteBookmark(quote, viewModel.dataSource.items.indexOf(quote))
        viewModel.dismiss()
        settle()
        viewModel.undoDelete()
        settle()
        // This second dismiss is the view closing, after the removal was undone.
        viewModel.dismiss()
        settle()

        // Filtering to the one id keeps other bookmarks out of the check. A list of exactly one id
        // catches both a lost bookmark and a duplicated one.
        assertEquals(listOf(quoteId), runBlocking { quotes.bookmarked() }.map { it.quoteId }.filter { it == quoteId })
    }
}
