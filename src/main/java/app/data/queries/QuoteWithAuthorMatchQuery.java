/*
 * Runs a match query and returns one LaunchWithMatchInfo per result row, each pairing a
 * QuotesWithAuthor with that row's matchInfo bytes. The work runs inside one transaction: a first
 * cursor pass collects author ids, loadAuthors is called with them, and after a rewind a second
 * pass maps each row and looks its author up by id. The transaction is marked successful only
 * after all rows are mapped. The cursor and query are released in an inner finally and the
 * transaction is ended in the outer one.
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
import app.repository.model.LaunchWithMatchInfo;
import app.repository.model.QuotesWithAuthor;

import rocks.tommylee.apps.zen.repository.database.Quote;

public final class QuoteWithAuthorMatchQuery implements Callable {
    public final QuoteDaoImpl dao;
    public final SqlQuery query;

    public QuoteWithAuthorMatchQuery(QuoteDaoImpl dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Database database = this.dao.database;
        // Opening the transaction first keeps the match query and the author load in loadAuthors
        // within one transaction.
        database.beginTransaction();
        try {
            // The cursor is opened inside the try, so a failure while querying still reaches
            // endTransaction.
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
                // A second index set by the same names feeds only the all-NULL tests and the reads
                // below.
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
                // matchInfo is resolved with the other columns, so every index is fixed before the
                // first pass.
                int matchInfoIndex = CursorHelper.columnIndex(cursor, "matchInfo");
                CollectionsRepository<Author> authors = new CollectionsRepository<>();
                // Collect the author ids first so the authors can be loaded in one go.
                while (cursor.moveToNext()) {
                    // Rows with a NULL author id contribute no key; a non-NULL id is put with a
                    // null value.
                    if (!cursor.isNull(authorIdIndex)) {
                        authors.put(cursor.getLong(authorIdIndex), null);
                    }
                }
                // Without rewinding to -1, the mapping loop's first moveToNext would return false
                // and the result would be empty.
                cursor.moveToPosition(-1);
                // Called once, between the passes, so every id is present before it runs and every
                // lookup below happens after it.
                this.dao.loadAuthors(authors);
                // Sized by row count; there is exactly one list entry per row.
                ArrayList<LaunchWithMatchInfo> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    byte[] matchInfo;
                    // matchInfo is read on its own, apart from the quote columns, so a row keeps
                    // its match bytes even when its quote part is null; a NULL column gives null
                    // rather than an empty array.
                    if (cursor.isNull(matchInfoIndex)) {
                        matchInfo = null;
                    } else {
                        // getBlob hands back the raw bytes; nothing here parses them.
                        matchInfo = cursor.getBlob(matchInfoIndex);
                    }
                    QuotesWithAuthor quotesWithAuthor;
                    // When every quote column is NULL the whole QuotesWithAuthor is null, not a
                    // pair of nulls; for example such a row becomes LaunchWithMatchInfo(null,
                    // matchInfo).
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
                        quotesWithAuthor = null;
                    } else {
                        Quote quote;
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
                            // id is read with no NULL check; authorId and categoryId keep NULL as
                            // a null Integer, and text columns keep NULL as null.
                            int id = cursor.getInt(idIndex);
                            Integer authorId = cursor.isNull(authorIdIndex) ? null : Integer.valueOf(cursor.getInt(authorIdIndex));
                            Integer categoryId = cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex));
                            String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                            String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                            String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                            String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                            String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                            // Any nonzero value gives true for isBookmark and viewed.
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
                        // The author key is the long from getLong, the same form used when
                        // collecting ids, while the Quote holds the id as an int from getInt.
                        if (!cursor.isNull(authorIdIndex)) {
                            author = authors.get(cursor.getLong(authorIdIndex), null);
                        } else {
                            author = null;
                        }
                        // The author lookup runs whenever any quote column is non-NULL, so a row
                        // with a quote but a NULL author id pairs the quote with a null author.
                        quotesWithAuthor = new QuotesWithAuthor(quote, author);
                    }
                    // Each entry carries the row's matchInfo even when quotesWithAuthor is null.
                    list.add(new LaunchWithMatchInfo(quotesWithAuthor, matchInfo));
                }
                // Reached only if every row mapped; on an exception the outer finally ends the
                // transaction without this mark.
                database.setTransactionSuccessful();
                return list;
            } finally {
                // Cursor and query are released before endTransaction runs in the enclosing
                // finally.
                cursor.close();
                this.query.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}
