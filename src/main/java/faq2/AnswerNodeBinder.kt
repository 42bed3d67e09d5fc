/*
 * Binds view type 3: each item is cast to AnswerNode and its answer goes into the title view, so a
 * node of another type throws ClassCastException.
 */
package faq2

import app.quiz.model.AnswerNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseNodeProvider
import rocks.tommylee.apps.zen.R

class AnswerNodeBinder : BaseNodeProvider() {

	override val itemViewType = 3

	override val layoutId = R.layout.mn_item_node_answer

	override fun convert(
		holder: BaseViewHolder,
		item: z5.b_2
	) {
		val e = item as AnswerNode

		holder.setText(R.id.title, e.answer)
	}
}
