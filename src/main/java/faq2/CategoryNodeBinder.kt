/*
 * Binds category rows of view type 1. convert sets the title, an icon chosen from the icon code,
 * and the arrow's angle without animation. A click asks the adapter to expand or collapse the row
 * with payload 110, and the payload form of convert then animates the arrow to match node.a.
 */
package faq2

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.quiz.model.CategoryFaq
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseNodeProvider
import q0.f0_2
import q0.o0_2
import rocks.tommylee.apps.zen.R
import z5.a_2

class CategoryNodeBinder : BaseNodeProvider() {

	override val itemViewType = 1

	override val layoutId = R.layout.mn_item_node_category

	override fun convert(
		holder: BaseViewHolder,
		item: z5.b_2
	) {
		val c = item as CategoryFaq
		holder.setText(
			R.id.title,
			c.category
		)

		// Holders are reused, so each bind sets the arrow image again; its angle is set further
		// down.
		holder.setImageResource(
			R.id.iv,
			R.drawable.mn_ic_baseline_keyboard_arrow_right
		)

		// Any code other than "1", "2" or "3" gives -1, which is passed to setImageResource as the
		// resource id.
		val image: Int = when (c.icon) {
			"1" ->  R.drawable.mn_ic_baseline_notifications_none
			"2" -> R.drawable.mn_ic_baseline_music_video
			"3" -> R.drawable.mn_ic_baseline_tag_faces
			else -> -1
		}

		holder.setImageResource(
			R.id.mn_category_iv,
			image
		)

		// Set without animation, so a newly bound row shows its state at once instead of replaying
		// the turn.
		rotateArrow(
			holder,
			item,
			false
		)
	}

	override fun convert(
		holder: BaseViewHolder,
		item: z5.b_2,
		payloads: List<Any>
	) {
		for (payload in payloads) {
			// Only payload 110, the value onClick sends, triggers the animated rotation; other
			// payloads are ignored.
			if (payload is Int && payload == 110) {
				rotateArrow(
					holder,
					item,
					true
				)
			}
		}
	}

	override fun onClick(
		helper: BaseViewHolder,
		view: View,
		data: z5.b_2,
		position: Int
	) {
		// Payload 110 must match the check in convert with payloads, or the arrow will not animate.
		getAdapter()!!.expandOrCollapse(
			position,
			parentPayload = 110
		)
	}

	companion object {

		// Points the arrow down (0°) when expanded, right (90°) when collapsed
		fun rotateArrow(
			holder: BaseViewHolder,
			data: z5.b_2,
			anim: Boolean
		) {
			val node: a_2 = data as CategoryFaq
			val iv: ImageView = holder.getView(R.id.iv)
			if (node.a) {
				if (anim) {
					val animator: o0_2 = f0_2.a(iv)
					animator.c(200L)
					animator.d(DecelerateInterpolator())
					// rotation takes an absolute angle, so repeated animated calls always end at
					// 0° or 90°, whatever the starting angle.
					animator.a.get()?.animate()?.rotation(0F)
					animator.f()
				} else {
					iv.setRotation(0f)
				}
			} else if (anim) {
				val animator: o0_2 =
					f0_2.a(iv)
				animator.c(200L)
				animator.d(DecelerateInterpolator())
				animator.a.get()?.animate()?.rotation(90F)
				animator.f()
			} else {
				iv.setRotation(90f)
			}
		}
	}
}
