package tasks

import cj.i
import cj.i_2
import cj.p
import r8.c_2
import r8.g_2

class TaskCompletionListener<TResult>(continuation: cj.j<*>): c_2<TResult> {
    @Suppress("UNCHECKED_CAST")
    val taskSource: i_2<Any?> = continuation as i_2<Any?>

    // Resumes the continuation with the outcome of the finished task.
    override fun a(task: g_2<TResult>) {
        task.apply {
            // A non-null j() resumes the continuation through nc.b_2.y and returns, skipping the
            // m() and k() checks.
            j()?.apply { taskSource.i(nc.b_2.y(this)); return }
            if (m()) taskSource.p(null) else taskSource.i(k())
        }
    }
}
