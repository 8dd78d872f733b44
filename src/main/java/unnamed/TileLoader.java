/*
 * Three operations keyed by page index; fetchBatch takes a ContinuationImpl as its last argument.
 */
package unnamed;

import java.util.List;

public interface TileLoader {
    LaunchedTaskFactory createRequest(int pageIndex, int tileCount);
    void evict(int pageIndex);
    Object fetchBatch(final List list, int zoom, final ComposableProvider provider, int pageIndex, int tileCount, int extra, final ContinuationImpl continuation);
}
