/*
 * Binds question rows of view type 2, showing the question text with a down or right arrow chosen
 * by node.a. A click collapses the row if node.a is set. Otherwise it expands the row, then
 * collapses the other rows in the same group: it finds the parent by scanning upward, collapses
 * the rows from the group start to this row, then the rows after its new children up to the group
 * end.
 */
package faq2

import android.view.View
import app.quiz.model.QuestionNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseNodeProvider
import rocks.tommylee.apps.zen.R
import z5.a

class QuestionNodeBinder : BaseNodeProvider() {

	override val itemViewType = 2

	override val layoutId = R.layout.mn_item_node_question

	override fun convert(
		holder: BaseViewHolder,
		item: z5.b_2
	) {
		val e = item as QuestionNode

		holder.setText(
			R.id.title,
			e.question
		)

		if (e.a) {
			holder.setImageResource(
				R.id.iv,
				R.drawable.mn_ic_baseline_keyboard_arrow_down
			)
		} else {
			holder.setImageResource(
				R.id.iv,
				R.drawable.mn_ic_baseline_keyboard_arrow_right
			)
		}
	}

	override fun onClick(
		helper: BaseViewHolder,
		view: View,
		data: z5.b_2,
		position: Int
	) {
		val selectionProvider = data as QuestionNode
		val adapter = getAdapter()!!

		if (selectionProvider.a) {
			adapter.collapse(
				position,
				true,
				true,
				null
			)
		} else {
			// The value returned by expand is used below as the number of rows now under this position;
			// 0 skips sibling handling.
			val subListPosition =
				adapter.expand(
					position,
					true,
					true,
					null
				)

			// Expanded: collapse the other expanded siblings above and below it
			if (subListPosition != 0) {
				val fatherNode: z5.b_2
				val adapterList = adapter.data

				var fatherNodePosition = -1
				if (position != 0) {
					fatherNode =
						adapterList[position]

					// Scans upward for the nearest row whose a() children contain this node; a
					// top-level row finds none and keeps -1.
					for (i in position - 1 downTo 0) {
						val entity =
							adapterList[i]

						val subNodes = entity.a()
						if (subNodes != null && subNodes.contains(fatherNode)) {
							fatherNodePosition = i
							break
						}
					}
				}

				var currentPosition = position
				val overAllPosition: Int
				val start = if (fatherNodePosition == -1) {
					overAllPosition = 0
					0
				} else {
					overAllPosition =
						adapterList[fatherNodePosition].a()?.size ?: 0
					fatherNodePosition + 1
				}

				val parentItemCountWithoutExpandChild = currentPosition - start
				if (parentItemCountWithoutExpandChild > 0) {
					var i = start
					while (i < currentPosition) {

						val childCount = adapter.collapseAndChild(
							i,
							true,
							true,
							null
						)

						// Each collapse removes childCount rows, shifting this row up. Example:
						// start 2, row at 6, and a sibling at 2 with 3 open children, so the row
						// moves to 3.
						i++
						currentPosition -= childCount
					}
				}

				// The last row of the group: for a top-level row, the last row of the list;
				// otherwise parent plus child count plus new rows. Example: parent 4, 5 children,
				// 2 new rows gives 11.
				var end = if (fatherNodePosition == -1) {
					adapterList.size - 1
				} else {
					fatherNodePosition + overAllPosition + subListPosition
				}

				if (currentPosition + subListPosition < end) {
					var count = currentPosition + subListPosition + 1

					while (count <= end) {
						val childCount = adapter.collapseAndChild(
							count,
							true,
							true,
							null
						)
						// end shrinks by each removed count, so it still marks the last row of the
						// group after collapses.
						count++

						end -= childCount
					}
				}
			}
		}
	}
}
