/*
 * Maps every row of a quote query into a list of QuotesWithAuthor in cursor order. Each row's
 * Author is taken by id from a d_2 instance. A first pass over the cursor passes every non-null
 * authorId to f on that instance, and QuoteDaoImpl.loadAuthors receives it before the second pass.
 * Cursor reads run between database.c() and database.k(), and database.o() is reached only once
 * the whole list is built.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.repository.model.Author;
import app.repository.model.QuotesWithAuthor;
import app.invalidation.g0_2;
import app.invalidation.j0_2;
import rocks.tommylee.apps.zen.repository.database.Quote;
import app.collections.d_2;
import x1.b_2;
import x1.c_2;

public final class QuoteWithAuthorListCall implements Callable {

	public final QuoteDaoImpl dao;
	public final j0_2 query;

	public QuoteWithAuthorListCall(QuoteDaoImpl dao, j0_2 query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public final Object call() {
		final g0_2 database = this.dao.database;
		// begin transaction
		database.c();
		try {
			final Cursor labelKey = c_2.b(database, this.query, true);
			try {
				final int labelChangeCount = b_2.b(labelKey, "id");
				final int labelChangeCount2 = b_2.b(labelKey, "authorId");
				final int labelChangeCount3 = b_2.b(labelKey, "categoryId");
				final int labelChangeCount4 = b_2.b(labelKey, "body");
				final int labelChangeCount5 = b_2.b(labelKey, "origin");
				final int labelChangeCount6 = b_2.b(labelKey, "author_name");
				final int labelChangeCount7 = b_2.b(labelKey, "category");
				final int labelChangeCount8 = b_2.b(labelKey, "tags");
				final int labelChangeCount9 = b_2.b(labelKey, "is_bookmark");
				final int labelChangeCount10 = b_2.b(labelKey, "viewed");
				final int labelChangeCount11 = b_2.b(labelKey, "compiled_by");
				final d_2<Author> labelKey2 = new d_2<>();
				// collect the author ids referenced by the rows
				while (labelKey.moveToNext()) {
					if (labelKey.isNull(labelChangeCount2)) {
						continue;
					}
					// Example: rows with authorIds 5, 5 and NULL call f twice with key 5 and skip
					// the NULL row.
					labelKey2.f(labelKey.getLong(labelChangeCount2), null);
				}
				// Without this rewind the cursor would still sit past the last row. moveToNext
				// below would return false at once, and the list would come back empty.
				labelKey.moveToPosition(-1);
				this.dao.loadAuthors(labelKey2);
				// Each row adds exactly one element, so the list length equals the row count, and
				// no rows gives an empty list.
				final ArrayList quotes = new ArrayList(labelKey.getCount());
				while (labelKey.moveToNext()) {
					Quote quote;
					// A row whose eleven quote columns are all NULL gives a null Quote but still
					// adds a wrapper to the list.
					if (labelKey.isNull(labelChangeCount) && labelKey.isNull(labelChangeCount2) && labelKey.isNull(labelChangeCount3) && labelKey.isNull(labelChangeCount4) && labelKey.isNull(labelChangeCount5) && labelKey.isNull(labelChangeCount6) && labelKey.isNull(labelChangeCount7) && labelKey.isNull(labelChangeCount8) && labelKey.isNull(labelChangeCount9) && labelKey.isNull(labelChangeCount10) && labelKey.isNull(labelChangeCount11)) {
						quote = null;
					} else {
						quote = new Quote(labelKey.getInt(labelChangeCount), labelKey.isNull(labelChangeCount2) ? null : labelKey.getInt(labelChangeCount2), labelKey.isNull(labelChangeCount3) ? null : labelKey.getInt(labelChangeCount3), labelKey.isNull(labelChangeCount4) ? null : labelKey.getString(labelChangeCount4), labelKey.isNull(labelChangeCount5) ? null : labelKey.getString(labelChangeCount5), labelKey.isNull(labelChangeCount6) ? null : labelKey.getString(labelChangeCount6), labelKey.isNull(labelChangeCount7) ? null : labelKey.getString(labelChangeCount7), labelKey.isNull(labelChangeCount8) ? null : labelKey.getString(labelChangeCount8), labelKey.getInt(labelChangeCount9) != 0, labelKey.getInt(labelChangeCount10) != 0, labelKey.isNull(labelChangeCount11) ? null : labelKey.getString(labelChangeCount11));
					}
					Author author;
					// Continuing the example, both rows with authorId 5 get whatever d returns for
					// key 5, and the NULL row gets a null Author.
					if (!labelKey.isNull(labelChangeCount2)) {
						author = (Author) labelKey2.d(labelKey.getLong(labelChangeCount2), null);
					} else {
						author = null;
					}
					quotes.add(new QuotesWithAuthor(quote, author));
				}
				// mark transaction successful
				database.o();
				return quotes;
			} finally {
				// The cursor is closed and f is called before the outer finally runs k. If mapping
				// throws, o is skipped and no list is returned.
				labelKey.close();
				// release the query
				this.query.f();
			}
		} finally {
			// end transaction
			database.k();
		}
	}
}
