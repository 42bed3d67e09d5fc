/*
 * Takes the DAO's shared updateAdapter statement, puts key at position 1 and value at position 2,
 * executes it between dao.__db.c() and a finally dao.__db.k(), then hands the statement back
 * through c(_stmt).
 */
package app.data.queries;

import java.util.concurrent.Callable;

public final class UpdateStorageValueCallable implements Callable {
  public final String key;

  public final String value;

  public final StorageDaoImpl dao;

  public UpdateStorageValueCallable(StorageDaoImpl dao, String key, String value) {
    this.dao = dao;
    this.key = key;
    this.value = value;
  }

  @Override()
  public Object call() {
    final z1.e_2 _stmt = this.dao.updateAdapter.a();
    int _argIndex = 1;
    // A null string goes to g0 at that position instead of r; value below is handled the same way.
    if (key == null) {
      _stmt.g0(_argIndex);
    } else {
      _stmt.r(_argIndex, key);
    }
    _argIndex = 2;
    if (value == null) {
      _stmt.g0(_argIndex);
    } else {
      _stmt.r(_argIndex, value);
    }
    dao.__db.c();
    try {
      _stmt.u();
      dao.__db.o();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.__db.k();
      this.dao.updateAdapter.c(_stmt);
    }
  }
}
