package rocks.tommylee.apps.zen.ui.tag

import app.ui.tag.QuoteTagAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** BRVAH's animation switch under the name the tag screen uses. */
var QuoteTagAdapter.animationEnabled: Boolean
    get() = animationEnable
    set(value) {
        animationEnable = value
    }

fun QuoteTagAdapter.setAnimationFirstOnly(firstOnly: Boolean) {
    isAnimationFirstOnly = firstOnly
}

/** BRVAH's default animations by number, 1 AlphaIn to 5 SlideInRight. */
fun QuoteTagAdapter.setAnimationType(type: Int) =
    setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[type - 1])

var QuoteTagAdapter.onItemClickListener: OnItemClickListener?
    get() = getOnItemClickListener()
    set(value) = setOnItemClickListener(value)
