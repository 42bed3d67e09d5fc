/*
 * Runs the cluster DAO's shared clearChosenStatement once with no arguments, between dao.__db.c()
 * and a finally dao.__db.k(), then hands the statement back through c(_stmt) after k() in that
 * finally.
 */
package app.data.queries;

import java.util.concurrent.Callable;

public final class DeleteAllClustersCallable implements Callable {
  public final ClusterDaoImpl dao;

  public DeleteAllClustersCallable(ClusterDaoImpl dao) {
    this.dao = dao;
  }

  @Override()
  public Object call() {
    final z1.e_2 _stmt = this.dao.clearChosenStatement.a();
    dao.__db.c();
    try {
      _stmt.u();
      // Reached only when u() returns normally, so an exception skips o() but still runs both
      // finally calls.
      dao.__db.o();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.__db.k();
      this.dao.clearChosenStatement.c(_stmt);
    }
  }
}
