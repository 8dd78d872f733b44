/*
 * Wraps Kotlin's MatchResult.next as a one-argument function held in the shared INSTANCE. Its
 * invoke rejects a null receiver and returns the next match, or null when the input has no further
 * match.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

public final class MatchNextReference extends AdaptedFunctionReference2 implements Function1<Object, Object> {
    public static final MatchNextReference INSTANCE = new MatchNextReference(1, MatchResult.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    public MatchNextReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object receiver) {
        MatchResult p0 = (MatchResult) receiver;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.next();
    }
}
