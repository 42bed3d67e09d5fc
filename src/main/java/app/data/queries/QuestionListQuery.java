/*
 * Maps the rows of a questions query to Question objects. call opens a cursor for the statement,
 * finds the id, question and is_seen columns by name once, then builds one Question per row. In a
 * finally block the cursor is closed and f is called on the statement.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rocks.tommylee.apps.zen.repository.database.Question;

public final class QuestionListQuery implements Callable<List<Question>> {
  public final r1.j0_2 _statement;

  public final QuestionDaoImpl questionDao;

  public QuestionListQuery(QuestionDaoImpl questionDao, r1.j0_2 _statement) {
    this.questionDao = questionDao;
    this._statement = _statement;
  }

  @Override
  public List<Question> call() {
    final Cursor _cursor = x1.c_2.b(questionDao.database, _statement, false);
    try {
      final int _cursorIndexOfId = x1.b_2.b(_cursor, "id");
      final int _cursorIndexOfQuestion = x1.b_2.b(_cursor, "question");
      final int _cursorIndexOfIsSeen = x1.b_2.b(_cursor, "is_seen");
      // Sized from the row count; no matching rows gives an empty list.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final boolean _tmpIsSeen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSeen);
        // is_seen is stored as an integer: 0 maps to false and any other value, such as 1, maps to
        // true.
        _tmpIsSeen = _tmp != 0;
        _item = new Question(_tmpId,_tmpQuestion,_tmpIsSeen);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }
}
