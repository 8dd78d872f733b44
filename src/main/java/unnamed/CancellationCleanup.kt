/*
 * Cancels the optional platform CancellationSignal and then the job whenever invoked, ignoring the
 * passed cause.
 */
package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.Job

class CancellationCleanup(
    val signal: CancellationSignal?,
    val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        signal?.cancel()
        job.cancel()
    }
}
