/*
 * Long-press handler for an AppCompatSpinner that exposes the stored popup holder. On a long press
 * it calls E.k with the spinner's text direction and alignment unless the internal popup's a()
 * returns true, and it reports the press as handled every time.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerDelegate extends LongPressDragListener {
    public final SpinnerPopupHolder popupHelper;
    public final AppCompatSpinner spinner;

    /**
     * The second spinner goes to the superclass; the first is the one onLongPress acts on.
     */
    public SpinnerDelegate(AppCompatSpinner appCompatSpinner, AppCompatSpinner appCompatSpinner2, SpinnerPopupHolder spinnerPopupHolder) {
        super(appCompatSpinner2);
        this.spinner = appCompatSpinner;
        this.popupHelper = spinnerPopupHolder;
    }

    @Override
    public final SpinnerPopup getPopup() {
        return this.popupHelper;
    }

    @Override
    public final boolean onLongPress() {
        final AppCompatSpinner appCompatSpinner = this.spinner;
        if (!appCompatSpinner.getInternalPopup().a()) {
            appCompatSpinner.E.k(appCompatSpinner.getTextDirection(), appCompatSpinner.getTextAlignment());
        }
        return true;
    }
}
