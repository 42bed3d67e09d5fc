package faq

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of faq_fragment: its root and the FAQ list.
 */
class FaqBinding(
    val root: ConstraintLayout,
    val recycler: RecyclerView
)
