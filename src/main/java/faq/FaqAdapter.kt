/*
 * Shows the FAQ as a node tree. It registers one binder each for category, question and answer
 * nodes and picks each row's type number from the node's class.
 */
package faq

import faq2.AnswerNodeBinder
import faq2.CategoryNodeBinder
import faq2.QuestionNodeBinder
import com.chad.library.adapter.base.BaseNodeAdapter
import z5.b_2
import app.quiz.model.AnswerNode
import app.quiz.model.CategoryNode
import app.quiz.model.QuestionNode

class FaqAdapter : BaseNodeAdapter(null) {

  init {
    addNodeProvider(CategoryNodeBinder())
    addNodeProvider(QuestionNodeBinder())
    addNodeProvider(AnswerNodeBinder())
  }

  /**
   * A category maps to 1, a question to 2 and an answer to 3; any other node class yields -1.
   */
  override fun getItemType(data: List<b_2>, position: Int): Int {
    val listNode = data[position]
    return when (listNode) {
      is CategoryNode -> 1
      is QuestionNode -> 2
      is AnswerNode -> 3
      else -> -1
    }
  }
}
