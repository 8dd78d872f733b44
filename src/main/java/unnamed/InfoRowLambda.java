/*
 * Restart lambda that calls one of three InfoRow composables again with the same two strings. kind
 * 0 picks the marking summary row, 1 the settings row, and any other value the user info row.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class InfoRowLambda implements ComposableFunction2 {
    public final int kind;
    public final String first;
    public final String second;
    /**
     * The changed flags from the original call, reused on each restart.
     */
    public final int changed;

    public InfoRowLambda(String first, int changed, int kind, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // The lowest bit is set on the stored flags before updateChangedFlags adjusts
                // them. Each branch does the same so the rerun receives matching flags.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MarkingFormComponents.summaryInfoRow(this.first, this.second, composer, flags);
                break;
            case 1:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsComposables.InfoRow(this.first, this.second, composer, flags);
                break;
            // Any kind other than 0 or 1, such as 2, reaches the user info row.
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UserInfoScreenKt.InfoRow(this.first, this.second, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
