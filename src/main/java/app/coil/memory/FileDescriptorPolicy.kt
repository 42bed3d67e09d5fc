/*
 * Selects a size only if it is at least 75 by 75 pixels and the process had fewer than 750 open
 * file descriptors when last counted. The count is taken under a lock once per 51 calls.
 */
package app.coil.memory

import java.io.File
import size.PixelSize
import size.Size
import loadmore.LoadMoreViewBase

internal object FileDescriptorPolicy : LoadMoreViewBase() {

    private const val MAX_FD_COUNT = 750
    private const val MIN_WIDTH = 75
    private const val MIN_HEIGHT = 75

    private val fdDirectory = File("/proc/self/fd")
    @Volatile private var openFdCount = 0
    @Volatile private var underFdLimit = true

    override fun isMemberSelected(cont: Size): Boolean {
        if (cont is PixelSize && (cont.width < MIN_WIDTH || cont.height < MIN_HEIGHT)) {
            return false
        }
        synchronized(this) {
            // Only count the open file descriptors on every 51st call.
            if (openFdCount++ >= 50) {
                openFdCount = 0
                // An unreadable fd directory counts as zero open descriptors.
                underFdLimit = (fdDirectory.list() ?: arrayOf()).size < MAX_FD_COUNT
            }
            return underFdLimit
        }
    }
}
