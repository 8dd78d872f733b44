/*
 * Invoked with a wc value at each step. It takes that value's e state and caps it at threshold in
 * the threshold's direction, then passes the change since the last applied amount, held in
 * offsetAnimatable.e, to flingDecay.a. The caller owns the holders offsetAnimatable, runningFlag,
 * streakCounter and failureInfo, which persist from one invocation to the next. The final checks
 * run on every call, even when the step above is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One animation frame of a scroll towards a target item: moves by the animated delta,
// stops when the scroll is consumed short, and jumps closer when far away.
public final class SwipeSettleLambda extends ml1 implements Function1<Object, Object> {
    public final t31 scrollState;
    public final int anchorIndex;
    public final float threshold;
    public final tx2 offsetAnimatable;
    public final f63 flingDecay;
    public final rx2 runningFlag;
    public final boolean reverse;
    public final float velocityLimit;
    public final ux2 streakCounter;
    public final wx2 failureInfo;

    public SwipeSettleLambda(t31 scope, int i, float f,
                             tx2 objectRef, f63 scrollScope,
                             rx2 booleanRef, boolean z, float f2,
                             ux2 intRef, wx2 failure) {
        super(1);
        this.scrollState = scope;
        this.anchorIndex = i;
        this.threshold = f;
        this.offsetAnimatable = objectRef;
        this.flingDecay = scrollScope;
        this.runningFlag = booleanRef;
        this.reverse = z;
        this.velocityLimit = f2;
        this.streakCounter = intRef;
        this.failureInfo = failure;
    }

    @Override
    public final Object invoke(Object obj) {
        wc swipeState = (wc) obj;
        if (!xl1.a(this.scrollState, this.anchorIndex)) {
            float threshold = this.threshold;
            float targetOffset;
            // The cap depends on the threshold's sign: with a threshold of 50 a value of 80
            // becomes 50, and with -50 a value of -80 becomes -50. Values nearer zero pass through
            // unchanged.
            if (threshold > 0.0f) {
                float currentOffset = ((Number) swipeState.e.getValue()).floatValue();
                if (currentOffset > threshold) {
                    currentOffset = threshold;
                }
                targetOffset = currentOffset;
            } else {
                float currentOffset = ((Number) swipeState.e.getValue()).floatValue();
                if (currentOffset < threshold) {
                    currentOffset = threshold;
                }
                targetOffset = currentOffset;
            }
            // Only the part not yet applied is sent on; for example, if 30 was applied before and
            // the target is now 50, delta is 20.
            float delta = targetOffset - this.offsetAnimatable.e;
            float clamped = this.flingDecay.a(delta);
            if (!xl1.a(this.scrollState, this.anchorIndex) && !wl1.a(this.reverse, this.scrollState, this.anchorIndex)) {
                // When flingDecay.a returns anything other than the full delta, swipeState.a() is
                // called, runningFlag is cleared and the step ends without recording delta.
                if (delta != clamped) {
                    swipeState.a();
                    this.runningFlag.e = false;
                    return Unit.INSTANCE;
                }
                // The applied total moves forward only after a delta has been returned in full,
                // which keeps it equal to the sum passed on so far.
                this.offsetAnimatable.e += delta;
                float limit = this.velocityLimit;
                if (this.reverse) {
                    if (((Number) swipeState.e.getValue()).floatValue() > limit) {
                        swipeState.a();
                    }
                } else if (((Number) swipeState.e.getValue()).floatValue() < -limit) {
                    swipeState.a();
                }
                ux2 streakCounter = this.streakCounter;
                boolean reverse = this.reverse;
                if (reverse) {
                    // After a streak of at least two, a distance of more than 100 triggers a jump
                    // to within 100 of anchorIndex. For example, anchor 500 with k() at 300 calls
                    // v(400); in the other direction, h() at 700 calls v(600).
                    if (streakCounter.e >= 2 && this.anchorIndex - this.scrollState.k() > 100) {
                        this.scrollState.v(this.anchorIndex - 100);
                    }
                } else if (streakCounter.e >= 2 && this.scrollState.h() - this.anchorIndex > 100) {
                    this.scrollState.v(this.anchorIndex + 100);
                }
            }
        }

        // Once wl1.a holds, the scroll is set exactly to anchorIndex and runningFlag is cleared;
        // otherwise, if xl1.a holds, an li1 is thrown carrying failureInfo.e.
        if (wl1.a(this.reverse, this.scrollState, this.anchorIndex)) {
            this.scrollState.v(this.anchorIndex);
            this.runningFlag.e = false;
            swipeState.a();
        } else if (xl1.a(this.scrollState, this.anchorIndex)) {
            int idx = r52.Q(this.scrollState.d(this.anchorIndex));
            throw new li1(idx, (yc) this.failureInfo.e);
        }
        return Unit.INSTANCE;
    }
}
