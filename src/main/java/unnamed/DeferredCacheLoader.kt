package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Opens a loader, starts the load and returns its [Deferred], or [CacheRepository.cancelledResult] if the scope is being cancelled
 */
internal suspend fun CacheRepository.loadDeferred(keys : List<*>, values : List<*>, extras : List<*>, config : LoadConfig, range : LoadRange, bound : Long) : Deferred<Unit?>? {
    TagLogger.log("CXCP")
    return try {
        // use closes the loader whether load returns or throws, so a cancelled load still releases
        // it.
        loaderProvider.get().openLoader().use { loader -> loader.load(keys,values,extras,null,config,null,range,null,bound,bound) }
    } catch(ce : CancellationException) {
        TagLogger.log("CXCP")
        CacheRepository.cancelledResult
    }
}
