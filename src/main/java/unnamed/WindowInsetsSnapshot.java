/*
 * Base window-insets snapshot holding one WindowInsetsValue, which display, root and stable insets
 * all return. Other queries give neutral defaults: NONE insets, no cutout, not round or consumed,
 * every type visible. The setters and applyToView do nothing. Subclasses override the getters, and
 * equals and hashCode go through those getters, so the overrides decide equality.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsSnapshot {
    /**
     * Picks a builder by SDK level (30 and up, 29, older), builds it, then follows display, root
     * and stable insets through each snapshot.
     */
    public static final WindowInsetsValue CONSUMED_INSETS = (Build.VERSION.SDK_INT >= 30 ? new RowBinder() : Build.VERSION.SDK_INT >= 29 ? new RowBase() : new DefaultRowBase()).build().snapshot.getDisplayInsets().snapshot.getRootInsets().snapshot.getStableInsets();
    public final WindowInsetsValue insets;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsSnapshot)) {
            return false;
        }
        WindowInsetsSnapshot windowInsetsSnapshot = (WindowInsetsSnapshot) obj;
        // Compares roundness, the consumed flag, system window and tappable element insets, and
        // the cutout. Display, root and stable insets are not compared.
        return isRound() == windowInsetsSnapshot.isRound() && isConsumed() == windowInsetsSnapshot.isConsumed() && Objects.equals(getSystemWindowInsets(), windowInsetsSnapshot.getSystemWindowInsets()) && Objects.equals(getTappableElementInsets(), windowInsetsSnapshot.getTappableElementInsets()) && Objects.equals(getDisplayCutout(), windowInsetsSnapshot.getDisplayCutout());
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public WindowInsetsValue getDisplayInsets() {
        return this.insets;
    }

    public InsetValues getEdgeInsets() {
        // Edge, system gesture and mandatory gesture insets all follow getSystemWindowInsets, so
        // overriding it changes all three.
        return getSystemWindowInsets();
    }

    public InsetValues getInsetsIgnoringVisibility(int i) {
        return InsetValues.NONE;
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getMaxInsets(int i) {
        // Type-mask bit 8 is refused: a mask of 9 throws, while a mask of 7 returns NONE.
        if ((i & 8) != 0) {
            throw new IllegalArgumentException("Unable to query the maximum insets for IME");
        }
        return InsetValues.NONE;
    }

    public WindowInsetsValue getRootInsets() {
        return this.insets;
    }

    public WindowInsetsValue getStableInsets() {
        return this.insets;
    }

    public InsetValues getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getSystemWindowInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getTappableElementInsets() {
        return InsetValues.NONE;
    }

    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isRound()), Boolean.valueOf(isConsumed()), getSystemWindowInsets(), getTappableElementInsets(), getDisplayCutout());
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(int i) {
        return true;
    }

    public void setOverriddenInsets(InsetValues[] insetsArr) {
    }

    public void setStableInsets(InsetValues insets) {
    }

    public void setConsumedInsets(WindowInsetsValue windowInsetsValue) {
    }

    public WindowInsetsSnapshot(WindowInsetsValue windowInsetsValue) {
        this.insets = windowInsetsValue;
    }

    public void applyToView(View view) {
    }
}
