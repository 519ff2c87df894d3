/*
 * Reads the current time from YSDate.now on each access, returned as a Long.
 */
package generated

import com.yandex.xplat.common.YSDate
import com.yandex.xplat.common.int64

open class NativeTimeProvider : TimeProvider {

    override val currentTimeMs: Long
        get() {
            return int64(YSDate.now())
        }
}
