/*
 * Runs an author query against the DAO's database and turns every result row into an Author,
 * returning them as a list in cursor order. The call opens a cursor through QueryHelper, resolves
 * each column's index by name once, then walks the rows. The cursor is closed and the SqlQuery
 * released in a finally block, whether mapping succeeds or throws.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dbutil.CursorHelper;
import app.dbutil.QueryHelper;
import app.invalidation.Database;
import app.invalidation.SqlQuery;
import app.repository.model.Author;

public final class AuthorListQuery implements Callable {
    public final AuthorDaoImpl dao;
    public final SqlQuery query;

    public AuthorListQuery(AuthorDaoImpl dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Database database = this.dao.database;
        Cursor cursor = QueryHelper.query(database, this.query, false);
        ArrayList<Author> list;
        try {
            // Column positions are looked up by name once, before the loop, so row reading does
            // not depend on the order of columns in the query.
            int idIndex = CursorHelper.columnIndex(cursor, "id");
            int nameIndex = CursorHelper.columnIndex(cursor, "name");
            int urlIndex = CursorHelper.columnIndex(cursor, "url");
            int bornIndex = CursorHelper.columnIndex(cursor, "born");
            int diedIndex = CursorHelper.columnIndex(cursor, "died");
            int bioIndex = CursorHelper.columnIndex(cursor, "bio");
            int imageIndex = CursorHelper.columnIndex(cursor, "image");
            int occupationIndex = CursorHelper.columnIndex(cursor, "occupation");
            int imageCreditIndex = CursorHelper.columnIndex(cursor, "image_credit");
            int isChosenIndex = CursorHelper.columnIndex(cursor, "is_chosen");
            // getCount only sizes the list; an empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Text columns keep SQL NULL as Java null rather than turning it into an empty
                // string.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String born = cursor.isNull(bornIndex) ? null : cursor.getString(bornIndex);
                String died = cursor.isNull(diedIndex) ? null : cursor.getString(diedIndex);
                String bio = cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex);
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                String occupation = cursor.isNull(occupationIndex) ? null : cursor.getString(occupationIndex);
                String imageCredit = cursor.isNull(imageCreditIndex) ? null : cursor.getString(imageCreditIndex);
                // Any nonzero stored value reads as true, so 1 and 5 both give a chosen author;
                // only 0 gives false.
                boolean isChosen = cursor.getInt(isChosenIndex) != 0;
                list.add(new Author(id, name, url, born, died, bio, image, occupation, imageCredit, isChosen));
            }
        } finally {
            cursor.close();
            this.query.release();
        }
        return list;
    }
}
