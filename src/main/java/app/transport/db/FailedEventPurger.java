/*
 * Implements two callbacks whose three stored objects mean different things. As a database
 * callback they are a repository and two SQL strings; as a completion callback they are an owner,
 * a source and a result. apply runs the delete, reports each row of the select as
 * MAX_RETRIES_REACHED, and then removes exhausted events. d either waits briefly on a background
 * thread's latch before passing the result on, or forwards the exception.
 */
package app.transport.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks.w0_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.transport.db.x_2;

/**
 * Drops events that reached the retry limit and forwards a scheduling result.
 */
public final class FailedEventPurger implements x_2.a_2, e6.h {
    public final Object owner;

    public final Object deleteSql;

    public final Object selectSql;

    public FailedEventPurger(Object owner, Object deleteSql, Object selectSql) {
        this.owner = owner;
        this.deleteSql = deleteSql;
        this.selectSql = selectSql;
    }

    @Override
    public final Object apply(Object o) {
        Object obj = this.owner;
        Object obj2 = this.deleteSql;
        Object obj3 = this.selectSql;
        SQLiteDatabase database = (SQLiteDatabase) o;
        x_2 todayRepository = (x_2) obj;
        todayRepository.getClass();
        // deleteSql runs before selectSql is queried. Each select row must carry an int in column
        // 0 and a string in column 1, which go to g with MAX_RETRIES_REACHED.
        database.compileStatement((String) obj2).execute();
        Cursor rawQuery = database.rawQuery((String) obj3, (String[]) null);
        try {
            while (rawQuery.moveToNext()) {
                int count = rawQuery.getInt(0);
                String string = rawQuery.getString(1);
                todayRepository.g(count, k6.c_2.a_2.MAX_RETRIES_REACHED, string);
            }
        } finally {
            rawQuery.close();
        }
        // This runs only after the reporting loop has finished, and it removes every event with
        // num_attempts of 16 or more.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void d(Exception exc) {
        ib.c_2 owner = (ib.c_2) this.owner;
        r8.h source = (r8.h) this.deleteSql;
        cb.b0 result = (cb.b0) this.selectSql;
        owner.getClass();
        // A null exception means success: a thread is started, and the result is delivered after
        // the wait.
        if (exc == null) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new ib.b_2(owner, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = w0_2.a;
            // Wait up to two seconds, ignoring interrupts but restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                // Worked example: an interrupt at 0.5 s resets remaining to about 1.5 s, so the
                // total wait stays near two seconds. A negative remaining makes await return at
                // once and the loop ends. The boolean from await is ignored, so source.d(result)
                // runs even if the latch never reaches zero.
                long remaining = timeUnit.toNanos(2L);
                long deadline = System.nanoTime() + remaining;
                while (true) {
                    try {
                        countDownLatch.await(remaining, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        remaining = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            source.d(result);
            return;
        }
        // On failure, no thread is started and the exception goes straight to source.c.
        source.c(exc);
    }
}
