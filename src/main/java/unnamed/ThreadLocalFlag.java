/*
 * Per-thread flag that starts as Boolean.FALSE on every thread until it is set.
 */
package unnamed;

public final class ThreadLocalFlag extends ThreadLocal {
    public final int kind;
    public final java.util.function.Supplier owner;

    public ThreadLocalFlag(java.util.function.Supplier flagOwner, int i) {
        this.kind = i;
        this.owner = flagOwner;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        int i = this.kind;
        ThreadLocalFlag threadLocalFlag = DownloadFlags.inTileFetch;
        // Every kind yields FALSE, so each thread sees the flag cleared the first time it reads
        // it.
        return Boolean.FALSE;
    }
}
