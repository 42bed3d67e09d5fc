/*
 * Base for load-more footer views. Subclasses supply the four state views, and
 * updateLoadMoreStatus shows one of them per status code while hiding the rest. It also acts as a
 * ProfileImages.Loader: it builds a two-layer tinted placeholder drawable and leaves loadImage
 * empty. Member binding, selection, swapping and the lifecycle callbacks are abstract. setMembers
 * passes straight to Member.assign, and onEvent does nothing by default.
 */
package loadmore

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import candidate.Candidate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import drawer.ProfileImages
import events.Event
import graphics.DrawableTints
import loading.LoadTarget
import member.Member
import rocks.tommylee.apps.zen.R
import app.utils.CommonUtils
import utils.CollectionUtils

abstract class LoadMoreViewBase : ProfileImages.Loader {
    companion object {
        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // GONE rather than INVISIBLE, so hidden state views take no layout space.
            view.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }
    }

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getCompleteView(holder: BaseViewHolder): View

    abstract fun getFailView(holder: BaseViewHolder): View

    abstract fun getEndView(holder: BaseViewHolder): View

    /**
     * Sizes layer 0 to the placeholder dimension and tints it with the theme's colorPrimary. Layer
     * 1 gets the smaller icon dimension and the colorAccent tint. Layers are sized by index, and
     * the tinted drawables are put back by layer id.
     */
    override fun createPlaceholder(ctx: Context): LayerDrawable {
        // The cast throws ClassCastException if the resource is not a layer list.
        val layerDrawable = CollectionUtils.getDrawable(ctx, R.drawable.material_drawer_ico_account_layer) as LayerDrawable
        val background = layerDrawable.getDrawable(0)
        layerDrawable.setLayerWidth(0, ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_profile_icon_placeholder))
        layerDrawable.setLayerHeight(0, ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_profile_icon_placeholder))
        DrawableTints.setTint(background, CommonUtils.resolveThemeAttribute(ctx, com.github.appintro.R.attr.colorPrimary))
        layerDrawable.setDrawableByLayerId(R.id.background, background)
        layerDrawable.setLayerWidth(1, ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_profile_icon_placeholder_icon))
        layerDrawable.setLayerHeight(1, ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_profile_icon_placeholder_icon))
        // Gravity 17 is Gravity.CENTER, so the account icon sits in the middle of the background
        // layer.
        layerDrawable.setLayerGravity(1, 17)
        val account = layerDrawable.getDrawable(1)
        DrawableTints.setTint(account, CommonUtils.resolveThemeAttribute(ctx, com.github.appintro.R.attr.colorAccent))
        layerDrawable.setDrawableByLayerId(R.id.account, account)
        return layerDrawable
    }

    override fun loadImage(imageView: ImageView, uri: Uri, placeholder: Drawable) {}

    abstract fun getData(): Any

    open fun setMembers(member: Member, anything: Collection<*>) {
        member.assign(anything)
    }

    abstract fun bindMember(member: Member)

    abstract fun isMemberSelected(member: Candidate): Boolean

    abstract fun swapMembers(member1: Member, member2: Member)

    /**
     * A status outside 1 to 4 matches no branch and leaves every view's visibility as it was. For
     * example, status 3 shows only the fail view.
     */
    open fun updateLoadMoreStatus(holder: BaseViewHolder, status: Int) {
        // Status codes: 1 complete, 2 loading, 3 fail, 4 end
        when (status) {
            1 -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getCompleteView(holder), true)
                setVisible(getFailView(holder), false)
                setVisible(getEndView(holder), false)
            }
            2 -> {
                setVisible(getLoadingView(holder), true)
                setVisible(getCompleteView(holder), false)
                setVisible(getFailView(holder), false)
                setVisible(getEndView(holder), false)
            }
            3 -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getCompleteView(holder), false)
                setVisible(getFailView(holder), true)
                setVisible(getEndView(holder), false)
            }
            4 -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getCompleteView(holder), false)
                setVisible(getFailView(holder), false)
                setVisible(getEndView(holder), true)
            }
        }
    }

    abstract fun onClear()

    abstract fun onStart()

    open fun onEvent(event: Event) {

    }

    abstract fun onResult(result: Any)

    abstract fun onError(result: Throwable, t: Throwable)

    abstract fun onAttach(loadMore: LoadTarget)
}
