/*
 * Turns the rows of a query on the koans table into a list of Koan objects. call opens a cursor
 * for the stored statement through x1.c_2.b and looks up each column's index once by name through
 * x1.b_2.b. It then builds one Koan per row in cursor order. In a finally block the cursor is
 * closed and f is called on the statement, so both happen whether the mapping succeeds or throws.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rocks.tommylee.apps.zen.repository.database.Koan;

public final class KoanQuery implements Callable<List<Koan>> {
  public final r1.j0_2 _statement;

  public final KoanDaoImpl koanDao;

  public KoanQuery(KoanDaoImpl koanDao, r1.j0_2 _statement) {
    this.koanDao = koanDao;
    this._statement = _statement;
  }

  @Override
  public List<Koan> call() {
    final Cursor _cursor = x1.c_2.b(koanDao.database, _statement, false);
    try {
      // Column positions are looked up once here and reused for every row in the loop.
      final int _cursorIndexOfId = x1.b_2.b(_cursor, "id");
      final int _cursorIndexOfTitle = x1.b_2.b(_cursor, "title");
      final int _cursorIndexOfContent = x1.b_2.b(_cursor, "content");
      final int _cursorIndexOfOrigin = x1.b_2.b(_cursor, "origin");
      final int _cursorIndexOfComment = x1.b_2.b(_cursor, "comment");
      final int _cursorIndexOfNotes = x1.b_2.b(_cursor, "notes");
      final int _cursorIndexOfIsBookmark = x1.b_2.b(_cursor, "is_bookmark");
      final int _cursorIndexOfIsSeen = x1.b_2.b(_cursor, "is_seen");
      // The list is sized from the cursor's row count; an empty result gives an empty list, not
      // null.
      final List<Koan> _result = new ArrayList<Koan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Koan _item;
        final int _tmpId;
        // id, is_bookmark and is_seen are read without a null check. The five text columns are
        // checked first, so a NULL column becomes a Java null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final boolean _tmpIsBookmark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
        // Any non-zero value maps to true: 1 becomes true and 0 becomes false. is_seen below
        // follows the same rule.
        _tmpIsBookmark = _tmp != 0;
        final boolean _tmpIsSeen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_1 != 0;
        // Values go to the Koan constructor in this order: id, title, content, origin, comment,
        // notes, bookmark flag, seen flag.
        _item = new Koan(_tmpId,_tmpTitle,_tmpContent,_tmpOrigin,_tmpComment,_tmpNotes,_tmpIsBookmark,_tmpIsSeen);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }
}
