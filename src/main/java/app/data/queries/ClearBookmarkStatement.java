/*
 * Supplies through b() the SQL that clears is_bookmark on the single quote whose id is bound.
 */
package app.data.queries;

public final class ClearBookmarkStatement extends r1.o0_2 {
   public ClearBookmarkStatement(r1.g0_2 __db) {
      super(__db);
   }

   @Override
   public final String b() {
      return "UPDATE quotes SET is_bookmark = 0 WHERE id = ?";
   }
}
