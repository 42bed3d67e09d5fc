package d6

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BRVAH BaseItemProvider under the short names its subclasses override: c itemViewType,
 * d layoutId, a convert, e onClick.
 */
abstract class a_2 : BaseItemProvider<Any>() {
    abstract fun c(): Int

    abstract fun d(): Int

    abstract fun a(holder: BaseViewHolder, item: Any)

    open fun e(helper: BaseViewHolder, view: View, data: Any, position: Int) {}

    override val itemViewType: Int
        get() = c()

    override val layoutId: Int
        get() = d()

    override fun convert(helper: BaseViewHolder, item: Any) = a(helper, item)

    override fun onClick(helper: BaseViewHolder, view: View, data: Any, position: Int) =
        e(helper, view, data, position)
}
