package unnamed;

// Function reference to inTransaction()
public final class TransactionStateQuery extends x41 implements j41 {

    /**
     * A single shared instance. The name and signature strings go only to the base class; invoke
     * calls t() directly.
     */
    public static final TransactionStateQuery INSTANCE = new TransactionStateQuery(
        1,
        s31.class,
        "inTransaction",
        "inTransaction()Z",
        0
    );

    public TransactionStateQuery(
        int arity,
        Class ownerClass,
        String functionName,
        String functionSignature,
        int flags
    ) {
        super(arity, ownerClass, functionName, functionSignature, flags);
    }

    @Override
    public Object invoke(Object handle) {
        s31 dbRef = (s31) handle;
        uh1.r(dbRef, "p0");
        return dbRef.t();
    }
}
