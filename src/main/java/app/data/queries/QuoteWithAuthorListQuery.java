/*
 * Loads quotes and pairs each with its Author in one transaction. The cursor is read twice: the
 * first pass gathers author ids into a CollectionsRepository, loadAuthors on the DAO is handed
 * that repository, and the second pass builds a Quote per row and looks its author up by the same
 * id. The returned list holds one QuotesWithAuthor per row, in cursor order. The transaction is
 * marked successful only after every row is mapped, and ended in the outer finally after the
 * cursor and query have been released.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.collections.CollectionsRepository;
import app.dbutil.CursorHelper;
import app.dbutil.QueryHelper;
import app.invalidation.Database;
import app.invalidation.SqlQuery;
import app.repository.model.Author;
import app.repository.model.QuotesWithAuthor;

import rocks.tommylee.apps.zen.repository.database.Quote;

public final class QuoteWithAuthorListQuery implements Callable {
    public final QuoteDaoImpl dao;
    public final SqlQuery query;

    public QuoteWithAuthorListQuery(QuoteDaoImpl dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Database database = this.dao.database;
        // Beginning the transaction before the query keeps the quote read and the author load in
        // loadAuthors inside the same transaction.
        database.beginTransaction();
        try {
            Cursor cursor = QueryHelper.query(database, this.query, true);
            try {
                int idIndex = CursorHelper.columnIndex(cursor, "id");
                int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
                int categoryIdIndex = CursorHelper.columnIndex(cursor, "categoryId");
                int bodyIndex = CursorHelper.columnIndex(cursor, "body");
                int originIndex = CursorHelper.columnIndex(cursor, "origin");
                int authorNameIndex = CursorHelper.columnIndex(cursor, "author_name");
                int categoryIndex = CursorHelper.columnIndex(cursor, "category");
                int tagsIndex = CursorHelper.columnIndex(cursor, "tags");
                int isBookmarkIndex = CursorHelper.columnIndex(cursor, "is_bookmark");
                int viewedIndex = CursorHelper.columnIndex(cursor, "viewed");
                int compiledByIndex = CursorHelper.columnIndex(cursor, "compiled_by");
                // A second index set is taken by the same names; these feed only the all-NULL test
                // and the reads further down.
                int authorIdIndex2 = CursorHelper.columnIndex(cursor, "authorId");
                int categoryIdIndex2 = CursorHelper.columnIndex(cursor, "categoryId");
                int bodyIndex2 = CursorHelper.columnIndex(cursor, "body");
                int originIndex2 = CursorHelper.columnIndex(cursor, "origin");
                int authorNameIndex2 = CursorHelper.columnIndex(cursor, "author_name");
                int categoryIndex2 = CursorHelper.columnIndex(cursor, "category");
                int tagsIndex2 = CursorHelper.columnIndex(cursor, "tags");
                int isBookmarkIndex2 = CursorHelper.columnIndex(cursor, "is_bookmark");
                int viewedIndex2 = CursorHelper.columnIndex(cursor, "viewed");
                int compiledByIndex2 = CursorHelper.columnIndex(cursor, "compiled_by");
                CollectionsRepository<Author> authors = new CollectionsRepository<>();
                // Collect the author ids first so the authors can be loaded in one go.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(authorIdIndex)) {
                        // Each non-NULL author id is put as a key with a null value; NULL ids are
                        // skipped, so rows without an author add nothing to the lookup.
                        authors.put(cursor.getLong(authorIdIndex), null);
                    }
                }
                // Rewind to before the first row so the second loop's moveToNext starts again at
                // row 0; without this the mapping loop would see no rows.
                cursor.moveToPosition(-1);
                // loadAuthors runs after all ids are known and before any row is mapped, so the
                // lookups in the second loop read the repository as it stands after this call.
                this.dao.loadAuthors(authors);
                ArrayList<QuotesWithAuthor> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Quote quote;
                    // A row is treated as having no quote only when every listed column is NULL;
                    // for example a row with all columns NULL becomes QuotesWithAuthor(null,
                    // null), since its author id is NULL too. One non-NULL column is enough to
                    // build a Quote.
                    if (cursor.isNull(idIndex) && cursor.isNull(authorIdIndex) && cursor.isNull(categoryIdIndex)
                            && cursor.isNull(bodyIndex) && cursor.isNull(originIndex) && cursor.isNull(authorNameIndex)
                            && cursor.isNull(categoryIndex) && cursor.isNull(tagsIndex)
                            && cursor.isNull(isBookmarkIndex) && cursor.isNull(viewedIndex)
                            && cursor.isNull(compiledByIndex) && cursor.isNull(authorIdIndex2)
                            && cursor.isNull(categoryIdIndex2) && cursor.isNull(bodyIndex2)
                            && cursor.isNull(originIndex2) && cursor.isNull(authorNameIndex2)
                            && cursor.isNull(categoryIndex2) && cursor.isNull(tagsIndex2)
                            && cursor.isNull(isBookmarkIndex2) && cursor.isNull(viewedIndex2)
                            && cursor.isNull(compiledByIndex2)) {
                        quote = null;
                    } else {
                        // id is read without a NULL check; authorId and categoryId stay nullable
                        // Integers.
                        int id = cursor.getInt(idIndex);
                        Integer authorId = cursor.isNull(authorIdIndex) ? null : Integer.valueOf(cursor.getInt(authorIdIndex));
                        Integer categoryId = cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex));
                        String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                        String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                        String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                        String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        // Flags become true for any nonzero value.
                        boolean isBookmark = cursor.getInt(isBookmarkIndex) != 0;
                        boolean viewed = cursor.getInt(viewedIndex) != 0;
                        String compiledBy = cursor.isNull(compiledByIndex) ? null : cursor.getString(compiledByIndex);
                        // The duplicated columns are read but their values are not used.
                        if (!cursor.isNull(authorIdIndex2)) {
                            cursor.getInt(authorIdIndex2);
                        }
                        if (!cursor.isNull(categoryIdIndex2)) {
                            cursor.getInt(categoryIdIndex2);
                        }
                        if (!cursor.isNull(bodyIndex2)) {
                            cursor.getString(bodyIndex2);
                        }
                        if (!cursor.isNull(originIndex2)) {
                            cursor.getString(originIndex2);
                        }
                        if (!cursor.isNull(authorNameIndex2)) {
                            cursor.getString(authorNameIndex2);
                        }
                        if (!cursor.isNull(categoryIndex2)) {
                            cursor.getString(categoryIndex2);
                        }
                        if (!cursor.isNull(tagsIndex2)) {
                            cursor.getString(tagsIndex2);
                        }
                        cursor.getInt(isBookmarkIndex2);
                        cursor.getInt(viewedIndex2);
                        if (!cursor.isNull(compiledByIndex2)) {
                            cursor.getString(compiledByIndex2);
                        }
                        quote = new Quote(id, authorId, categoryId, body, origin, authorName, category, tags, isBookmark, viewed, compiledBy);
                    }
                    Author author;
                    // The author is looked up even when quote is null, keyed by the same long id
                    // used in the first pass; the Quote itself stores that id through getInt.
                    if (!cursor.isNull(authorIdIndex)) {
                        author = authors.get(cursor.getLong(authorIdIndex), null);
                    } else {
                        author = null;
                    }
                    // Every row adds one entry, so the list size equals the cursor's row count.
                    list.add(new QuotesWithAuthor(quote, author));
                }
                // Reached only when every row mapped without throwing; an exception skips this and
                // the outer finally ends the transaction without the success mark.
                database.setTransactionSuccessful();
                return list;
            } finally {
                // Closing and releasing happen before endTransaction because this finally is
                // nested inside the transaction's.
                cursor.close();
                this.query.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}
