/*
 * Loads quotes paired with their authors in two passes over one cursor, all between dao.__db.c()
 * and a finally dao.__db.k(). The first pass gathers the non-null authorId values as long keys in
 * _collectionAuthor, the DAO's __fetchRelationshipAuthorzendbDaoAuthor is then given that
 * collection, and the second pass builds one QuotesWithAuthor per row from the quote columns and
 * the author read back from the collection by the same key. dao.__db.o() runs only after every row
 * is built; the cursor is closed and query.f() is called before the outer finally.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.repository.model.Author;
import app.repository.model.QuotesWithAuthor;

public final class LoadQuotesWithAuthorsCallable implements Callable {
  public final r1.j0_2 query;

  public final QuoteDaoImpl dao;

  public LoadQuotesWithAuthorsCallable(QuoteDaoImpl dao, r1.j0_2 query) {
    this.dao = dao;
    this.query = query;
  }

  @Override()
  public Object call() {
    dao.__db.c();
    try {
      final Cursor _cursor = x1.c_2.b(this.dao.__db, this.query, true);
      try {
        final int _cursorIndexOfId = x1.b_2.b(_cursor, "id");
        final int _cursorIndexOfAuthorId = x1.b_2.b(_cursor, "authorId");
        final int _cursorIndexOfCategoryId = x1.b_2.b(_cursor, "categoryId");
        final int _cursorIndexOfBody = x1.b_2.b(_cursor, "body");
        final int _cursorIndexOfOrigin = x1.b_2.b(_cursor, "origin");
        final int _cursorIndexOfAuthorName = x1.b_2.b(_cursor, "author_name");
        final int _cursorIndexOfCategory = x1.b_2.b(_cursor, "category");
        final int _cursorIndexOfTags = x1.b_2.b(_cursor, "tags");
        final int _cursorIndexOfIsBookmark = x1.b_2.b(_cursor, "is_bookmark");
        final int _cursorIndexOfViewed = x1.b_2.b(_cursor, "viewed");
        final int _cursorIndexOfCompiledBy = x1.b_2.b(_cursor, "compiled_by");
        // Keys go in with null as their value, and the second pass reads each row's author back
        // with d(key, null).
        final t.d_2<Author> _collectionAuthor = new t.d_2<Author>();
        // First pass: collect the author ids so their rows can be loaded before building the results
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
            // authorId is read as a long here and again in the second pass, so both passes use
            // identical keys.
            final long _tmpKey = _cursor.getLong(_cursorIndexOfAuthorId);
            _collectionAuthor.f(_tmpKey, null);
          }
        }
        // The first loop leaves the cursor after the last row; moving back to position -1 puts it
        // before the first row so the next moveToNext() loop sees every row again, otherwise the
        // result would be empty.
        _cursor.moveToPosition(-1);
        // This call must sit between the two passes, since the second pass reads authors from the
        // collection it is handed.
        this.dao.__fetchRelationshipAuthorzendbDaoAuthor(_collectionAuthor);
        final List<QuotesWithAuthor> _result = new ArrayList<QuotesWithAuthor>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final QuotesWithAuthor _item;
          final rocks.tommylee.apps.zen.repository.database.Quote _tmpQuote;
          // A row whose eleven quote columns are all NULL yields a null quote, yet the item is
          // still added with its author lookup; if any one column is set, the quote is built and
          // its nullable columns map to Java null.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfOrigin) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfIsBookmark) && _cursor.isNull(_cursorIndexOfViewed) && _cursor.isNull(_cursorIndexOfCompiledBy)) {
            _tmpQuote = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpAuthorId;
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _tmpAuthorId = null;
            } else {
              _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final String _tmpAuthorName;
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthorName = null;
            } else {
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            // is_bookmark and viewed are read without a null check and become true for any nonzero
            // value, e.g. 1 gives true and 0 gives false.
            final boolean _tmpIsBookmark;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
            _tmpIsBookmark = _tmp != 0;
            final boolean _tmpViewed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfViewed);
            _tmpViewed = _tmp_1 != 0;
            final String _tmpCompiledBy;
            if (_cursor.isNull(_cursorIndexOfCompiledBy)) {
              _tmpCompiledBy = null;
            } else {
              _tmpCompiledBy = _cursor.getString(_cursorIndexOfCompiledBy);
            }
            _tmpQuote = new rocks.tommylee.apps.zen.repository.database.Quote(_tmpId,_tmpAuthorId,_tmpCategoryId,_tmpBody,_tmpOrigin,_tmpAuthorName,_tmpCategory,_tmpTags,_tmpIsBookmark,_tmpViewed,_tmpCompiledBy);
          }
          final Author _tmpAuthor;
          // The author comes from the collection filled before this loop, not from this row's
          // columns; a NULL authorId gives a null author without a lookup.
          if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfAuthorId);
            _tmpAuthor = _collectionAuthor.d(_tmpKey_1, null);
          } else {
            _tmpAuthor = null;
          }
          _item = new QuotesWithAuthor(_tmpQuote,_tmpAuthor);
          _result.add(_item);
        }
        // Reached only after the loop ends, so an exception while mapping leaves o() uncalled
        // while both finally blocks still run.
        dao.__db.o();
        return _result;
      } finally {
        _cursor.close();
        query.f();
      }
    } finally {
      dao.__db.k();
    }
  }
}
