/*
 * Runs the cluster DAO's shared deleteUserCreatedStatement once with no arguments, bracketed by
 * dao.__db.c() and a finally dao.__db.k(), and returns the statement through c(_stmt) after k().
 */
package app.data.queries;

import java.util.concurrent.Callable;

public final class DeleteAllStorageCallable implements Callable {
  public final ClusterDaoImpl dao;

  public DeleteAllStorageCallable(ClusterDaoImpl dao) {
    this.dao = dao;
  }

  @Override()
  public Object call() {
    final z1.e_2 _stmt = this.dao.deleteUserCreatedStatement.a();
    dao.__db.c();
    try {
      _stmt.u();
      dao.__db.o();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.__db.k();
      this.dao.deleteUserCreatedStatement.c(_stmt);
    }
  }
}
