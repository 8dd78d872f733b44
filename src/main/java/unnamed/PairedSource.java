/*
 * Supplies two ListenableFuture results, one named primary and one secondary.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface PairedSource {
    ListenableFuture primary();

    ListenableFuture secondary();
}
