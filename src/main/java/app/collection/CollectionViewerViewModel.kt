/*
 * Builds the list of collection grid items from CollectionsRepository and publishes it through
 * LiveData. On creation it checks whether the repository is empty and populates it first if so,
 * then loads; reload repeats only the load step.
 */
package app.collection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections2.CollectionsRepository
import kotlinx.coroutines.launch
import logtree.AppLog
import rocks.tommylee.apps.zen.R

class CollectionViewerViewModel(private val collectionsRepository: CollectionsRepository) : ViewModel() {

    val collections = MutableLiveData<List<CollectionEntity>>()

    init {
        viewModelScope.launch {
            // Both branches end in load, so each new view model publishes a list.
            if (collectionsRepository.isEmpty().not()) {
                onValid()
            } else {
                onInvalid()
            }
        }
    }

    /**
     * Invoked when the category is not empty. We will grab the information that is required to be displayed here.
     */
    private suspend fun onValid() {
        AppLog.root.debug("category is not empty")
        load()
    }

    private suspend fun onInvalid() {
        AppLog.root.debug("category is empty")
        collectionsRepository.populate()
        load()
    }

    /**
     * Loads the collections again.
     */
    fun reload() {
        viewModelScope.launch {
            load()
        }
    }

    /**
     * Each cluster becomes a type 1 item with its icon or the logo fallback, and a type 2 "Create"
     * item is always appended last, so a null or empty cluster result still yields a one-item
     * list.
     */
    private fun load() {
        viewModelScope.launch {
            val list = mutableListOf<CollectionEntity>()
            collectionsRepository.getClusters()?.forEach { cluster ->
                list.add(CollectionEntity(cluster.title, cluster, cluster.iconId ?: R.drawable.logo_white_128px).apply { this.type = 1 })
            }
            list.add(CollectionEntity("Create", icon = R.drawable.logo_white_128px).apply { this.type = 2 })
            AppLog.root.debug("category total? ${collectionsRepository.getClusters()?.size}")
            collections.value = list
        }
    }

}
