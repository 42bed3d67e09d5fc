/*
 * Picks a random question through the question DAO and calls updateAuthor once before trying again
 * when the first query gives nothing.
 */
package app.collections2

import rocks.tommylee.apps.zen.repository.database.Question
import rocks.tommylee.apps.zen.repository.database.ZenDB

class QuestionRepository(db: ZenDB) {

    private val questionDao = db.questionDao()

    suspend fun random(): Question? {

        val firstRandomCheck = questionDao.insertAuthor()

        if (!firstRandomCheck.isNullOrEmpty()) return firstRandomCheck.random()

        // Reached only when the first query returned null or an empty list.
        questionDao.updateAuthor()

        val secondRandomCheck = questionDao.insertAuthor()

        if (secondRandomCheck.isNullOrEmpty()) return null

        // Queries a third time instead of reusing secondRandomCheck, so the pick comes from that
        // latest result.
        return questionDao.insertAuthor()?.random()

    }

    /** Marks the question seen, so random() leaves it out until all have been seen. */
    suspend fun markSeen(id: Int) = questionDao.deleteAuthor(id)

}
