/*
 * Supplies through b() the SQL that resets viewed to 0 on every quotes row.
 */
package app.data.queries;

public final class ClearViewedStatement extends r1.o0_2 {
   public ClearViewedStatement(r1.g0_2 __db) {
      super(__db);
   }

   @Override
   public final String b() {
      return "UPDATE quotes SET viewed = 0";
   }
}
