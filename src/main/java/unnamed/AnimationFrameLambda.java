/*
 * Callback taking one long that builds an AnimationFrame and publishes it through the shared
 * LineState. Each call reads the timeline's vector type and target value and wraps the record in a
 * ResetFlagAction. It then creates the frame, passing the incoming value twice.
 * AnimationKt.applyFrame works on that frame with the scale, timeline, record and callback, and
 * only after that is the frame stored in state.value.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class AnimationFrameLambda extends Lambda<Object> implements Function1 {
    public final LineState state;
    public final Object target;
    public final AnimationTimeline timeline;
    public final Instant2 bounds;
    public final GeoDataRecord record;
    public final float scale;
    public final Function1 callback;

    public AnimationFrameLambda(LineState state, Object target, AnimationTimeline timeline, Instant2 bounds, GeoDataRecord record, float scale, Function1 callback) {
        super(1);
        this.state = state;
        this.target = target;
        this.timeline = timeline;
        this.bounds = bounds;
        this.record = record;
        this.scale = scale;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument arrives as an Object; it must be a Number, and it is read as a long.
        long longValue = ((Number) value).longValue();
        AnimationTimeline timeline = this.timeline;
        VectorType vectorType = timeline.getVectorType();
        Object targetValue = timeline.getTargetValue();
        GeoDataRecord record = this.record;
        // A new reset action is built on every call, so each frame carries its own action over the
        // same record.
        ResetFlagAction resetAction = new ResetFlagAction(0, record);
        Object target = this.target;
        Instant2 bounds = this.bounds;
        AnimationFrame frame = new AnimationFrame(target, vectorType, bounds, longValue, targetValue, longValue, resetAction);
        GeoDataRecord recordCopy = this.record;
        Function1 callback = this.callback;
        AnimationKt.applyFrame(frame, longValue, this.scale, this.timeline, recordCopy, callback);
        // The frame is stored after applyFrame has run on it, so a reader of state.value never
        // sees it in its freshly built state.
        state.value = frame;
        return Unit.INSTANCE;
    }
}
