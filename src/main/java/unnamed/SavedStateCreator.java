/*
 * Parcelable creator serving two saved-state types, chosen by kind: 0 restores the shared empty
 * AbsSavedState, and any other kind builds a Fragment.SavedState. Both createFromParcel forms
 * share this logic; the single-argument form passes a null class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.Fragment;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // The parcel must hold a null parcelable here. A non-null one means a super state
                // was written, and this creator rejects it with IllegalStateException.
                if (parcel.readParcelable(null) == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            default:
                return new Fragment.SavedState(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                // The array element type follows kind, matching the objects createFromParcel
                // returns.
                return new AbsSavedState[i];
            default:
                return new Fragment.SavedState[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                if (parcel.readParcelable(classLoader) == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            default:
                return new Fragment.SavedState(parcel, classLoader);
        }
    }
}
