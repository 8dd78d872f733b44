package unnamed;

/**
 * Holds a SharedStatementPool reference; the reference is kept, not copied.
 */
public final class RepositoryHolder {
    public final SharedStatementPool repository;

    public RepositoryHolder(SharedStatementPool sharedStatementPool) {
        this.repository = sharedStatementPool;
    }
}
