/*
 * Static helpers that create Android Handlers whose messages are asynchronous, so synchronization
 * barriers on the looper do not hold them back, plus one that posts a delayed retry under a fixed
 * token.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

// 创建异步 Handler
public abstract class AsyncHandlers {
    
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
    
    public static Handler createHandlerWithCallback(Looper looper, Handler.Callback callback) {
        return Handler.createAsync(looper, callback);
    }
    
    /**
     * Makes the same call as createHandler, so both return an asynchronous Handler for the given
     * looper.
     */
    public static Handler createHandlerAsync(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static boolean postRetry(Handler ctx, Runnable proxyRunnable, long delay_ms) {
        // The string token lets every pending retry be removed together with
        // removeCallbacksAndMessages and an equal token. A false result means the runnable was not
        // queued, for example because the looper is quitting.
        return ctx.postDelayed(proxyRunnable,"retry_token",delay_ms);
    }
}
