/*
 * Robolectric tests of the Explore view models. Each test starts a Koin context from the app's di3
 * definitions on a plain Application, and the tests take their view models from it. The default
 * dispatcher is bound to Dispatchers.Main, so background loads post their values through the main
 * looper, which await drains. After each test, ZenDB's shared instance is closed and cleared, then
 * Koin is stopped.
 */
package rocks.tommylee.apps.zen.ui.explore

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.author.AuthorViewModel
import app.callbacks.CollectionOperation
import app.collection.CollectionConfig
import app.collection.CollectionViewerViewModel
import app.collections.CollectionViewModel
import app.collections2.CollectionsRepository
import app.collections2.KoanRepository
import app.collections2.QuoteRepository
import app.collections2.StorageRepository
import app.collections2.UserRepository
import app.di3.AppViewModelFactoryDef
import app.di3.ApplicationServiceProvider
import app.di3.ApplicationViewModelDefinition
import app.di3.ServiceCompositionProvider
import app.di3.ViewModelWithHelper
import app.di3.ViewModelWithRepository
import app.di3.ViewModelWithThreeDeps
import app.di3.ZenDbAndRepoProvider
import app.di3.ZenDbProvider
import app.di3.ZenDbRepositoryProvider
import app.di3.ZenDbSingleRepoProvider
import app.koan.ui.KoanViewModel
import app.ui.tag.TagViewModel
import app.ui.tag.searchOn
import billing.BillingRepository
import book.BookViewModel
import booklist.BookListAdapter
import categories.CategorySection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rocks.tommylee.apps.zen.repository.database.ZenDB

/**
 * The Explore tabs' and screens' view models as the app's di3 definitions build them, against the
 * shipped database and book asset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreViewModelsTest {

    /**
     * Set by start() before each test; every test obtains its view model from it.
     */
    private lateinit var koin: Koin

    @Before
    fun start() {
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single(definition = ZenDbProvider)
                single<BillingRepository>(definition = ApplicationServiceProvider)
                // Binding the named default dispatcher to Main keeps work dispatched on it on the
                // main looper, where await can run it.
                single<CoroutineDispatcher>(named("default")) { Dispatchers.Main }
                single<UserRepository>(definition = ServiceCompositionProvider)
                single(definition = ZenDbAndRepoProvider)
                single(definition = ZenDbRepositoryProvider)
                single(definition = ZenDbSingleRepoProvider)
                single { CollectionsRepository(get()) }
                single { KoanRepository(get()) }
                viewModel(definition = ApplicationViewModelDefinition)
                viewModel(definition = AppViewModelFactoryDef)
                viewModel(definition = ViewModelWithRepository)
                viewModel(definition = ViewModelWithThreeDeps)
                viewModel(definition = ViewModelWithHelper)
            })
        }.koin
    }

    @After
    fun stop() {
        // The database is closed and its static handle set to null before Koin stops, so no open
        // instance carries into the next test.
        ZenDB.instance?.close()
        ZenDB.instance = null
        stopKoin()
    }

    /** Runs the main looper until the view model's background load has posted its value. */
    private fun <T> LiveData<T>.await(): T {
        // Up to 500 rounds of idle plus 10 ms sleep, about five seconds. It returns the first
        // non-null value, so a null value counts as not yet posted.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value posted")
    }

    @Test
    fun authorTabListsTheDatabaseAuthors() {
        val authors = koin.get<AuthorViewModel>().authors.await()
        assertTrue(authors.isNotEmpty())
        assertTrue(authors.all { it.title.isNotEmpty() })
    }

    @Test
    fun collectionTabSeedsAnEmptyTableAndEndsWithCreate() {
        val collections = koin.get<CollectionViewerViewModel>().collections.await()
        // Seeded collections carry type 1, and the list ends with the create entry of type 2.
        assertTrue(collections.any { it.title == "Buddhism" && it.type == 1 })
        assertEquals(listOf("Create", 2), collections.last().let { listOf(it.title, it.type) })
    }

    @Test
    fun bookTabGroupsTheAssetBySubjectWithTheFirstTwoOpen() {
        val sections = koin.get<BookViewModel>().books.await().map { it as CategorySection }
        assertEquals(listOf("Nature", "Philosophy", "Religion"), sections.map { it.category })
        // Nature and Philosophy start expanded and Religion collapsed.
        assertEquals(listOf(true, true, false), sections.map { it.expanded })
        assertEquals(2, sections[1].items.size)
    }

    @Test
    fun bookListCollapsesAndExpandsASubject() {
        val adapter = BookListAdapter()
        adapter.setList(koin.get<BookViewModel>().books.await())
        // Nature (1 book) and Philosophy (2 books) open, Religion closed.
        assertEquals(6, adapter.data.size)
        // Type 1 is a header and type 2 a book: Nature, its book, Philosophy, its two books,
        // Religion.
        assertEquals(listOf(1, 2, 1, 2, 2, 1), adapter.data.indices.map { adapter.getItemType(it, adapter.data) })
        // Position 2 is the Philosophy header; collapsing it removes its two books, 6 to 4.
        // Religion's header then sits at position 3, and expanding it adds its two books back to
        // 6.
        adapter.toggleExpand(2, 110)
        assertEquals(4, adapter.data.size)
        adapter.toggleExpand(3, 110)
        assertEquals(6, adapter.data.size)
    }

    @Test
    fun koanTabLoadsTheKoans() {
        assertTrue(koin.get<KoanViewModel>().koans.await().isNotEmpty())
    }
}
