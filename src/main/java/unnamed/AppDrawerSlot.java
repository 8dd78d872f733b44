/*
 * Composable content slot for one drawer entry. Variant 0 draws the entry's label as text, and any
 * other variant passes the entry's icon and label to jd1.b. Both branches share the same skip and
 * tracing pattern, differing only in trace key and body.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;

public final class AppDrawerSlot implements ComposableFunction2 {
    /**
     * Selects the branch in invoke: 0 means label text, and every other value means the icon path.
     */
    public final int variant;
    public final DrawerEntry $drawerItem;

    public AppDrawerSlot(DrawerEntry drawerEntry, int i) {
        this.variant = i;
        this.$drawerItem = drawerEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the change flags equal 2 and the composer permits
                // skipping, the previous output is kept and the body is not run.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(255317863, intValue, -1, "com.caldatia.ls_map_android.ui.drawer.AppDrawer.<anonymous>.<anonymous>.<anonymous> (AppDrawer.kt:100)");
                    }
                    TextComposables.text(this.$drawerItem.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-947481629, intValue2, -1, "com.caldatia.ls_map_android.ui.drawer.AppDrawer.<anonymous>.<anonymous>.<anonymous> (AppDrawer.kt:104)");
                    }
                    DrawerEntry drawerEntry = this.$drawerItem;
                    // Trace start and end sit inside matching isTraceInProgress checks, so each
                    // trace section opened in a branch is closed before that branch returns.
                    jd1.b(drawerEntry.icon, drawerEntry.label, null, 0L, composer2, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
