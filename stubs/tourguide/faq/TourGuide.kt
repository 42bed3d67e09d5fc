// Stand-in for the spotlight tour library the quote page calls (faq.TourGuide): a popup with a
// title and a description beside the pointed view; a tap closes it and runs the complete invoker.
package faq

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class TourGuide private constructor(private val builder: Builder) {

    var popup: PopupWindow? = null

    fun show() {
        val pointer = builder.pointer ?: return
        val context = builder.context
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 24, 32, 24)
            setBackgroundColor(0xEE202020.toInt())
            addView(TextView(context).apply {
                text = builder.title
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(0xFFFFFFFF.toInt())
            })
            addView(TextView(context).apply {
                text = builder.description
                setTextColor(0xFFFFFFFF.toInt())
            })
        }
        val window = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        content.setOnClickListener { window.dismiss() }
        window.setOnDismissListener { builder.onComplete?.invoke() }
        popup = window
        pointer.post {
            if (pointer.windowToken == null) return@post
            // Origin 1 puts the instruction above the pointer, any other below it.
            if (builder.instructionOrigin == 1) {
                window.showAsDropDown(pointer, 0, -pointer.height * 2, Gravity.START)
            } else {
                window.showAsDropDown(pointer)
            }
        }
    }

    class Builder(val context: Context) {
        var introType = 0
        var title = ""
        var description = ""
        var pointer: View? = null
        var instructionOrigin = 0
        var onComplete: (() -> Unit)? = null

        /** The spotlight's kind; this stand-in draws one kind. */
        fun setIntroType(type: Int) = apply { introType = type }
        fun setTitle(text: String) = apply { title = text }
        fun setDescription(text: String) = apply { description = text }
        fun addPointer(view: View) = apply { pointer = view }
        fun setInstructionOrigin(origin: Int) = apply { instructionOrigin = origin }
        fun setOnCompleteInvoker(invoker: () -> Unit) = apply { onComplete = invoker }
        fun build() = TourGuide(this)
    }
}
