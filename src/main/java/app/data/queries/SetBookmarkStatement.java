/*
 * Supplies through b() the SQL that sets is_bookmark to 1 for the one quote id bound.
 */
package app.data.queries;

public final class SetBookmarkStatement extends r1.o0_2 {
   public SetBookmarkStatement(r1.g0_2 __db) {
      super(__db);
   }

   @Override
   public final String b() {
      return "UPDATE quotes SET is_bookmark = 1 WHERE id = ?";
   }
}
