/*
 * Single shared function object that, given a SupportSQLiteDatabase, returns its inTransaction()
 * result boxed as a Boolean.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Function reference to inTransaction()
public final class TransactionStateQuery extends AdaptedFunctionReference2 implements Function1<Object, Object> {

    /**
     * Built once with arity 1, the owner class, the method name and its JVM descriptor, so callers
     * reuse this instance instead of creating new objects.
     */
    public static final TransactionStateQuery INSTANCE = new TransactionStateQuery(
        1,
        SupportSQLiteDatabase.class,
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
        SupportSQLiteDatabase dbRef = (SupportSQLiteDatabase) handle;
        // A null handle passes the cast, so this check is what rejects it, throwing
        // NullPointerException with the parameter name p0. An argument that is not a database
        // fails earlier, at the cast.
        Intrinsics.checkNotNullParameter(dbRef, "p0");
        return dbRef.inTransaction();
    }
}
