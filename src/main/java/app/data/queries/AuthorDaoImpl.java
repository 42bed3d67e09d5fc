/*
 * Builds SQL queries over the authors table and hands each one to m_2.l with the shared database,
 * a fresh CancellationSignal, a Callable that reads the cursor, and the caller's Continuation.
 * Each method returns whatever m_2.l returns. The results are Author lists or an author count.
 */
package app.data.queries;

import android.os.CancellationSignal;

import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.m_2;
import app.invalidation.Database;
import app.invalidation.j0_2;

public final class AuthorDaoImpl implements queries.AuthorDao {
	public final Database database;

	public AuthorDaoImpl(Database database) {
		this.database = database;
		new AtomicBoolean(false);
		new AtomicBoolean(false);
		new AtomicBoolean(false);
	}

	@Override
	public final Object getAuthors(kotlin.coroutines.Continuation<? super java.util.List<app.repository.model.Author>> continuation) {
		final j0_2 acquire = j0_2.c(0, "SELECT * FROM authors");
		return m_2.l(this.database, false, new CancellationSignal(), new AuthorListQuery(this, acquire), continuation);
	}

	@Override
	public final Object countAuthors(kotlin.coroutines.Continuation<? super Integer> continuation) {
		final j0_2 acquire = j0_2.c(0, "SELECT COUNT(id) FROM authors");
		return m_2.l(this.database, false, new CancellationSignal(), new FirstIdQuery(this, acquire), continuation);
	}

	@Override
	public final Object updateSettingValue(String s, kotlin.coroutines.Continuation<? super java.util.List<app.repository.model.Author>> continuation) {
		// The single ? is wrapped in % wildcards, so a term of "ann" becomes the pattern %ann% and
		// matches any name containing it, such as "Joanna". Rows come back highest id first, for
		// example 3, 2, 1. If the bound value is NULL, the SQL concatenation is NULL and LIKE
		// matches no row.
		final j0_2 acquire = j0_2.c(1, "SELECT * FROM authors WHERE name LIKE '%' || ? || '%' ORDER BY id DESC");
		// bind the search term to the first argument, or null
		if (s == null) {
			acquire.g0(1);
		} else {
			acquire.r(1, s);
		}
		return m_2.l(this.database, false, new CancellationSignal(), new AuthorListCall(this, acquire), continuation);
	}
}
