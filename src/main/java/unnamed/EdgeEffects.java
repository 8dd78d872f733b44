/*
 * Creates and caches Android edge effects for a container, with one field per edge, and each
 * getter builds its effect on first use. createEffect uses the platform factory on API 31 and
 * later and LegacyEdgeEffect below that, then colors the effect and sizes it to the current
 * container size. The static helpers treat a null effect as idle: isActive reports whether the
 * effect has not finished, and hasPullDistance reports whether its pull distance is non-zero.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.compose.ui.unit.IntSize;

public final class EdgeEffects {

    public final Context context;
    public final int color;
    // Size of the container; new effects are sized to it unless it is still zero.
    public long size;
    public EdgeEffect leftEffect;
    public EdgeEffect rightEffect;
    public EdgeEffect topEffect;
    public EdgeEffect bottomEffect;
    public EdgeEffect startEffect;
    public EdgeEffect endEffect;
    public EdgeEffect sideEffect;
    public EdgeEffect cornerEffect;

    public static boolean isActive(EdgeEffect $this$isActive) {
        if (($this$isActive == null)) {
            return false;
        }
        return !$this$isActive.isFinished();
    }

    public static boolean hasPullDistance(EdgeEffect $this$hasPullDistance) {
        if (($this$hasPullDistance == null)) {
            return false;
        }
        // Below API 31 the distance is taken as 0, so the method returns false there for any
        // effect.
        float distance = (Build.VERSION.SDK_INT >= 31) ? EdgeEffectApi31.instance.getDistance($this$hasPullDistance) : 0.0f;
        return distance != 0.0f;
    }

    public EdgeEffects(Context context, int color) {
        super();
        this.context = context;
        this.color = color;
        this.size = IntSize.Companion.getZero_YbymL2g();
    }

    public final EdgeEffect createEffect() {
        EdgeEffect effect = (Build.VERSION.SDK_INT >= 31) ? EdgeEffectApi31.instance.createEdgeEffect(this.context, null) : new LegacyEdgeEffect(this.context);
        effect.setColor(color);
        // A zero size is skipped, so an effect created before the container is measured keeps its
        // default size.
        if (!IntSize.equals_impl0(size, IntSize.Companion.getZero_YbymL2g())) {
            effect.setSize(IntSize.getWidth_impl(size), IntSize.getHeight_impl(size));
        }
        return effect;
    }

    /**
     * Later calls return the same cached instance, and a change to size made after creation is not
     * applied to it.
     */
    public final EdgeEffect getRightEffect() {
        EdgeEffect effect = this.rightEffect;
                if (effect == null) {
                    effect = createEffect();
                    this.rightEffect = effect;
                }
                return effect;
    }

    public final EdgeEffect getBottomEffect() {
        EdgeEffect effect = this.bottomEffect;
                if (effect == null) {
                    effect = createEffect();
                    this.bottomEffect = effect;
                }
                return effect;
    }

    public final EdgeEffect getLeftEffect() {
        EdgeEffect effect = this.leftEffect;
                if (effect == null) {
                    effect = createEffect();
                    this.leftEffect = effect;
                }
                return effect;
    }

    public final EdgeEffect getTopEffect() {
        EdgeEffect effect = this.topEffect;
                if (effect == null) {
                    effect = createEffect();
                    this.topEffect = effect;
                }
                return effect;
    }
}
