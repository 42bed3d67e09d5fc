package app.collectionlist

import android.app.Application
import androidx.lifecycle.c0_2
import app.author.adapter.AuthorEntity
import app.callbacks.CollectionOperation
import app.collection.CollectionConfig
import app.collections2.AuthorRepository
import app.collections2.CollectionsRepository
import app.quote.share.BaseQuoteViewModel
import rocks.tommylee.apps.zen.repository.database.Cluster

/**
 * The view model of EditCollectionActivity: loads the collection of a CollectionConfig, saves or
 * deletes it, and emits on nextStream when the screen is done.
 */
class CollectionViewModel(
    application: Application,
    private val collectionsRepository: CollectionsRepository,
    private val authorRepository: AuthorRepository
) : BaseQuoteViewModel(application, null) {

    val dataStream = c0_2<CollectionData>()

    val authorsStream = c0_2<AuthorSelection>()

    val nextStream = c0_2<Boolean>()

    /** The loaded config, which fills the form. */
    val configStream = c0_2<CollectionConfig>()

    private var config: CollectionConfig? = null

    suspend fun loadCollection(config: CollectionConfig?) {
        this.config = config
        val entity = config?.entity
        val selectedIds = entity?.authorIds.orEmpty().split(",").mapNotNull { it.toIntOrNull() }
        val authors = authorRepository.allAuthors().map { AuthorEntity(it.authorName, it.photoId, it.authorId) }
        authorsStream.postValue(AuthorSelection(authors, selectedIds))
        config?.let { configStream.postValue(it) }
        dataStream.postValue(
            when {
                config?.operation == CollectionOperation.CREATE -> CollectionData("Create", false)
                entity?.isUserCreated == true -> CollectionData("Edit", true, entity)
                else -> CollectionData("Default Category", false, entity)
            }
        )
    }

    /**
     * Emits the loaded collection again, so a menu made after the load gets its delete item state.
     */
    suspend fun updateMenuState() {
        dataStream.value?.let { dataStream.postValue(it) }
    }

    suspend fun deleteCollection() {
        config?.entity?.let { collectionsRepository.delete(it) }
        nextStream.postValue(true)
    }

    /**
     * Updates the edited collection, or adds a user-created one whose icon is its first author.
     */
    suspend fun saveCollection(name: String, description: String, authorIds: List<Int>) {
        val entity = config?.entity
        val ids = authorIds.joinToString(",")
        if (config?.operation == CollectionOperation.EDIT && entity != null) {
            collectionsRepository.update(entity.copy(title = name, description = description, authorIds = ids))
        } else {
            collectionsRepository.add(
                Cluster(
                    title = name,
                    description = description,
                    iconId = authorIds.firstOrNull(),
                    authorIds = ids,
                    isUserCreated = true,
                    createdDate = System.currentTimeMillis()
                )
            )
        }
        nextStream.postValue(true)
    }

    /**
     * The toolbar title of the screen and whether the collection can be changed or deleted.
     */
    data class CollectionData(val name: String, val isEditable: Boolean, val entity: Cluster? = null)

    data class AuthorSelection(val authors: List<AuthorEntity>, val selectedIds: List<Int>)
}
