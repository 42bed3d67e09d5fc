/*
 * Supplies through b() the SQL that sets viewed to 1 for the one quote id bound.
 */
package app.data.queries;

public final class MarkViewedStatement extends r1.o0_2 {
   public MarkViewedStatement(r1.g0_2 __db) {
      super(__db);
   }

   @Override
   public final String b() {
      return "UPDATE quotes SET viewed = 1 WHERE id = ?";
   }
}
