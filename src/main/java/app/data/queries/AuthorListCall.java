/*
 * Runs the held query against its AuthorDaoImpl's database and turns every cursor row into an
 * Author, returning them as a list in cursor order. The cursor is closed and f is called on the
 * query in a finally block, so both happen whether the mapping succeeds or throws.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.repository.model.Author;
import app.invalidation.j0_2;
import x1.b_2;
import x1.c_2;

public final class AuthorListCall implements Callable {
	public final AuthorDaoImpl dao;
	public final j0_2 query;

	public AuthorListCall(AuthorDaoImpl dao, j0_2 query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public final Object call() {
		Cursor cursor = c_2.b(this.dao.database, this.query, false);
		try {
			// Column positions are looked up by name once, before the loop, so each row is read by
			// index and the mapping does not depend on the order in which SELECT * returns
			// columns.
			int idIndex = b_2.b(cursor, "id");
			int nameIndex = b_2.b(cursor, "name");
			int urlIndex = b_2.b(cursor, "url");
			int bornIndex = b_2.b(cursor, "born");
			int diedIndex = b_2.b(cursor, "died");
			int bioIndex = b_2.b(cursor, "bio");
			int imageIndex = b_2.b(cursor, "image");
			int occupationIndex = b_2.b(cursor, "occupation");
			int imageCreditIndex = b_2.b(cursor, "image_credit");
			int isChosenIndex = b_2.b(cursor, "is_chosen");
			// The list is presized to the row count; an empty result gives an empty list, never
			// null.
			ArrayList authors = new ArrayList(cursor.getCount());
			while (true) {
				if (cursor.moveToNext()) {
					int id = cursor.getInt(idIndex);
					// NULL text columns stay null in the Author instead of becoming empty strings.
					String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
					String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
					String born = cursor.isNull(bornIndex) ? null : cursor.getString(bornIndex);
					String died = cursor.isNull(diedIndex) ? null : cursor.getString(diedIndex);
					String bio = cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex);
					String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
					String occupation = cursor.isNull(occupationIndex) ? null : cursor.getString(occupationIndex);
					String imageCredit = cursor.isNull(imageCreditIndex) ? null : cursor.getString(imageCreditIndex);
					boolean isChosen;
					// is_chosen is stored as an integer: 0 maps to false, and any other value,
					// such as 1 or 2, maps to true.
					if (cursor.getInt(isChosenIndex) != 0) {
						isChosen = true;
					} else {
						isChosen = false;
					}
					authors.add(new Author(id, name, url, born, died, bio, image, occupation, imageCredit, isChosen));
					continue;
				}
				Object result = authors;
				return result;
			}
		} finally {
			cursor.close();
			// release the query
			this.query.f();
		}
	}
}
