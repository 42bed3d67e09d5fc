/*
 * Passes the storage entity to the DAO's insertionAdapter.f between dao.__db.c() and a finally
 * dao.__db.k(), returning Kotlin Unit; dao.__db.o() is skipped whenever f throws.
 */
package app.data.queries;

import java.util.concurrent.Callable;

import rocks.tommylee.apps.zen.repository.database.Storage;

public final class InsertStorageCallable implements Callable {
  public final Storage storage;

  public final StorageDaoImpl dao;

  public InsertStorageCallable(StorageDaoImpl dao, Storage storage) {
    this.dao = dao;
    this.storage = storage;
  }

  @Override()
  public Object call() {
    dao.__db.c();
    try {
      this.dao.insertionAdapter.f(storage);
      dao.__db.o();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.__db.k();
    }
  }
}
