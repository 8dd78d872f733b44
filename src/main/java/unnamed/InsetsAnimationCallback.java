/*
 * Converts platform window-insets animation callbacks into compat animation objects, cached in a
 * map keyed by the platform animation, and reports them to the host. Every callback first looks up
 * or creates the compat object, so callbacks can arrive in any order. onEnd passes the object to
 * the host and then drops it from the map. onProgress refills one reused buffer of compat objects,
 * exposed read-only through animations, and hands the converted insets to the host's holder.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {

    public final HashMap animationMap;
    public ArrayList animationsBuffer;
    public List animations;
    public final ng1 host;

    public InsetsAnimationCallback(ng1 host) {
        super(host.m);
        this.host = host;
        this.animationMap = new HashMap();
    }

    /**
     * Creates at most one compat object per live platform animation, so repeated callbacks share
     * its state. From API 30 its field a wraps the platform animation.
     */
    public final c34 getAnimationCompat(WindowInsetsAnimation animation) {
        c34 animationCompat = (c34) this.animationMap.get(animation);
        if (animationCompat == null) {
            animationCompat = new c34(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                animationCompat.a = new a34(animation);
            }
            this.animationMap.put(animation, animationCompat);
        }
        return animationCompat;
    }

    public final void onEnd(WindowInsetsAnimation animation) {
        this.host.b(getAnimationCompat(animation));
        // Removal comes after the host call so the map does not keep finished animations. A later
        // lookup for the same animation would build a new object.
        this.animationMap.remove(animation);
    }

    public final void onPrepare(WindowInsetsAnimation animation) {
        getAnimationCompat(animation);
        ng1 host = this.host;
        host.y = true;
        host.z = true;
    }

    public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
        // The buffer is created once, sized to the first list, and only cleared on later frames.
        // animations is an unmodifiable view of it, so it reflects each refill.
        if (this.animationsBuffer == null) {
            this.animationsBuffer = new ArrayList(runningAnimations.size());
            this.animations = Collections.unmodifiableList(this.animationsBuffer);
        } else {
            this.animationsBuffer.clear();
        }
        // Walks the running list from last to first, so the buffer holds the animations in reverse
        // order. Each object's fraction is updated before it is added.
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation runningAnim = (WindowInsetsAnimation) runningAnimations.get(i);
            c34 anim = getAnimationCompat(runningAnim);
            float fraction = runningAnim.getFraction();
            anim.a.c(fraction);
            this.animationsBuffer.add(anim);
        }
        r34 compatInsets = r34.c(null, insets);
        v34 insetsHolder = this.host.x;
        v34.a(insetsHolder, compatInsets);
        // After the holder is updated, its s flag picks the shared r34.b instance instead of the
        // converted insets as the result.
        return (insetsHolder.s ? r34.b : compatInsets).b();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        getAnimationCompat(windowInsetsAnimation);
        mg1 lowerBound = mg1.c(bounds.getLowerBound());
        mg1 upperBound = mg1.c(bounds.getUpperBound());
        this.host.y = false;
        y0.n();
        return y0.h(lowerBound.d(), upperBound.d());
    }
}
