/*
 * Sets is_bookmark to 1 on every quotes row whose id is in the list, with one placeholder per
 * element filled in list order, executed between dao.__db.c() and a finally dao.__db.k().
 */
package app.data.queries;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MarkQuotesBookmarkedCallable implements Callable {
  public final List<Integer> quoteIds;

  public final QuoteDaoImpl dao;

  public MarkQuotesBookmarkedCallable(QuoteDaoImpl dao, ArrayList<Integer> quoteIds) {
    this.dao = dao;
    this.quoteIds = quoteIds;
  }

  @Override()
  public Object call() {
    final StringBuilder _stringBuilder = new StringBuilder("UPDATE quotes SET is_bookmark = 1 WHERE id IN (");
    final int _inputSize = quoteIds.size();
    // For example three ids give UPDATE quotes SET is_bookmark = 1 WHERE id IN (?,?,?), with
    // positions 1 to 3 following list order; a null element goes to g0 instead of M.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final z1.e_2 _stmt = this.dao.__db.d(_sql);
    int _argIndex = 1;
    for (Integer _item : quoteIds) {
      if (_item == null) {
        _stmt.g0(_argIndex);
      } else {
        _stmt.M(_argIndex, _item);
      }
      _argIndex++;
    }
    dao.__db.c();
    try {
      _stmt.u();
      dao.__db.o();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.__db.k();
    }
  }
}
