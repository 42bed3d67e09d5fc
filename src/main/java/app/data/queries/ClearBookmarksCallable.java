/*
 * Runs the DAO's clear-all-bookmarks statement once. It takes a statement via a() and calls u()
 * between db.c() and db.k(). db.o() is reached only on success. It returns Kotlin Unit and hands
 * the statement back through c() even if u() throws.
 */
package app.data.queries;

import java.util.concurrent.Callable;

public final class ClearBookmarksCallable implements Callable {
   public final QuoteDaoImpl dao;

   public ClearBookmarksCallable(QuoteDaoImpl dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      QuoteDaoImpl quoteDao = dao;
      r1.o0_2 statement = quoteDao.__preparedStmtOfClearBookmarks;
      z1.e_2 _stmt = statement.a();
      r1.g0_2 db = quoteDao.__db;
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
}
