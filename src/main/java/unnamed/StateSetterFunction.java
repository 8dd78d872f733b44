/*
 * Acts as a setter callback whose behaviour is fixed at construction by switching_field. Each case
 * writes the argument into one field of the shared StateStore and returns Unit, except case 6,
 * which appends a collection to the store's pending list. Several codes reach the same field: 0,
 * 5, 7 and the default set startOverlay; 1 and 8 set endOverlay; 2 and 9 set directionOverlay; 3
 * and 10 set trackOverlay; 4 and 11 set routeName.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class StateSetterFunction implements Function1 {
    public final int switching_field;
    public final StateStore store;

    /**
     * The int parameter is stored as switching_field, and invoke uses it to pick the case.
     */
    public StateSetterFunction(StateStore value, int arity) {
        this.switching_field = arity;
        this.store = value;
    }

    @Override
    public final Object invoke(Object p) {
        Unit value;
        switch (this.switching_field) {
            case 0:
                StateStore stateStoreHelper = this.store;
                // The casts are unchecked: an argument of the wrong type fails with
                // ClassCastException, while null passes through and clears the field.
                stateStoreHelper.startOverlay = (LabelOverlay) p;
                value = Unit.INSTANCE;
                return value;
            case 1:
                StateStore stateStoreHelper2 = this.store;
                stateStoreHelper2.endOverlay = (LabelOverlay) p;
                value = Unit.INSTANCE;
                return value;
            case 2:
                StateStore stateStoreHelper3 = this.store;
                stateStoreHelper3.directionOverlay = (LabelOverlay) p;
                value = Unit.INSTANCE;
                return value;
            case 3:
                StateStore stateStoreHelper4 = this.store;
                stateStoreHelper4.trackOverlay = (LabeledPointOverlay) p;
                value = Unit.INSTANCE;
                return value;
            case 4:
                // Case 4 checks for null before assigning, and checkNotNullParameter throws on
                // null. Case 11 writes the same field with no check.
                Intrinsics.checkNotNullParameter((String) p, "");
                StateStore stateStoreHelper5 = this.store;
                stateStoreHelper5.routeName = (String) p;
                value = Unit.INSTANCE;
                return value;
            case 5:
                StateStore stateStoreHelper6 = this.store;
                stateStoreHelper6.startOverlay = (LabelOverlay) p;
                value = Unit.INSTANCE;
                return value;
            case 6:
                StateStore stateStoreHelper7 = this.store;
                // Adds the elements to pending instead of replacing the list.
                stateStoreHelper7.pending.addAll((Collection) p);
                value = Unit.INSTANCE;
                return value;
            case 7:
                StateStore stateStoreHelper8 = this.store;
                stateStoreHelper8.startOverlay = (LabelOverlay) p;
                value = Unit.INSTANCE;
                return value;
            case 8:
                StateStore stateStoreHelper9 = this.store;
                stateStoreHelper9.endOverlay = (LabelOverlay) p;
                value = Unit.INSTANCE;
                return value;
            case 9:
                StateStore stateStoreHelper10 = this.store;
                stateStoreHelper10.directionOverlay = (LabelOverlay) p;
                value = Unit.INSTANCE;
                return value;
            case 10:
                StateStore stateStoreHelper11 = this.store;
                stateStoreHelper11.trackOverlay = (LabeledPointOverlay) p;
                value = Unit.INSTANCE;
                return value;
            case 11:
                StateStore stateStoreHelper12 = this.store;
                stateStoreHelper12.routeName = (String) p;
                value = Unit.INSTANCE;
                return value;
            default:
                // Any code outside 0 to 11 ends up here and sets startOverlay.
                StateStore stateStoreHelper13 = this.store;
                stateStoreHelper13.startOverlay = (LabelOverlay) p;
                value = Unit.INSTANCE;
                return value;
        }
    }
}
