/*
 * Concrete load-more view that maps each of the four load states to a view id inside the holder's
 * layout. LoadMoreViewBase.updateLoadMoreStatus uses these lookups to toggle the views. Every
 * other abstract member of the base throws AbstractMethodError, so only the view lookups and the
 * inherited status, placeholder and event methods are usable.
 */
package loadmore

import android.view.View
import candidate.Candidate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import loading.LoadTarget
import member.Member
import rocks.tommylee.apps.zen.R

class DefaultLoadMoreView : LoadMoreViewBase() {
    /**
     * The layout bound to the holder must contain all four of these ids for updateLoadMoreStatus
     * to reach each state view.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    // This view has no implementation for the remaining members of the base class.
    override fun getData(): Any = throw AbstractMethodError()

    override fun bindMember(member: Member) = throw AbstractMethodError()

    override fun isMemberSelected(member: Candidate): Boolean = throw AbstractMethodError()

    override fun swapMembers(member1: Member, member2: Member) = throw AbstractMethodError()

    override fun onClear() = throw AbstractMethodError()

    override fun onStart() = throw AbstractMethodError()

    override fun onResult(result: Any) = throw AbstractMethodError()

    override fun onError(result: Throwable, t: Throwable) = throw AbstractMethodError()

    override fun onAttach(loadMore: LoadTarget) = throw AbstractMethodError()
}
