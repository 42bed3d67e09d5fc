/*
 * Loads quotes with their authors inside one transaction and returns one QuotesWithAuthor per
 * cursor row, in cursor order. A first pass over the cursor gathers non-NULL author ids,
 * loadAuthors on the DAO is called with them, and a second pass after a rewind builds each Quote
 * and fetches its author by the same id. It reads one set of eleven quote columns. The cursor and
 * query are released in an inner finally and the transaction is ended in the outer one.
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

public final class QuoteWithAuthorQuery implements Callable {
    public final QuoteDaoImpl dao;
    public final SqlQuery query;

    public QuoteWithAuthorQuery(QuoteDaoImpl dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Database database = this.dao.database;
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
                CollectionsRepository<Author> authors = new CollectionsRepository<>();
                // Collect the author ids first so the authors can be loaded in one go.
                while (cursor.moveToNext()) {
                    // A NULL author id adds no key; each non-NULL one is put with a null value.
                    if (!cursor.isNull(authorIdIndex)) {
                        authors.put(cursor.getLong(authorIdIndex), null);
                    }
                }
                // Rewinding to -1 makes the next moveToNext land on row 0 again; otherwise the
                // second loop would map nothing.
                cursor.moveToPosition(-1);
                // Must run after the first pass and before the second, so the lookups below see
                // the repository after loadAuthors has run.
                this.dao.loadAuthors(authors);
                ArrayList<QuotesWithAuthor> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Quote quote;
                    // Only a row with all eleven columns NULL yields a null Quote; a row with just
                    // body set still builds one.
                    if (cursor.isNull(idIndex) && cursor.isNull(authorIdIndex) && cursor.isNull(categoryIdIndex)
                            && cursor.isNull(bodyIndex) && cursor.isNull(originIndex) && cursor.isNull(authorNameIndex)
                            && cursor.isNull(categoryIndex) && cursor.isNull(tagsIndex)
                            && cursor.isNull(isBookmarkIndex) && cursor.isNull(viewedIndex)
                            && cursor.isNull(compiledByIndex)) {
                        quote = null;
                    } else {
                        // id has no NULL check, unlike authorId and categoryId, which stay
                        // nullable Integers.
                        int id = cursor.getInt(idIndex);
                        Integer authorId = cursor.isNull(authorIdIndex) ? null : Integer.valueOf(cursor.getInt(authorIdIndex));
                        Integer categoryId = cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex));
                        String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                        String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                        String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                        String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        // Any nonzero value reads as true.
                        boolean isBookmark = cursor.getInt(isBookmarkIndex) != 0;
                        boolean viewed = cursor.getInt(viewedIndex) != 0;
                        String compiledBy = cursor.isNull(compiledByIndex) ? null : cursor.getString(compiledByIndex);
                        quote = new Quote(id, authorId, categoryId, body, origin, authorName, category, tags, isBookmark, viewed, compiledBy);
                    }
                    Author author;
                    // The author is looked up by the long id even when quote is null; a NULL
                    // author id gives a null author without a lookup.
                    if (!cursor.isNull(authorIdIndex)) {
                        author = authors.get(cursor.getLong(authorIdIndex), null);
                    } else {
                        author = null;
                    }
                    list.add(new QuotesWithAuthor(quote, author));
                }
                // Only reached after every row maps; if one throws, the transaction ends in the
                // outer finally without this mark.
                database.setTransactionSuccessful();
                return list;
            } finally {
                // Released before endTransaction, since this finally sits inside the
                // transaction's.
                cursor.close();
                this.query.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}
