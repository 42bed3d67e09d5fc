/*
 * Runs the quote, author, collection, koan, question, storage, today and backup repositories
 * against the shipped database under Robolectric. start wires them in a fresh Koin graph before
 * each test and stop tears it down, so every test opens the database anew. Assertions check both
 * data shipped with the app, such as 13 default collections and 6 koans, and round trips through
 * bookmarks, saved lists and backup files.
 */
package app.collections2

import android.app.Application
import app.di3.ZenDbAndRepoProvider
import app.di3.ZenDbProvider
import app.di3.ZenDbRepositoryProvider
import app.di3.ZenDbSingleRepoProvider
import app.di3.RepoPairProvider2
import app.di3.BackupRepositoryProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import org.robolectric.annotation.Config
import rocks.tommylee.apps.zen.repository.database.ZenDB

/**
 * The repositories as the app's Koin definitions build them, against the shipped database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    /**
     * Resolves T from the global Koin started in start, by its Java class.
     */
    private inline fun <reified T : Any> inject(): T = get(T::class.java)

    @Before
    fun start() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                // Koin builds singles lazily, so listing order does not matter; constructor-built
                // singles take their argument from another definition in this module.
                single(definition = ZenDbProvider)
                single { CollectionsRepository(get()) }
                single(definition = ZenDbAndRepoProvider)
                single(definition = ZenDbRepositoryProvider)
                single { KoanRepository(get()) }
                single(definition = ZenDbSingleRepoProvider)
                single { QuestionRepository(get()) }
                single(definition = RepoPairProvider2)
                single(definition = BackupRepositoryProvider)
            })
        }
    }

    @After
    fun stop() {
        // Closing and clearing the static ZenDB instance makes the next test reopen the database
        // instead of reusing a closed one.
        ZenDB.instance?.close()
        ZenDB.instance = null
        stopKoin()
    }

    @Test
    fun shippedDatabaseGivesARandomQuoteWithItsAuthor() = runBlocking {
        val quote = inject<QuoteRepository>().random()
        assertTrue(quote.quoteId > 0)
        // A non-empty author name shows the quote comes back with its author loaded.
        assertTrue(quote.author.name.isNotEmpty())
    }

    @Test
    fun bookmarkAddAndRemove() = runBlocking {
        val quotes = inject<QuoteRepository>()
        quotes.addBookmark(3)
        // Exactly [3] also shows no bookmarks exist before the test adds one.
        assertEquals(listOf(3), quotes.bookmarked().map { it.quoteId })
        quotes.removeBookmark(3)
        assertTrue(quotes.bookmarked().isEmpty())
    }

    @Test
    fun rankedSearchFindsQuotes() = runBlocking {
        val found = inject<QuoteRepository>().searchQuotes("patience")
        assertTrue(found.isNotEmpty())
        // Each hit contains patience in any case or carries a tag named exactly patience.
        assertTrue(found.all { it.content!!.contains("patience", true) || it.tags.any { tag -> tag.name == "patience" } })
    }

    @Test
    fun authorsSortedByNameAndSearchedByName() = runBlocking {
        val authors = inject<AuthorRepository>()
        val names = authors.getAllAuthors().map { it.name }
        assertEquals(names.sorted(), names)
        // Lower-case sene matches Seneca and no other author.
        assertEquals(listOf("Seneca"), authors.searchAuthors("sene").map { it.name })
    }

    @Test
    fun chosenCollectionLimitsRandomQuotesToItsAuthors() = runBlocking {
        val collections = inject<CollectionsRepository>()
        collections.runDefaultDataLoad()
        assertEquals(13, collections.getAll()!!.size)
        collections.setPrimaryCategory(2)
        val buddhism = collections.getUserChosenCluster()
        // Ids become strings to match the cluster's author ids; up to 50 random quotes are checked
        // against the chosen cluster.
        val authorIds = inject<QuoteRepository>().randomByCount(50).map { it.author.id.toString() }
        // isNotEmpty guards containsAll, which is true for an empty list.
        assertTrue(authorIds.isNotEmpty() && buddhism.containsAll(authorIds))
    }

    @Test
    fun koansAndAQuestionComeFromTheShippedDatabase() = runBlocking {
        assertEquals(6, inject<KoanRepository>().getKoans().size)
        assertTrue(inject<QuestionRepository>().random()!!.question.endsWith("?"))
    }

    @Test
    fun savedQuoteListsLoadBackUnderTheirKey() = runBlocking {
        val storage = inject<StorageRepository>()
        val quote = inject<QuoteRepository>().single(1)
        val adapter = com.squareup.moshi.Moshi.Builder().build().adapter<List<rocks.tommylee.apps.maruneko.model.QuoteUiModel>>(
            com.squareup.moshi.Types.newParameterizedType(List::class.java, rocks.tommylee.apps.maruneko.model.QuoteUiModel::class.java))
        // Saving twice under one key keeps only the second list.
        storage.save("search", adapter.toJson(emptyList()))
        storage.save("search", adapter.toJson(listOf(quote)))
        assertEquals(listOf(quote), storage.loadQuotes("search"))
        // A key never saved loads as an empty list, not null.
        assertTrue(storage.loadQuotes("bookmark").isEmpty())
    }

    @Test
    fun savedTodayQuoteIsTheLatestAndOpensWithRelatedQuotes() = runBlocking {
        val today = inject<TodayRepository>()
        // Nothing is saved as today's quote on a fresh database.
        assertNull(today.latest())
        today.save(inject<QuoteRepository>().single(4))
        val latest = today.latest()!!
        assertEquals(4, latest.quoteId)
        assertTrue(latest.todayModel!!.timeStamp > 0)
        // await gives the saved quote first.
        assertEquals(4, today.await().first().quoteId)
    }

    @Test
    fun backupWritesBookmarksAndUserCollectionsThatRestoreBringsBack() = runBlocking {
        val quotes = inject<QuoteRepository>()
        val collections = inject<CollectionsRepository>()
        val backup = inject<backup.BackupRepository>()
        val file = android.net.Uri.parse("content://documents/zen_backup.json")
        val written = java.io.ByteArrayOutputStream()
        val resolver = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // Robolectric's content resolver hands backup this in-memory stream for the URI instead of
        // a real file.
        resolver.registerOutputStream(file, written)
        quotes.addBookmark(3)
        collections.insertClusters(arrayListOf(rocks.tommylee.apps.zen.repository.database.Cluster(id = 40, title = "Mine", authorIds = "1", isUserCreated = true)))

        assertTrue(backup.backup(file).startsWith("Backup saved"))
        // State is changed after the backup: bookmark 5 replaces 3 and collections are restored
        // from an empty list, so the checks below show restore brings back the saved state.
        quotes.removeBookmark(3)
        quotes.addBookmark(5)
        collections.restore(emptyList())
        // Registered only now, so the input stream holds the bytes backup wrote.
        resolver.registerInputStream(file, java.io.ByteArrayInputStream(written.toByteArray()))
        assertTrue(backup.restore(file).startsWith("Restored"))

        // Bookmark 5 is gone, so restore replaces bookmarks rather than merging them.
        assertEquals(listOf(3), quotes.bookmarked().map { it.quoteId })
        assertEquals(listOf("Mine"), collections.getUserCreated().map { it.title })
    }
}
