package app.quotes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.collections2.QuestionRepository
import rocks.tommylee.apps.zen.repository.database.Question

/** The existential corner's view model: a random question not seen yet. */
class QuoteViewModel(private val questionRepository: QuestionRepository) : ViewModel() {

    /** The question to show; null when there is none. */
    val question = MutableLiveData<Question?>()

    suspend fun loadQuestion() {
        question.postValue(questionRepository.random())
    }

    /** Counts the question as seen, so the next ones are others until all have been seen. */
    suspend fun markSeen(questionId: Int) {
        questionRepository.markSeen(questionId)
    }
}
