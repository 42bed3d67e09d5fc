package faq2

import app.quiz.model.AnswerNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import d6.b_2
import rocks.tommylee.apps.zen.R

class AnswerNodeBinder : b_2() {

	/**
	 * Item type 3; the category and question binders use 1 and 2.
	 */
	override fun c() = 3

	override fun d() = R.layout.mn_item_node_answer

	override fun a(
		holder: BaseViewHolder,
		item: z5.b_2
	) {
		// Any other node type routed here fails the cast.
		val e = item as AnswerNode

		holder.setText(R.id.title, e.answer)
	}
}
