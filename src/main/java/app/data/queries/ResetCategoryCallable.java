/*
 * Runs the DAO's reset-category statement once, setting categoryId to 0 on every row. It calls u()
 * between db.c() and db.k(), with db.o() only on success. It returns Kotlin Unit and hands the
 * statement back through c() even when u() throws.
 */
package app.data.queries;

import java.util.concurrent.Callable;

public final class ResetCategoryCallable implements Callable {
   public final QuoteDaoImpl dao;

   public ResetCategoryCallable(QuoteDaoImpl dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      QuoteDaoImpl quoteDao = dao;
      r1.o0_2 statement = quoteDao.__preparedStmtOfResetCategory;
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
