package w5

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider

/** BRVAH BaseProviderMultiAdapter under the short names its callers use: U addItemProvider, W item type (position first). */
abstract class f<T>(data: MutableList<T>?) : BaseProviderMultiAdapter<T>(data) {
    @Suppress("UNCHECKED_CAST")
    fun U(provider: BaseItemProvider<*>) = addItemProvider(provider as BaseItemProvider<T>)

    abstract fun W(position: Int, list: List<T>): Int

    override fun getItemType(data: List<T>, position: Int): Int = W(position, data)
}
