/*
 * Builds the FAQ view model on the Robolectric application and idles the main looper once. It then
 * checks that the FAQ JSON became a tree of category, question and answer nodes: three categories
 * in order with only the first expanded, that category's first question collapsed, and that
 * question's answer text.
 */
package faq

import android.app.Application
import android.os.Looper
import app.quiz.model.AnswerNode
import app.quiz.model.CategoryNode
import app.quiz.model.QuestionNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqViewModelTest {

    @Test
    fun faqJsonBecomesCategoriesOfQuestionsAndAnswersWithTheFirstExpanded() {
        val viewModel = FaqViewModel(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test if one idle was not enough for the categories to be posted.
        val categories = viewModel.categories.value!!.map { it as CategoryNode }
        assertEquals(listOf("Notifications", "Quotes", "Backup"), categories.map { it.category })
        assertEquals(listOf(true, false, false), categories.map { it.expanded })
        val question = categories[0].getChildren()[0] as QuestionNode
        assertFalse(question.expanded)
        assertTrue((question.getChildren()[0] as AnswerNode).answer.startsWith("Open Settings"))
    }
}
