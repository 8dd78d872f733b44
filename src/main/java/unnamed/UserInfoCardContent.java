/*
 * Fills a card with the user's details in a column: a large title, a user name row, then optional
 * account and department rows. The account row appears only when the account is non-blank and
 * differs from the name, and the department row only when the department is non-null and
 * non-blank. Values are read from the State on each composition, so a change to it recomposes the
 * card. The body is skipped when the change flags and the composer allow it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import kotlin.Unit;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserInfoCardContent implements ComposableFunction3 {
    public final String $userName;
    /**
     * Read through getValue several times; each read returns the current UserInfoUiState.
     */
    public final State $userInfoState$delegate;

    public UserInfoCardContent(String str, State userInfoState) {
        this.$userName = str;
        this.$userInfoState$delegate = userInfoState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // Same skip rule as other content lambdas: flags 16 with a skipping composer skip, while 0
        // or 17 run the body.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-489943762, intValue, -1, "com.caldatia.ls_map_android.ui.userinfo.UserInfoScreen.<anonymous>.<anonymous> (UserInfoScreen.kt:64)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The same 16 is used for the column's modifier and for the title's modifier below.
            float padding = 16;
            Modifier paddedModifier = androidx.compose.foundation.layout.a.j(modifierCompanion, Dp.constructor_impl(padding));
            // Children stack from the top and align to the start edge.
            MeasurePolicy measurePolicyColumn = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // The column's layout node is emitted or reused, and its measure policy, locals, key
            // hash and modifier are applied before any child is added.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.updateColumnNode(companion, nodeComposer, measurePolicyColumn, nodeComposer, currentCompositionLocalMap);
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, modifierMaterializeModifier, companion.getSetModifier());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            Typography materialThemeTypography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The title, which reads "user info", is a literal string rather than a resource.
            TextComposables.Text("用户信息", androidx.compose.foundation.layout.a.n(modifierCompanion, 0.0f, 0.0f, 0.0f, Dp.constructor_impl(padding), 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, materialThemeTypography.getTitleLarge(), composer, 54, 0, 65532);
            String str = this.$userName;
            // The user name row always appears, even when the name is blank.
            UserInfoScreenKt.InfoRow("用户名", str, composer, 6);
            // Each conditional row has its own replace group, so showing or hiding it does not
            // shift the slots of later content.
            composer.startReplaceGroup(1676128939);
            State uiState_delegate = this.$userInfoState$delegate;

            // The account row is only shown when it differs from the user name
            if (!StringsKt.isBlank(((UserInfoUiState) uiState_delegate.getValue()).account) && !Intrinsics.areEqual(((UserInfoUiState) uiState_delegate.getValue()).account, str)) {
                // Example: account "u01" with name "u01" shows no row, while "u01" with "U01"
                // shows one, because the comparison is case-sensitive.
                UserInfoScreenKt.InfoRow("账号", ((UserInfoUiState) uiState_delegate.getValue()).account, composer, 6);
            }
            composer.endReplaceGroup();
            // A blank department becomes null, so one null check decides whether the row is shown.
            String department = ((UserInfoUiState) uiState_delegate.getValue()).department;
            if (department == null || StringsKt.isBlank(department)) {
                department = null;
            }
            composer.startReplaceGroup(1676135710);
            if (department != null) {
                UserInfoScreenKt.InfoRow("部门", department, composer, 6);
            }
            // Called after the department group is opened; its result decides whether
            // traceEventEnd runs.
            if (MiscUtils.endGroupAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
