/*
 * Packs the arguments of one of four composable calls and replays that call when it is invoked
 * with a Composer, then returns Unit. caseId picks the branch. Each branch casts the untyped slots
 * first, second, third and fifth to the types its target function expects, while fourth is
 * declared as a NodeFactory and is passed straight on. The general constructor accepts any caseId.
 * The two typed constructors fix caseId at 2 and 1, and each maps its arguments to slots in its
 * own order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Map;

public final class ComposableLambda2 implements ComposableFunction2 {

    /**
     * Values 0, 1 and 2 select their own branches; any other value runs the default branch.
     */
    public final int caseId;
    public final Object first, second, third;

    public final NodeFactory fourth;

    public final Object fifth;

    /**
     * These are the changed-flags stored at creation. invoke sets bit 0, which Compose reads as a
     * forced recomposition, before passing the flags through updateChangedFlags.
     */
    public final int flags;

    public ComposableLambda2(Object first, Object second, Object function1, NodeFactory fourth, Object fifth, int flags, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = function1;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (caseId) {
            case 0 -> {
                String versionName = (String) this.first;
                String updateTime = (String) this.second;
                Function1 onActionClick = (Function1) this.third;

                Modifier modifier = (Modifier) this.fifth;

                // The second invoke argument is only cast to Integer and its value is ignored; the
                // stored flags are passed on instead.
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();

                // In this branch the fourth slot is passed where a Function0 is expected.
                AppDrawerKt.drawerContent(versionName, updateTime, onActionClick, (kotlin.jvm.functions.Function0) this.fourth, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
            case 1 -> {
                String title = (String) this.first;
                String description = (String) this.second;

                List featureList = (List) this.third;
                List topics = (List) this.fifth;

                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();

                InteropHelpers.FeatureEditToolsSheet(title, description, featureList, topics, this.fourth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
            case 2 -> {
                String profileName = (String) this.first;
                ValueCallback onConfirm = (ValueCallback) this.third;

                // In this branch the second slot carries a NodeFactory rather than a string, which
                // matches the typed constructor that fixes caseId 2.
                NodeFactory constructor = (NodeFactory) this.second;
                NodeFactory factory = (NodeFactory) this.fifth;

                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                InteropHelpers.LineSplitEqualDialog(profileName, onConfirm, this.fourth, constructor, factory, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
            // Runs for caseId 3 and for any other value not matched above.
            default -> {
                List conflicts = (List) this.first;
                Map replacementMap = (Map) this.second;

                Function1 renameRequest = (Function1) this.third;

                NodeFactory factory = (NodeFactory) this.fifth;

                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                TemplateLstmUiKt.LstmConflictDialog(conflicts, replacementMap, renameRequest, this.fourth, factory, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Fixes caseId 2. onConfirm goes to third, modifier to fourth, constructor to second and
     * factory to fifth.
     */
    public ComposableLambda2(String profileName, Function1 onConfirm, NodeFactory modifier, NodeFactory constructor, NodeFactory factory, int flags) {
        this.caseId = 2;
        this.first = profileName;
        this.third = onConfirm;
        this.fourth = modifier;
        this.second = constructor;
        this.fifth = factory;
        this.flags = flags;
    }

    /**
     * Fixes caseId 1. topics goes to fifth and the NodeFactory goes to fourth, so the general
     * constructor's argument order does not apply here.
     */
    public ComposableLambda2(String title, String description, List featureList, List topics, NodeFactory onConfirm, int flags) {
        this.caseId = 1;
        this.first = title;
        this.second = description;
        this.third = featureList;
        this.fifth = topics;
        this.fourth = onConfirm;
        this.flags = flags;
    }
}
