/*
 * A no-argument action whose effect on one MutableState is chosen by an int variant fixed at
 * construction. Variant 0 sets DrawMode.NONE, and variant 1 invalidates a MapView held in the
 * state. Variants 2 to 22 each write a fixed true, false or null. Any other value toggles the
 * string "other" in a Set held in the state. Every path returns Unit.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;

import org.osmdroid.views.MapView;

public final class StateResetAction implements NodeFactory {
    /**
     * Any value outside 0 to 22, negative values included, reaches the default branch that toggles
     * the set.
     */
    public final int variant;
    /**
     * The expected value type depends on the variant. A wrong type fails only where invoke casts
     * the value, which happens in the default branch and in variant 1.
     */
    public final MutableState state;

    public StateResetAction(MutableState mutableState, int n) {
        this.variant = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        done: {
            switch (this.variant) {
                default: {
                    // The set is replaced with a new one rather than changed in place. Starting
                    // from {"a"}, one call gives {"a", "other"}, and the next call gives {"a"}
                    // again.
                    this.state.setValue(((Set)this.state.getValue()).contains("other") ? SetsKt.minus((Set)this.state.getValue(), "other") : SetsKt.plus((Set)this.state.getValue(), "other"));
                    unit = Unit.INSTANCE;
                    break;
                }
                // Cases 2, 8, 12, 16, 18 and 19 write true. Cases 6, 7 and 10 write null. Every
                // other case from 3 to 22 writes false.
                case 22: {
                    this.state.setValue(false);
                    break;
                }
                case 21: {
                    this.state.setValue(false);
                    break;
                }
                case 20: {
                    this.state.setValue(false);
                    break;
                }
                case 19: {
                    this.state.setValue(true);
                    break;
                }
                case 18: {
                    this.state.setValue(true);
                    break;
                }
                case 17: {
                    this.state.setValue(false);
                    break;
                }
                case 16: {
                    this.state.setValue(true);
                    break;
                }
                case 15: {
                    this.state.setValue(false);
                    break;
                }
                case 14: {
                    this.state.setValue(false);
                    break;
                }
                case 13: {
                    this.state.setValue(false);
                    break;
                }
                case 12: {
                    this.state.setValue(true);
                    break;
                }
                case 11: {
                    this.state.setValue(false);
                    break;
                }
                case 10: {
                    this.state.setValue(null);
                    break;
                }
                case 9: {
                    this.state.setValue(false);
                    break;
                }
                case 8: {
                    this.state.setValue(true);
                    break;
                }
                case 7: {
                    this.state.setValue(null);
                    break;
                }
                case 6: {
                    this.state.setValue(null);
                    break;
                }
                case 5: {
                    this.state.setValue(false);
                    break;
                }
                case 4: {
                    this.state.setValue(false);
                    break;
                }
                case 3: {
                    this.state.setValue(false);
                    break;
                }
                case 2: {
                    this.state.setValue(true);
                    break;
                }
                case 1: {
                    // A null state means no map is held. The break then leaves the switch and
                    // still reaches the Unit assignment after it.
                    View mapView = (MapView)this.state.getValue();
                    if (mapView == null) break;
                    mapView.invalidate();
                    unit = Unit.INSTANCE;
                    break done;
                }
                case 0: {
                    this.state.setValue(DrawMode.NONE);
                }
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
