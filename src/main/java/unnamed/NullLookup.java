/*
 * An empty lookup in which no index has an entry and every request returns null.
 */
package unnamed;

public final class NullLookup implements EntryLookup
{
    @Override
    public LookupEntry getEntry(final int n) {
        return null;
    }
    
    @Override
    public boolean hasEntry(final int n) {
        return false;
    }
}
