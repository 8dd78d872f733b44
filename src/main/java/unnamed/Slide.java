/*
 * Value pair of an animation spec and a slide-offset function, compared, hashed and printed by
 * both fields.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Slide {
    public final AnimationSpec animationSpec;
    public final Lambda slideOffset;

    public Slide(AnimationSpec animationSpec, Function1 slideOffset) {
        // A Function1 that is not a Lambda fails here with a ClassCastException.
        this.slideOffset = (Lambda) slideOffset;
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Both fields must be equal; slideOffset is compared with the lambda's own equals.
        return (other instanceof Slide) && this.slideOffset.equals(((Slide) other).slideOffset) && this.animationSpec.equals(((Slide) other).animationSpec);
    }

    public final int hashCode() {
        // Uses the same two fields as equals, so equal slides hash alike.
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ')';
    }
}
