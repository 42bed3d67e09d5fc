package w5

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BRVAH BaseQuickAdapter under the short names its callers use: G convert, E addChildClickViewIds,
 * S addHeaderView.
 */
abstract class g_2<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {
    abstract fun G(holder: VH, item: T)

    override fun convert(holder: VH, item: T) = G(holder, item)

    fun E(vararg viewIds: Int) = addChildClickViewIds(*viewIds)

    companion object {
        @JvmStatic
        fun S(adapter: BaseQuickAdapter<*, *>, header: View): Int = adapter.addHeaderView(header)
    }
}
