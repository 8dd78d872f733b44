/*
 * Coroutine body that, when run, passes a stored key to iw.b, sets field e of a shared wx2 holder
 * to null and returns the scope it was created with. create makes a fresh instance with the same
 * holder and key and records the scope. invoke chains create and invokeSuspend, and both variants
 * take the same steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResetStateCoroutine extends rj3 implements n41 {
    public ResetStateCoroutine(wx2 holder, String str, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.holder = holder;
        this.key = str;
    }
    public final wx2 holder;
    public final String key;
    /**
     * Set by create, not the constructor, so it stays null on an instance made directly.
     */
    public Object scope;
    public final int variant;


    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Any variant other than 0 yields a copy with variant 1; for example, variant 5 becomes 1.
        switch (variant) {
            case 0:
                String str = this.key;
                ResetStateCoroutine coroutine = new ResetStateCoroutine(this.holder, str, continuation, 0);
                coroutine.scope = scope;
                return coroutine;
            default:
                String str2 = this.key;
                ResetStateCoroutine coroutine2 = new ResetStateCoroutine(this.holder, str2, continuation, 1);
                coroutine2.scope = scope;
                return coroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // Runs without suspending: create is followed directly by invokeSuspend with Unit,
                // and a first argument that is not a qg2 fails the cast.
                return ((ResetStateCoroutine) create((qg2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResetStateCoroutine) create((qg2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wx2 objectRef;
        switch (variant) {
            case 0:
                ke0 coroutineSingletons = ke0.COROUTINE_SUSPENDED;
                // nt3.h0 receives the resume value before any other step.
                nt3.h0(obj);
                qg2 result = (qg2) this.scope;
                objectRef = this.holder;
                iw.b(this.key);
                // Clearing e happens after iw.b returns; if iw.b throws, e keeps its value.
                objectRef.e = null;
                return result;
            default:
                ke0 coroutineSingletons2 = ke0.COROUTINE_SUSPENDED;
                nt3.h0(obj);
                qg2 result2 = (qg2) this.scope;
                objectRef = this.holder;
                iw.b(this.key);
                objectRef.e = null;
                return result2;
        }
    }
}
