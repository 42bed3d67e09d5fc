/*
 * Supplies through b() the SQL that sets categoryId to 0 on every quotes row.
 */
package app.data.queries;

public final class ResetCategoryStatement extends r1.o0_2 {
   public ResetCategoryStatement(r1.g0_2 __db) {
      super(__db);
   }

   @Override
   public final String b() {
      return "UPDATE quotes SET categoryId = 0";
   }
}
