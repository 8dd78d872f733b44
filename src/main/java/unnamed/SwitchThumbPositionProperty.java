/*
 * Animation property that reads a SwitchCompat's thumb position field directly and writes it back
 * through setThumbPosition, so an animator can drive the thumb.
 */
package unnamed;

import android.util.Property;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchThumbPositionProperty extends Property {
    public SwitchThumbPositionProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        return ((SwitchCompat) obj).mThumbPosition;
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((SwitchCompat) obj).setThumbPosition(((Float) obj2).floatValue());
    }
}
