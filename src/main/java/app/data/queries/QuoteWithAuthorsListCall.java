/*
 * Maps each row of a quote query to a LaunchWithMatchInfo that pairs a QuotesWithAuthor with the
 * row's matchInfo bytes. A first pass passes every non-null authorId to f on a d_2 instance, and
 * QuoteDaoImpl.loadAuthors receives that instance. After a rewind, the second pass builds one
 * entry per row and reads the Author back by id. All of this runs between database.c() and
 * database.k(), and database.o() is called only after every row has been mapped.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.repository.model.Author;
import app.repository.model.LaunchWithMatchInfo;
import app.repository.model.QuotesWithAuthor;
import app.invalidation.g0_2;
import app.invalidation.j0_2;
import rocks.tommylee.apps.zen.repository.database.Quote;
import app.collections.d_2;
import x1.b_2;
import x1.c_2;

public final class QuoteWithAuthorsListCall implements Callable {

	/**
	 * This DAO supplies both the database used around the cursor work and the loadAuthors step
	 * between the passes.
	 */
	public final QuoteDaoImpl dao;

	public final j0_2 query;

	public QuoteWithAuthorsListCall(QuoteDaoImpl dao, j0_2 query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public final Object call() {
		QuoteDaoImpl quoteDaoImpl = this.dao;
		final g0_2 database = quoteDaoImpl.database;
		// begin transaction
		database.c();
		try {
			final Cursor labelKey = c_2.b(database, query, true);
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
				final int labelChangeCount12 = b_2.b(labelKey, "authorId");
				final int labelChangeCount13 = b_2.b(labelKey, "categoryId");
				final int labelChangeCount14 = b_2.b(labelKey, "body");
				final int labelChangeCount15 = b_2.b(labelKey, "origin");
				final int labelChangeCount16 = b_2.b(labelKey, "author_name");
				final int labelChangeCount17 = b_2.b(labelKey, "category");
				final int labelChangeCount18 = b_2.b(labelKey, "tags");
				final int labelChangeCount19 = b_2.b(labelKey, "is_bookmark");
				final int labelChangeCount20 = b_2.b(labelKey, "viewed");
				final int labelChangeCount21 = b_2.b(labelKey, "compiled_by");
				// matchInfo is the only column read as a blob; its index is looked up once, like
				// the others, before any row is read.
				final int labelChangeCount22 = b_2.b(labelKey, "matchInfo");
				final d_2<Author> labelKey2 = new d_2<>();
				// collect the author ids referenced by the rows
				while (labelKey.moveToNext()) {
					if (labelKey.isNull(labelChangeCount2)) {
						continue;
					}
					// Ids go in as long keys with a null value. Rows without an authorId are
					// skipped, and repeated ids reuse the same key.
					labelKey2.f(labelKey.getLong(labelChangeCount2), null);
				}
				// Returns the cursor to before the first row, so the mapping loop below sees every
				// row again instead of none.
				labelKey.moveToPosition(-1);
				// Must come after all ids are collected and before the d lookups in the loop
				// below, which read Authors from this same instance.
				quoteDaoImpl.loadAuthors(labelKey2);
				// One entry is added per row, so the list length equals the row count and an empty
				// result gives an empty list.
				final ArrayList entry2 = new ArrayList(labelKey.getCount());
				while (labelKey.moveToNext()) {
					byte[] blob;
					// The blob is read before the null check, so it is kept even for rows whose
					// quote columns are all NULL. A NULL matchInfo gives a null array.
					if (labelKey.isNull(labelChangeCount22)) {
						blob = null;
					} else {
						blob = labelKey.getBlob(labelChangeCount22);
					}
					QuotesWithAuthor quotesWithAuthor;
					// When all these columns are NULL the wrapper itself is null, yet the row
					// still produces a LaunchWithMatchInfo holding null and the blob.
					if (labelKey.isNull(labelChangeCount) && labelKey.isNull(labelChangeCount2) && labelKey.isNull(labelChangeCount3) && labelKey.isNull(labelChangeCount4) && labelKey.isNull(labelChangeCount5) && labelKey.isNull(labelChangeCount6) && labelKey.isNull(labelChangeCount7) && labelKey.isNull(labelChangeCount8) && labelKey.isNull(labelChangeCount9) && labelKey.isNull(labelChangeCount10) && labelKey.isNull(labelChangeCount11) && labelKey.isNull(labelChangeCount12) && labelKey.isNull(labelChangeCount13) && labelKey.isNull(labelChangeCount14) && labelKey.isNull(labelChangeCount15) && labelKey.isNull(labelChangeCount16) && labelKey.isNull(labelChangeCount17) && labelKey.isNull(labelChangeCount18) && labelKey.isNull(labelChangeCount19) && labelKey.isNull(labelChangeCount20) && labelKey.isNull(labelChangeCount21)) {
						quotesWithAuthor = null;
					} else {
						Quote quote;
						if (labelKey.isNull(labelChangeCount) && labelKey.isNull(labelChangeCount2) && labelKey.isNull(labelChangeCount3) && labelKey.isNull(labelChangeCount4) && labelKey.isNull(labelChangeCount5) && labelKey.isNull(labelChangeCount6) && labelKey.isNull(labelChangeCount7) && labelKey.isNull(labelChangeCount8) && labelKey.isNull(labelChangeCount9) && labelKey.isNull(labelChangeCount10) && labelKey.isNull(labelChangeCount11) && labelKey.isNull(labelChangeCount12) && labelKey.isNull(labelChangeCount13) && labelKey.isNull(labelChangeCount14) && labelKey.isNull(labelChangeCount15) && labelKey.isNull(labelChangeCount16) && labelKey.isNull(labelChangeCount17) && labelKey.isNull(labelChangeCount18) && labelKey.isNull(labelChangeCount19) && labelKey.isNull(labelChangeCount20) && labelKey.isNull(labelChangeCount21)) {
							quote = null;
						} else {
							// The Quote is built only from the first eleven column indexes: id,
							// authorId, categoryId, body, origin, author_name, category, tags,
							// is_bookmark, viewed and compiled_by.
							final int maxBy = labelKey.getInt(labelChangeCount);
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
							// Both flags are stored as integers: 0 reads as false and any other
							// value, such as 1, reads as true.
							final boolean isBookmark = labelKey.getInt(labelChangeCount9) != 0;
							final boolean viewed = labelKey.getInt(labelChangeCount10) != 0;
							String compiledBy;
							if (labelKey.isNull(labelChangeCount11)) {
								compiledBy = null;
							} else {
								compiledBy = labelKey.getString(labelChangeCount11);
							}
							if (!labelKey.isNull(labelChangeCount12)) {
								labelKey.getInt(labelChangeCount12);
							}
							if (!labelKey.isNull(labelChangeCount13)) {
								labelKey.getInt(labelChangeCount13);
							}
							if (!labelKey.isNull(labelChangeCount14)) {
								labelKey.getString(labelChangeCount14);
							}
							if (!labelKey.isNull(labelChangeCount15)) {
								labelKey.getString(labelChangeCount15);
							}
							if (!labelKey.isNull(labelChangeCount16)) {
								labelKey.getString(labelChangeCount16);
							}
							if (!labelKey.isNull(labelChangeCount17)) {
								labelKey.getString(labelChangeCount17);
							}
							if (!labelKey.isNull(labelChangeCount18)) {
								labelKey.getString(labelChangeCount18);
							}
							labelKey.getInt(labelChangeCount19);
							labelKey.getInt(labelChangeCount20);
							if (!labelKey.isNull(labelChangeCount21)) {
								labelKey.getString(labelChangeCount21);
							}
							quote = new Quote(maxBy, authorId, categoryId, body, origin, authorName, category, tags, isBookmark, viewed, compiledBy);
						}
						Author author;
						// The Author is looked up with the same long authorId used as the key in
						// the first pass. With authorId NULL no lookup happens and the Author is
						// null.
						if (!labelKey.isNull(labelChangeCount2)) {
							author = (Author) labelKey2.d(labelKey.getLong(labelChangeCount2), null);
						} else {
							author = null;
						}
						quotesWithAuthor = new QuotesWithAuthor(quote, author);
					}
					// Every row reaches this add, so the list stays aligned with the cursor: entry
					// n belongs to row n.
					entry2.add(new LaunchWithMatchInfo(quotesWithAuthor, blob));
				}
				// mark transaction successful
				database.o();
				return entry2;
			} finally {
				// The cursor is closed and f is called on the query before k runs in the outer
				// finally. If mapping throws, o is skipped and the exception propagates.
				labelKey.close();
				// release the query
				query.f();
			}
		} finally {
			// end transaction
			database.k();
		}
	}
}
