/*
 * Runs the cluster DAO's shared setChosenStatement with clusterId at position 1, between
 * dao.__db.c() and a finally dao.__db.k(), and hands the statement back through c(_stmt) after k()
 * in that finally.
 */
package app.data.queries;

import java.util.concurrent.Callable;

public final class SetClusterBookmarkCallable implements Callable {
  public final ClusterDaoImpl dao;

  public final int clusterId;

  public SetClusterBookmarkCallable(ClusterDaoImpl dao, int clusterId) {
    this.dao = dao;
    this.clusterId = clusterId;
  }

  @Override()
  public Object call() {
    final z1.e_2 _stmt = this.dao.setChosenStatement.a();
    int _argIndex = 1;
    _stmt.M(_argIndex, clusterId);
    dao.__db.c();
    try {
      _stmt.u();
      dao.__db.o();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.__db.k();
      this.dao.setChosenStatement.c(_stmt);
    }
  }
}
