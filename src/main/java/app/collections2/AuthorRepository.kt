package app.collections2

import com.google.android.gms.internal.ads.te0
import domain.transform.QuoteTransformer
import java.util.Comparator
import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.zen.repository.database.ZenDB

class AuthorRepository(
    db: ZenDB
) {

    val authorDao = db.quoteDao()

    /**
     * Sorted by AuthorComparator; search results below keep the DAO order.
     */
    suspend fun getAllAuthors(): List<AuthorUiModel> =
        QuoteTransformer.toAuthors(authorDao.getAllAuthors())
            .sortedWith(
                AuthorComparator()
            )

    suspend fun searchAuthors(
        query: String
    ) = authorDao.updateSettingValue(query).map {
        QuoteTransformer.toAuthor(it)
    }


    /**
     * Orders by authorName alone through te0.a; sortedWith is stable, so equal names keep their
     * DAO order.
     */
    class AuthorComparator :
        Comparator<AuthorUiModel> {
        override fun compare(
            o1: AuthorUiModel,
            o2: AuthorUiModel
        ) =
            te0.a(
                o1.authorName,
                o2.authorName
            )
    }
}
