package tasks

import cj.i
import cj.i_2
import cj.p
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompletionListener<TResult>(continuation: cj.j<*>): OnCompleteListener<TResult> {
    @Suppress("UNCHECKED_CAST")
    val taskSource: i_2<Any?> = continuation as i_2<Any?>

    // Resumes the continuation with the outcome of the finished task.
    override fun onComplete(task: Task<TResult>) {
        task.apply {
            // A non-null exception resumes the continuation through nc.b_2.y and returns, skipping
            // the isCanceled and result checks.
            exception?.apply { taskSource.i(nc.b_2.y(this)); return }
            if (isCanceled) taskSource.p(null) else taskSource.i(result)
        }
    }
}
