package unnamed;

/**
 * Single accessor for the ClosableCache that an implementation provides.
 */
public interface SourceProvider {
   ClosableCache getCache();
}
