/*
 * One Function1 that runs one of four behaviours, chosen by switchId, over four captured untyped
 * values. Case 0 is a disposable effect that starts a text input session when the controller is
 * active. Case 1 is a per-frame callback that advances every AnimatedNumberState in a holder and
 * publishes whether any are still running. Case 2 installs a callback on a CursorTracker and
 * returns a disposable tied to it. The default case marks a flag and then navigates. The meaning
 * of first through fourth depends on the case.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;
import androidx.compose.ui.text.input.TextInputSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class TextFieldEffect extends Lambda<Object> implements Function1 {
    /**
     * Values 0, 1 and 2 select their own branches; any other value runs the default branch.
     */
    public final int switchId;

    public final Object first, second, third, fourth;

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0 -> {
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                TextFieldController controller = (TextFieldController) this.first;
                // An inactive controller starts no session, and the effect result is returned
                // either way.
                if (controller.isActive()) {
                    TextInputService service = (TextInputService) this.second;
                    TextFieldValue value = (TextFieldValue) this.third;
                    EditProcessor editProcessor = controller.editProcessor;
                    ImeOptions imeOptions = (ImeOptions) this.fourth;
                    ValueCallback onEditCommand = controller.onEditCommand;
                    ImeActionHandler onImeAction = controller.onImeAction;
                    // The holder is created before startInput so the edit-command callback can
                    // reach the session through it; the session is stored in the holder once
                    // startInput returns.
                    LineState sessionHolder = new LineState();
                    TextInputSession session = service.startInput(value, imeOptions, new PolygonSyncTask(9, editProcessor, onEditCommand, sessionHolder), onImeAction);
                    sessionHolder.session = session;
                    controller.inputSession = session;
                }

                return new DisposableEffectResult2(0);
            }

            case 1 -> {
                // The frame time passed in.
                long longValue = ((Number) obj).longValue();

                CoroutineScope scope = (CoroutineScope) this.fourth;
                FloatRef scale = (FloatRef) this.third;
                ComposeObserverHolder holder = (ComposeObserverHolder) this.second;
                State target = (State) ((MutableState) this.first).getValue();
                // The time comes from the target state when one is set; otherwise the frame time
                // is used.
                long now = target != null ? ((Number) target.getValue()).longValue() : longValue;
                MutableVector items = holder.items;
                // Restart all animations when first run or when the duration scale changed
                if (holder.lastTime == Long.MIN_VALUE || scale.value != DurationScaleUtils.durationScale(scope.getCoroutineContext())) {
                    // lastTime == Long.MIN_VALUE marks the first run. Resetting the base time and
                    // flagging every item makes each animation restart its local clock.
                    holder.lastTime = longValue;
                    int i = items.getSize();
                    if (i > 0) {
                        Object[] content = items.getContent();
                        int j = 0;
                        do {
                            ((AnimatedNumberState) content[j]).isAnimating = true;
                        } while (++j < i);
                    }
                    scale.value = DurationScaleUtils.durationScale(scope.getCoroutineContext());
                }
                float speed = scale.value;
                // A scale of 0 skips animation: each item jumps straight to its target value.
                if (speed == 0f) {
                    int size = items.getSize();
                    if (size > 0) {
                        Object[] content = items.getContent();
                        int k = 0;
                        do {
                            AnimatedNumberState animated = (AnimatedNumberState) content[k];
                            Object targetValue = animated.animationJob.targetValue;
                            animated.valueState.setValue(targetValue);
                            animated.isAnimating = true;
                        } while (++k < size);
                    }
                } else {
                    // Elapsed time is divided by the scale. Example: 1000 units since lastTime at
                    // scale 2 gives 500.
                    long elapsed = (long) ((now - holder.lastTime) / speed);
                    int count = items.getSize();
                    boolean allInitialized = true;
                    if (count > 0) {
                        Object[] content = items.getContent();
                        int idx = 0;
                        do {
                            AnimatedNumberState animated = (AnimatedNumberState) content[idx];
                            // Items that are already finished are left untouched.
                            if (!animated.isInitialized) {
                                animated.spec.activeState.setValue(Boolean.FALSE);
                                if (animated.isAnimating) {
                                    animated.isAnimating = false;
                                    // A restarted item records the current elapsed time as its
                                    // start, so its local time begins at 0.
                                    animated.lastUpdateTime = elapsed;
                                }
                                long local = elapsed - animated.lastUpdateTime;
                                Object value = animated.animationJob.valueAt(local);
                                animated.valueState.setValue(value);
                                // The flag becomes true once the animation reports it has finished
                                // at this local time.
                                animated.isInitialized = animated.animationJob.isFinishedAt(local);
                            }
                            if (!animated.isInitialized) {
                                allInitialized = false;
                            }
                        } while (++idx < count);
                    }
                    // running is true when at least one item has not finished.
                    boolean running = !allInitialized;
                    holder.running.setValue(Boolean.valueOf(running));
                }

                return Unit.INSTANCE;
            }
            case 2 -> {
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                CursorTracker tracker = (CursorTracker) this.first;
                // The callback captures the three remaining values; the returned DisposableAction
                // is tied to the tracker.
                tracker.callback = new CallbackLambda(15, (SavedContentCache) this.second, (SubcomposeLayoutState) this.third, (SubcomposeHost) this.fourth);
                return new DisposableAction(tracker, 4);
            }
            default -> {
                ScrollOwner jc = (ScrollOwner) obj;
                // A null argument throws here, before any state changes.
                Intrinsics.checkNotNullParameter(jc, "it");
                ((BooleanRef) this.first).value = true;
                ((RouteNavigator) this.second).navigate((BaseWrapper) this.third, (Bundle) this.fourth, jc, EmptyFieldList.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * super(1) declares an arity of one argument.
     */
    public TextFieldEffect(Object first, Object second, Object third, Object fourth, int switchId) {
        super(1);

        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
