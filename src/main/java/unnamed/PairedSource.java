package unnamed;

/**
 * Supplies two results, one primary and one secondary.
 */
public interface PairedSource {
    ResultValue primary();

    ResultValue secondary();
}
