/*
 * RowBase subclass whose setInsets passes each index and inset value, converted to platform types,
 * to platformBuilder.
 */
package unnamed;

public final class RowBinder extends RowBase {
    public RowBinder() {
    }

    @Override
    public void setInsets(int index, InsetValues row) {
        WindowInsetsHelper.applyInsets(
                platformBuilder,
                InsetTypes.toPlatformType(index),
                row.toPlatformInsets()
        );

    }

    public RowBinder(InsetsSnapshot snapshot) {
        super(snapshot);
    }
}
