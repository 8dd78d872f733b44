package unnamed;

/**
 * Builds a database helper from the given configuration; each call receives its own configuration.
 */
public interface ScopeFactory {
    SupportDatabaseHelper create(DatabaseHelperConfig configuration);
}
