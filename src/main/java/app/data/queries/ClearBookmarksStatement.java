/*
 * Supplies through b() the SQL that clears is_bookmark on every quotes row, with no parameters.
 */
package app.data.queries;

public final class ClearBookmarksStatement extends r1.o0_2 {
   public ClearBookmarksStatement(r1.g0_2 __db) {
      super(__db);
   }

   @Override
   public final String b() {
      return "UPDATE quotes SET is_bookmark = 0";
   }
}
