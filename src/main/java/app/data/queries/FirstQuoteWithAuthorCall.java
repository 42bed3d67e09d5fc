/*
 * Reads the first row of a quote query as a QuotesWithAuthor, attaching the Author whose id
 * matches the row's authorId. It makes two passes over one cursor. The first pass passes every
 * non-null authorId to f on a d_2 instance, QuoteDaoImpl.loadAuthors then receives that instance,
 * and the second step reads an Author back from it by the same id. All cursor work sits between
 * database.c() and database.k(), and database.o() is reached only after the row has been mapped.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.repository.model.Author;
import app.repository.model.QuotesWithAuthor;
import app.invalidation.g0_2;
import app.invalidation.j0_2;
import rocks.tommylee.apps.zen.repository.database.Quote;
import app.collections.d_2;
import x1.b_2;
import x1.c_2;

public final class FirstQuoteWithAuthorCall implements Callable {

	public final QuoteDaoImpl dao;
	public final j0_2 query;

	public FirstQuoteWithAuthorCall(QuoteDaoImpl dao, j0_2 query) {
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
					labelKey2.f(labelKey.getLong(labelChangeCount2), null);
				}
				// Rewinds the cursor to before the first row, so the second read starts again from
				// row 0 after the first pass has consumed the cursor.
				labelKey.moveToPosition(-1);
				// Runs between the two passes: after every id has gone through f and before any
				// lookup with d. The lookups below read Authors from this same instance.
				this.dao.loadAuthors(labelKey2);
				QuotesWithAuthor quotesWithAuthor;
				// An empty result returns null rather than a wrapper. When several rows come back,
				// only the first is mapped, although the authorIds of all rows were collected
				// above.
				if (labelKey.moveToFirst()) {
					Quote quote;
					// The quote is null only when all eleven columns are NULL; a row with any
					// value, even just a body, becomes a Quote.
					if (labelKey.isNull(labelChangeCount) && labelKey.isNull(labelChangeCount2) && labelKey.isNull(labelChangeCount3) && labelKey.isNull(labelChangeCount4) && labelKey.isNull(labelChangeCount5) && labelKey.isNull(labelChangeCount6) && labelKey.isNull(labelChangeCount7) && labelKey.isNull(labelChangeCount8) && labelKey.isNull(labelChangeCount9) && labelKey.isNull(labelChangeCount10) && labelKey.isNull(labelChangeCount11)) {
						quote = null;
					} else {
						final int id = labelKey.getInt(labelChangeCount);
						Integer authorId;
						if (labelKey.isNull(labelChangeCount2)) {
							authorId = null;
						} else {
							authorId = labelKey.getInt(labelChangeCount2);
						}
						Integer categoryId;
						if (labelKey.isNull(labelChangeCount3)) {
							categoryId = null;
						} else {
							categoryId = labelKey.getInt(labelChangeCount3);
						}
						String body;
						if (labelKey.isNull(labelChangeCount4)) {
							body = null;
						} else {
							body = labelKey.getString(labelChangeCount4);
						}
						String origin;
						if (labelKey.isNull(labelChangeCount5)) {
							origin = null;
						} else {
							origin = labelKey.getString(labelChangeCount5);
						}
						String authorName;
						if (labelKey.isNull(labelChangeCount6)) {
							authorName = null;
						} else {
							authorName = labelKey.getString(labelChangeCount6);
						}
						String category;
						if (labelKey.isNull(labelChangeCount7)) {
							category = null;
						} else {
							category = labelKey.getString(labelChangeCount7);
						}
						String tags;
						if (labelKey.isNull(labelChangeCount8)) {
							tags = null;
						} else {
							tags = labelKey.getString(labelChangeCount8);
						}
						// is_bookmark and viewed are stored as integers and become true for any
						// nonzero value.
						final int bookmarkFlag = labelKey.getInt(labelChangeCount9);
						final int viewedFlag = labelKey.getInt(labelChangeCount10);
						String compiledBy;
						if (labelKey.isNull(labelChangeCount11)) {
							compiledBy = null;
						} else {
							compiledBy = labelKey.getString(labelChangeCount11);
						}
						quote = new Quote(id, authorId, categoryId, body, origin, authorName, category, tags, bookmarkFlag != 0, viewedFlag != 0, compiledBy);
					}
					Author author;
					// When authorId is NULL no lookup is made, so an all-NULL row yields
					// QuotesWithAuthor(null, null).
					if (!labelKey.isNull(labelChangeCount2)) {
						author = (Author) labelKey2.d(labelKey.getLong(labelChangeCount2), null);
					} else {
						author = null;
					}
					quotesWithAuthor = new QuotesWithAuthor(quote, author);
				} else {
					quotesWithAuthor = null;
				}
				// mark transaction successful
				database.o();
				return quotesWithAuthor;
			} finally {
				// This inner finally closes the cursor and calls f before the outer finally calls
				// k. If mapping throws, o is skipped but k still runs.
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
