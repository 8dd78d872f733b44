package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/**
 * Waits for every job in [target], then acquires a lease from [source] and completes it
 * with `index == 0`, closing the lease afterwards.
 */
internal suspend fun joinAndClose(target: List<Job>, source: ItemRunner, index: Int) {
    MapUtils.isVerboseLoggable("CXCP")
    // The lease is requested only after every job has finished. With an empty list it is requested
    // at once.
    target.joinAll()
    MapUtils.isVerboseLoggable("CXCP")

    MapUtils.isVerboseLoggable("CXCP")
    // use closes the lease even if complete throws.
    source.connection.request().acquire().use { lease ->
        MapUtils.isVerboseLoggable("CXCP")
        lease.complete(index == 0)
        MapUtils.isVerboseLoggable("CXCP")
    }
}

/**
 * Scrolls [target] to the page of the month of [resource] in year [index], counting
 * twelve pages per year from the start of [source].
 */
internal suspend fun loadMonth(target: MonthPager, index: Int, source: IntSpan, resource: MonthDate,) {
    // Month is counted from 1. E.g. span start 2020, year 2022, month 3 gives 2*12 + 2 = page 26.
    val i = (index - source.start) * 12 + resource.month - 1
    target.scrollToPage(i)
}
