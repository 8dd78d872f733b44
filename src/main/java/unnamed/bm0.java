/*
 * Adapts three kinds of lifecycle handling to the zq1 event callback; the constructor chooses the
 * kind and records it in e. Kind 0 routes each event to the matching method of a zl0 observer,
 * then forwards it to an optional next zq1. Kind 1 reacts only to ON_START, calling b on the
 * stored qq1 with itself and then d on the stored f53. Kind 2 dispatches through per-class handler
 * lists held in an e40, which is looked up once, at construction, from the g40.c cache.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class bm0 implements zq1 {
    public final int e;
    public final Object m;
    public final Object x;

    public bm0(zl0 observer, zq1 next) {
        e = 0;
        Intrinsics.checkNotNullParameter(observer, "defaultLifecycleObserver");
        this.m = observer;
        this.x = next;
    }

    @Override
    public final void onStateChanged(br1 source, oq1 event) {
        // e selects which of the merged observer behaviours runs
        switch (e) {
            case 0:
                {
                    zl0 observer = (zl0) this.m;
                    switch (event) {
                        case ON_CREATE:
                            observer.onCreate(source);
                            break;
                        case ON_START:
                            observer.onStart(source);
                            break;
                        case ON_RESUME:
                            observer.onResume(source);
                            break;
                        case ON_PAUSE:
                            observer.onPause(source);
                            break;
                        case ON_STOP:
                            observer.onStop(source);
                            break;
                        case ON_DESTROY:
                            observer.onDestroy(source);
                            break;
                        case ON_ANY:
                            // ON_ANY throws before any forwarding, so the next observer is never
                            // reached for it; the default branch still falls through to the
                            // forwarding below.
                            throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                        default:
                            break;
                    }
                    // next is optional; when it is null the zl0 observer is the only receiver.
                    zq1 next = (zq1) this.x;
                    if (next != null) {
                        next.onStateChanged(source, event);
                    }
                    return;
                }
            case 1:
                if (event == oq1.ON_START) {
                    ((qq1) this.m).b(this);
                    ((f53) this.x).d();
                }
                return;
            default:
                {
                    HashMap handlers = ((e40) this.x).a;
                    List list = (List) handlers.get(event);
                    Object target = this.m;
                    e40.a(list, source, event, target);
                    // Handlers registered for the specific event run before those registered for
                    // ON_ANY, and both get the same source, event and target.
                    e40.a((List) handlers.get(oq1.ON_ANY), source, event, target);
                    return;
                }
        }
    }

    public bm0(ar1 target) {
        this.e = 2;
        this.m = target;
        g40 cache = g40.c;
        Class targetClass = target.getClass();
        e40 info = (e40) cache.a.get(targetClass);
        // When the cache map has no entry for this class, cache.a is called to produce one.
        x = info == null ? cache.a(targetClass, null) : info;
    }

    public bm0(qq1 lifecycle, f53 next) {
        e = 1;
        this.m = lifecycle;
        this.x = next;
    }
}
