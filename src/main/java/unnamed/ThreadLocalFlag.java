package unnamed;

public final class ThreadLocalFlag extends ThreadLocal {
    public final int kind;
    public final FlagOwner owner;

    public ThreadLocalFlag(FlagOwner flagOwner, int i) {
        this.kind = i;
        this.owner = flagOwner;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        int i = this.kind;
        ThreadLocalFlag threadLocalFlag = DownloadFlags.inTileFetch;
        return Boolean.FALSE;
    }
}
