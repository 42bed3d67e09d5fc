/*
 * Reads authors through authorDao and maps them to AuthorUiModel with QuoteTransformer.
 * getAllAuthors, and allAuthors, which simply calls it, sort the result by name with
 * AuthorComparator. searchAuthors passes the query to updateSettingValue and keeps the DAO's
 * order, with no sorting.
 */
package app.collections2

import domain.transform.QuoteTransformer
import java.util.Comparator
import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.zen.repository.database.ZenDB

class AuthorRepository(
    db: ZenDB
) {

    val authorDao = db.authorDao()

    suspend fun getAllAuthors(): List<AuthorUiModel> =
        QuoteTransformer.toAuthors(authorDao.getAuthors())
            .sortedWith(
                AuthorComparator()
            )

    suspend fun searchAuthors(
        query: String
    ) = authorDao.updateSettingValue(query).map {
        QuoteTransformer.toAuthor(it)
    }


    suspend fun allAuthors() = getAllAuthors()

    /**
     * Orders by name alone; sortedWith is stable, so equal names keep their
     * DAO order.
     */
    class AuthorComparator :
        Comparator<AuthorUiModel> {
        override fun compare(
            o1: AuthorUiModel,
            o2: AuthorUiModel
        ) =
            compareValues(
                o1.name,
                o2.name
            )
    }
}
