/*
 * Loads FAQ data from asset files and turns it into a tree of category, question and answer nodes,
 * which it posts to categories. Construction loads faq.json at once. publishFaqData may be called
 * again with other data, and each call builds a new list.
 */
package faq

import android.app.Application
import androidx.lifecycle.c0_2
import androidx.lifecycle.x0_2
import app.quiz.model.AnswerNode
import app.quiz.model.CategoryNode
import app.quiz.model.QuestionNode
import le.v_2
import nodes.ListNode
import rocks.tommylee.apps.maruneko.ui.faq.model.data.CategoryData
import rocks.tommylee.apps.maruneko.ui.faq.model.data.FaqData
import rocks.tommylee.apps.maruneko.ui.faq.model.data.QuestionAnswerData
import z5.b_2

class FaqViewModel(private val application: Application) : x0_2() {

  val categories: c0_2<List<b_2>> = c0_2()

  init {
    val faqData = loadFaqData("faq.json")
    faqData?.let { publishFaqData(it) }
  }

  fun publishFaqData(faqData: FaqData) {
    var faq: MutableList<b_2> = mutableListOf()
    // A null category list publishes an empty list. For example, two categories with three
    // questions each give two CategoryNodes, each holding three QuestionNodes with one AnswerNode
    // apiece.
    faqData.b?.forEachIndexed { index: Int, categoryData: CategoryData ->
      val questions = arrayListOf<ListNode>()
      categoryData.c.forEachIndexed { _: Int, questionAnswerData: QuestionAnswerData ->
        val answers = arrayListOf<ListNode>()
        answers.add(AnswerNode(questionAnswerData.b))
        questions.add(QuestionNode(questionAnswerData.a, answers))
      }
      val category = CategoryNode(categoryData.a, categoryData.b, questions)
      // Only the first category starts expanded
      category.a = index == FaqFragment.INITIAL_INDEX
      faq.add(category)
    }
    categories.i(faq)
  }

  fun loadFaqData(fileName: String): FaqData? {
    var data: FaqData? = null
    // Any exception during reading or parsing is logged and leaves data null, so callers skip
    // publishing.
    try {
      val assets = application.assets
      val inputAsString = a0.e_2.P(assets, fileName)
      po.a_2.a(inputAsString)
      val moshi = v_2(v_2.a_2())
      val jsonAdapter = moshi.a(FaqData::class.java)
      data = jsonAdapter.a(inputAsString) as FaqData?
      po.a_2.a(data.toString())
      po.a_2.a("faq success")
    } catch (e: Exception) {
      po.a_2.a("faq failed")
      e.printStackTrace()
    }
    return data
  }
}
