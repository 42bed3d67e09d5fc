/*
 * Implements queries.QuoteDao for the quotes table, where each interface method takes a Kotlin
 * Continuation and returns whatever cb.m_2.k (writes) or cb.m_2.l (reads) returns. Writes run one
 * of six statement objects built in the constructor; the package's standalone callables also read
 * these fields. Reads build an r1.j0_2 query with bound arguments and hand a row-mapping callable
 * to cb.m_2.l. Quotes are paired with authors in two passes: author ids are gathered into a t.d_2
 * map, loadAuthors fills it in batches, and each row then looks up its Author.
 */
package app.data.queries;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.repository.model.Author;
import app.repository.model.LaunchWithMatchInfo;
import app.repository.model.QuotesWithAuthor;
import rocks.tommylee.apps.zen.repository.database.Quote;

public final class QuoteDaoImpl implements queries.QuoteDao {
   /**
    * Both fields get the constructor argument, so they always refer to the same database object;
    * code in this package reads __db.
    */
   public final app.invalidation.Database __db;
   public final app.invalidation.Database database;
   public final SetBookmarkStatement __preparedStmtOfSetBookmark;
   public final ClearBookmarksStatement __preparedStmtOfClearBookmarks;
   public final ClearBookmarkStatement __preparedStmtOfClearBookmark;
   /**
    * Note the pairing: this field holds a MarkViewedStatement (viewed = 1 for one id) used by
    * markViewed, while __preparedStmtOfClearSearchCache holds a ClearViewedStatement (viewed = 0
    * on every row) used by ClearViewedCallable.
    */
   public final MarkViewedStatement __preparedStmtOfClearViewed;
   public final ClearViewedStatement __preparedStmtOfClearSearchCache;
   public final ResetCategoryStatement __preparedStmtOfResetCategory;

   /**
    * Builds all six statement objects once, each against the same __db, so every call reuses them;
    * each supplies its SQL through b().
    */
   public QuoteDaoImpl(app.invalidation.Database __db) {
      this.__db = __db;
      this.database = __db;
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.__preparedStmtOfSetBookmark = new SetBookmarkStatement(__db);
      this.__preparedStmtOfClearBookmarks = new ClearBookmarksStatement(__db);
      this.__preparedStmtOfClearBookmark = new ClearBookmarkStatement(__db);
      this.__preparedStmtOfClearViewed = new MarkViewedStatement(__db);
      this.__preparedStmtOfClearSearchCache = new ClearViewedStatement(__db);
      this.__preparedStmtOfResetCategory = new ResetCategoryStatement(__db);
   }

