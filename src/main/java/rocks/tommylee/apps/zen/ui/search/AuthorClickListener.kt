package rocks.tommylee.apps.zen.ui.search

import android.view.View
import app.model.Transport
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import rocks.tommylee.apps.maruneko.model.AuthorUiModel

/** A tapped author opens the viewer on the author's quotes (moved out of TaskDispatcher). */
class AuthorClickListener(private val activity: SearchActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val items = adapter.data
        // A null author falls back to authorId 1.
        val author = items[position] as AuthorUiModel?
        activity.resultLauncher.launch(Transport(1, authorId = author?.authorId ?: 1))
    }
}