   @Override
   public final Object setBookmark(int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // The callable takes a statement via a() and binds id to parameter 1 with M. It then runs
      // u() after db.c(), and db.o() is reached only when u() returns normally. The finally block
      // calls db.k() and returns _stmt through statement.c even if u() throws; markViewed and
      // clearBookmark follow the same order with their own statements.
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            QuoteDaoImpl dao = QuoteDaoImpl.this;
            r1.o0_2 statement = dao.__preparedStmtOfSetBookmark;
            z1.e_2 _stmt = statement.a();
            _stmt.M(1, id);
            r1.g0_2 db = dao.__db;
            db.c();
            try {
               _stmt.u();
               db.o();
               return kotlin.Unit.INSTANCE;
            } finally {
               db.k();
               statement.c(_stmt);
            }
         }
      };
      // Write methods pass the database, the callable and the continuation to cb.m_2.k and return
      // its result unchanged.
      return cb.m_2.k(__db, callable, continuation);
   }

   @Override
   public final Object clearViewed(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // ClearViewedCallable runs __preparedStmtOfClearSearchCache, whose SQL sets viewed to 0 on
      // every quotes row.
      ClearViewedCallable callable = new ClearViewedCallable(this);
      return cb.m_2.k(__db, callable, continuation);
   }

   @Override
   public final Object getQuotesByAuthorId(int authorId, kotlin.coroutines.Continuation<? super List<QuotesWithAuthor>> continuation) {
      // The first argument to r1.j0_2.c equals the count of ? placeholders in each query here: 1
      // here, 0 for unparameterised selects, size for the IN list. ORDER BY viewed DESC lists
      // viewed rows (1) before unviewed ones (0).
      r1.j0_2 query = r1.j0_2.c(1, "SELECT * FROM quotes WHERE authorId = ? ORDER BY viewed DESC");
      query.M(1, authorId);
      // Each read makes its own CancellationSignal and passes it, with true and the callable, to
      // cb.m_2.l; nothing else here touches the signal.
      CancellationSignal signal = new CancellationSignal();
      QuoteWithAuthorQuery callable = new QuoteWithAuthorQuery(this, query);
      return cb.m_2.l(__db, true, signal, callable, continuation);
   }

   @Override
   public final Object getBookmarkedQuotes(kotlin.coroutines.Continuation<? super List<QuotesWithAuthor>> continuation) {
      r1.j0_2 query = r1.j0_2.c(0, "SELECT * FROM quotes WHERE is_bookmark = 1");
      CancellationSignal signal = new CancellationSignal();
      QuoteWithAuthorQuery callable = new QuoteWithAuthorQuery(this, query);
      return cb.m_2.l(__db, true, signal, callable, continuation);
   }

   @Override
   public final Object searchQuotesRanked(String searchQuery, kotlin.coroutines.Continuation<? super List<LaunchWithMatchInfo>> continuation) {
      // matchinfo(quotes_fts) comes back as an extra matchInfo column. The join pairs a quote with
      // every matching quotes_fts row holding the same body text, so quotes sharing a body can
      // appear more than once.
      r1.j0_2 query = r1.j0_2.c(1,
            "SELECT *, matchinfo(quotes_fts) as matchInfo FROM quotes JOIN quotes_fts ON quotes.body = quotes_fts.body WHERE quotes_fts MATCH ?");
      // A null search string goes to g0 on parameter 1; any other value is bound with r.
      if (searchQuery == null) {
         query.g0(1);
      } else {
         query.r(1, searchQuery);
      }
      CancellationSignal signal = new CancellationSignal();
      QuoteWithAuthorMatchQuery callable = new QuoteWithAuthorMatchQuery(this, query);
      return cb.m_2.l(__db, true, signal, callable, continuation);
   }

   @Override
   public final Object markViewed(int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            QuoteDaoImpl dao = QuoteDaoImpl.this;
            // This field holds MarkViewedStatement, so the update sets viewed = 1 for the given
            // id.
            r1.o0_2 statement = dao.__preparedStmtOfClearViewed;
            z1.e_2 _stmt = statement.a();
            _stmt.M(1, id);
            r1.g0_2 db = dao.__db;
            db.c();
            try {
               _stmt.u();
               db.o();
               return kotlin.Unit.INSTANCE;
            } finally {
               db.k();
               statement.c(_stmt);
            }
         }
      };
      return cb.m_2.k(__db, callable, continuation);
   }

   @Override
   public final Object searchBookmarkedQuotes(String searchQuery, kotlin.coroutines.Continuation<? super List<LaunchWithMatchInfo>> continuation) {
      // Same join and matchinfo column as searchQuotesRanked, narrowed to rows whose is_bookmark
      // is 1.
      r1.j0_2 query = r1.j0_2.c(1,
            "SELECT *, matchinfo(quotes_fts) as matchInfo FROM quotes JOIN quotes_fts ON quotes.body = quotes_fts.body WHERE quotes_fts MATCH ? AND quotes.is_bookmark = 1");
      if (searchQuery == null) {
         query.g0(1);
      } else {
         query.r(1, searchQuery);
      }
      CancellationSignal signal = new CancellationSignal();
      QuoteWithAuthorMatchQuery callable = new QuoteWithAuthorMatchQuery(this, query);
      return cb.m_2.l(__db, true, signal, callable, continuation);
   }

   @Override
   public final Object updateQuotes(ArrayList<Integer> quotes, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // The list is handed to MarkQuotesBookmarkedCallable as is; nothing is bound here.
      MarkQuotesBookmarkedCallable callable = new MarkQuotesBookmarkedCallable(this, quotes);
      return cb.m_2.k(__db, callable, continuation);
   }

   @Override
   public final Object searchQuotes(String searchQuery, kotlin.coroutines.Continuation<? super List<QuotesWithAuthor>> continuation) {
      // Same FTS join as searchQuotesRanked but without the matchinfo column;
      // QuoteWithAuthorListQuery maps the rows into QuotesWithAuthor.
      r1.j0_2 query = r1.j0_2.c(1,
            "SELECT * FROM quotes JOIN quotes_fts ON quotes.body = quotes_fts.body WHERE quotes_fts MATCH ?");
      if (searchQuery == null) {
         query.g0(1);
      } else {
         query.r(1, searchQuery);
      }
      CancellationSignal signal = new CancellationSignal();
      QuoteWithAuthorListQuery callable = new QuoteWithAuthorListQuery(this, query);
      return cb.m_2.l(__db, true, signal, callable, continuation);
   }

   @Override
   public final Object clearBookmarks(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // Runs ClearBookmarksCallable, which clears is_bookmark on every row.
      ClearBookmarksCallable callable = new ClearBookmarksCallable(this);
      return cb.m_2.k(__db, callable, continuation);
   }

   @Override
   public final Object resetCategories(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // Runs ResetCategoryCallable, which sets categoryId to 0 on every row.
      ResetCategoryCallable callable = new ResetCategoryCallable(this);
      return cb.m_2.k(__db, callable, continuation);
   }

   @Override
   public final Object getQuotesByAuthorIds(List<String> authorIds, kotlin.coroutines.Continuation<? super List<QuotesWithAuthor>> continuation) {
      // Sizes the IN list to the input: for ["3", "7"] appendPlaceholders adds "?,?", giving
      // SELECT * FROM quotes WHERE authorId IN (?,?) ORDER BY viewed DESC with 2 arguments. An
      // empty list adds no placeholders and binds nothing.
      StringBuilder builder = new StringBuilder("SELECT * FROM quotes WHERE authorId IN (");
      int size = authorIds.size();
      androidx.room.util.StringUtil.appendPlaceholders(builder, size);
      r1.j0_2 query = r1.j0_2.c(size + 0, builder.append(") ORDER BY viewed DESC").toString());
      int argIndex = 1;
      // Arguments are bound from index 1 in list order; a null id goes to g0 instead of r, and
      // duplicates each get their own placeholder.
      for (String authorId : authorIds) {
         if (authorId == null) {
            query.g0(argIndex);
         } else {
            query.r(argIndex, authorId);
         }
         argIndex++;
      }
      CancellationSignal signal = new CancellationSignal();
      // Unlike the other reads, this callable maps rows inline. It calls db.c() itself, and its
      // nested finally blocks close the cursor and call query.f() before db.k() runs.
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            QuoteDaoImpl dao = QuoteDaoImpl.this;
            r1.g0_2 db = dao.__db;
            db.c();
            try {
               Cursor _cursor = x1.c_2.b(db, query, true);
               try {
                  // Column indexes are resolved by name once before any row is read, so the column
                  // order of SELECT * does not matter.
                  int _cursorIndexOfId = x1.b_2.b(_cursor, "id");
                  int _cursorIndexOfAuthorId = x1.b_2.b(_cursor, "authorId");
                  int _cursorIndexOfCategoryId = x1.b_2.b(_cursor, "categoryId");
                  int _cursorIndexOfBody = x1.b_2.b(_cursor, "body");
                  int _cursorIndexOfOrigin = x1.b_2.b(_cursor, "origin");
                  int _cursorIndexOfAuthorName = x1.b_2.b(_cursor, "author_name");
                  int _cursorIndexOfCategory = x1.b_2.b(_cursor, "category");
                  int _cursorIndexOfTags = x1.b_2.b(_cursor, "tags");
                  int _cursorIndexOfIsBookmark = x1.b_2.b(_cursor, "is_bookmark");
                  int _cursorIndexOfViewed = x1.b_2.b(_cursor, "viewed");
                  int _cursorIndexOfCompiledBy = x1.b_2.b(_cursor, "compiled_by");
                  t.d_2<Author> authors = new t.d_2<>();
                  // Collect the author keys first, then load the authors in one pass
                  while (_cursor.moveToNext()) {
                     if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                        // Rows with a null authorId add no key.
                        authors.f(_cursor.getLong(_cursorIndexOfAuthorId), null);
                     }
                  }
                  // Rewinds to before the first row; without this the second loop would start past
                  // the end and return an empty list.
                  _cursor.moveToPosition(-1);
                  dao.loadAuthors(authors);
                  // Capacity is the row count, since every row adds exactly one entry, even a row
                  // whose quote is null.
                  ArrayList<QuotesWithAuthor> result = new ArrayList<>(_cursor.getCount());
                  while (_cursor.moveToNext()) {
                     Quote quote;
                     // A row whose eleven columns are all null becomes a null Quote. The row is
                     // still added, with a null author because its authorId is null.
                     if (_cursor.isNull(_cursorIndexOfId) && (_cursor.isNull(_cursorIndexOfAuthorId) && (_cursor.isNull(_cursorIndexOfCategoryId)
                           && (_cursor.isNull(_cursorIndexOfBody) && (_cursor.isNull(_cursorIndexOfOrigin) && (_cursor.isNull(_cursorIndexOfAuthorName)
                           && (_cursor.isNull(_cursorIndexOfCategory) && (_cursor.isNull(_cursorIndexOfTags)
                           && (_cursor.isNull(_cursorIndexOfIsBookmark) && (_cursor.isNull(_cursorIndexOfViewed) && _cursor.isNull(_cursorIndexOfCompiledBy))))))))))) {
                        quote = null;
                     } else {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        Integer _tmpAuthorId = _cursor.isNull(_cursorIndexOfAuthorId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAuthorId));
                        Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                        String _tmpBody = _cursor.isNull(_cursorIndexOfBody) ? null : _cursor.getString(_cursorIndexOfBody);
                        String _tmpOrigin = _cursor.isNull(_cursorIndexOfOrigin) ? null : _cursor.getString(_cursorIndexOfOrigin);
                        String _tmpAuthorName = _cursor.isNull(_cursorIndexOfAuthorName) ? null : _cursor.getString(_cursorIndexOfAuthorName);
                        String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
                        String _tmpTags = _cursor.isNull(_cursorIndexOfTags) ? null : _cursor.getString(_cursorIndexOfTags);
                        // Any nonzero integer in is_bookmark or viewed reads as true; 0 reads as
                        // false.
                        boolean _tmpIsBookmark = _cursor.getInt(_cursorIndexOfIsBookmark) != 0;
                        boolean _tmpViewed = _cursor.getInt(_cursorIndexOfViewed) != 0;
                        String _tmpCompiledBy = _cursor.isNull(_cursorIndexOfCompiledBy) ? null : _cursor.getString(_cursorIndexOfCompiledBy);
                        quote = new Quote(_tmpId, _tmpAuthorId, _tmpCategoryId, _tmpBody, _tmpOrigin, _tmpAuthorName, _tmpCategory, _tmpTags, _tmpIsBookmark, _tmpViewed, _tmpCompiledBy);
                     }
                     Author author;
                     if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                        author = (Author) authors.d(_cursor.getLong(_cursorIndexOfAuthorId), null);
                     } else {
                        author = null;
                     }
                     result.add(new QuotesWithAuthor(quote, author));
                  }
                  // db.o() runs only after every row is mapped; an exception while mapping skips
                  // it and goes straight to the finally blocks.
                  db.o();
                  return result;
               } finally {
                  _cursor.close();
                  query.f();
               }
            } finally {
               db.k();
            }
         }
      };
      return cb.m_2.l(__db, true, signal, callable, continuation);
   }

   @Override
   public final Object getUnviewedQuotes(kotlin.coroutines.Continuation<? super List<QuotesWithAuthor>> continuation) {
      r1.j0_2 query = r1.j0_2.c(0, "SELECT * FROM quotes WHERE viewed = 0 ORDER BY viewed DESC");
      CancellationSignal signal = new CancellationSignal();
      QuoteWithAuthorQuery callable = new QuoteWithAuthorQuery(this, query);
      return cb.m_2.l(__db, true, signal, callable, continuation);
   }

   @Override
   public final Object getQuoteById(int id, kotlin.coroutines.Continuation<? super QuotesWithAuthor> continuation) {
      r1.j0_2 query = r1.j0_2.c(1, "SELECT * FROM quotes WHERE id = ?");
      query.M(1, id);
      CancellationSignal signal = new CancellationSignal();
      // FirstQuoteWithAuthorCall receives the query with id bound to its single placeholder.
      FirstQuoteWithAuthorCall callable = new FirstQuoteWithAuthorCall(this, query);
      return cb.m_2.l(__db, true, signal, callable, continuation);
   }

   @Override
   public final Object clearBookmark(int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            QuoteDaoImpl dao = QuoteDaoImpl.this;
            r1.o0_2 statement = dao.__preparedStmtOfClearBookmark;
            z1.e_2 _stmt = statement.a();
            _stmt.M(1, id);
            r1.g0_2 db = dao.__db;
            db.c();
            try {
               _stmt.u();
               db.o();
               return kotlin.Unit.INSTANCE;
            } finally {
               db.k();
               statement.c(_stmt);
            }
         }
      };
      return cb.m_2.k(__db, callable, continuation);
   }

   /**
    * Fills the values of map, whose keys are author ids, with Author rows from the authors table.
    * Keys with no matching row keep their current value. An empty map returns at once without a
    * query.
    */
   public final void loadAuthors(t.d_2<Author> map) {
      int size = map.i();
      int i = 0;
      if (size == 0) {
         return;
      }
      // Large key sets are loaded in batches of 999 keys
      if (map.i() > 999) {
         // With 2500 keys, the loop recurses on a batch of 999 right after the 999th and 1998th
         // keys, and the last 502 are handled after the loop. Each batch stays at 999 keys or
         // fewer, so the recursive call takes the single-query path below.
         t.d_2<Author> _tmpInnerMap = new t.d_2<>(999);
         int count = map.i();
         int index = 0;
         int tmpCount = 0;
         while (index < count) {
            _tmpInnerMap.f(map.e(index), null);
            index++;
            // The counter is incremented before comparing, so a batch fires right after its 999th
            // key. Results are copied back into map key by key with f(e(j), j(j)), and a fresh
            // inner map replaces the used one.
            if (++tmpCount == 999) {
               loadAuthors(_tmpInnerMap);
               int innerSize = _tmpInnerMap.i();
               for (int j = 0; j < innerSize; j++) {
                  map.f(_tmpInnerMap.e(j), _tmpInnerMap.j(j));
               }
               _tmpInnerMap = new t.d_2<>(999);
               tmpCount = 0;
            }
         }
         // Leftover keys, fewer than 999, form a final batch; when the key count divides evenly by
         // 999, tmpCount is 0 here and no extra call is made.
         if (tmpCount > 0) {
            loadAuthors(_tmpInnerMap);
            int innerSize = _tmpInnerMap.i();
            for (; i < innerSize; i++) {
               map.f(_tmpInnerMap.e(i), _tmpInnerMap.j(i));
            }
         }
         return;
      }
      // The column list is fixed, so the reads below by position 0 to 9 line up with id, name,
      // url, born, died, bio, image, occupation, image_credit and is_chosen.
      StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`url`,`born`,`died`,`bio`,`image`,`occupation`,`image_credit`,`is_chosen` FROM `authors` WHERE `id` IN (");
      int inputSize = map.i();
      androidx.room.util.StringUtil.appendPlaceholders(builder, inputSize);
      r1.j0_2 _stmt = r1.j0_2.c(inputSize + 0, builder.append(")").toString());
      int argIndex = 1;
      // Each key is bound as a long from index 1, one per placeholder appended above.
      for (int k = 0; k < map.i(); k++) {
         _stmt.M(argIndex, map.e(k));
         argIndex++;
      }
      Cursor _cursor = x1.c_2.b(__db, _stmt, false);
      try {
         // If x1.b_2.a reports -1 for the id column, the method returns with map unchanged; the
         // finally block still closes the cursor.
         int _cursorIndexOfKey = x1.b_2.a(_cursor, "id");
         if (_cursorIndexOfKey == -1) {
            return;
         }
         while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfKey)) {
               long _key = _cursor.getLong(_cursorIndexOfKey);
               // Only rows whose id is already a key are stored, replacing that key's placeholder;
               // is_chosen reads as true for any nonzero value.
               if (map.containsKey(_key)) {
                  int _tmpId = _cursor.getInt(0);
                  String _tmpName = _cursor.isNull(1) ? null : _cursor.getString(1);
                  String _tmpUrl = _cursor.isNull(2) ? null : _cursor.getString(2);
                  String _tmpBorn = _cursor.isNull(3) ? null : _cursor.getString(3);
                  String _tmpDied = _cursor.isNull(4) ? null : _cursor.getString(4);
                  String _tmpBio = _cursor.isNull(5) ? null : _cursor.getString(5);
                  String _tmpImage = _cursor.isNull(6) ? null : _cursor.getString(6);
                  String _tmpOccupation = _cursor.isNull(7) ? null : _cursor.getString(7);
                  String _tmpImageCredit = _cursor.isNull(8) ? null : _cursor.getString(8);
                  boolean _tmpIsChosen = _cursor.getInt(9) != 0;
                  map.f(_key, new Author(_tmpId, _tmpName, _tmpUrl, _tmpBorn, _tmpDied, _tmpBio, _tmpImage, _tmpOccupation, _tmpImageCredit, _tmpIsChosen));
               }
            }
         }
      } finally {
         _cursor.close();
      }
   }
}
