/*
 * Stores the arguments of one composable call so Compose can run it again as a Function2 of a
 * Composer and an int. Each instance is fixed to one target by variant, and invoke casts the three
 * argument slots and content back to that target's parameter types. Every branch passes on the
 * stored changed flags with the low bit set. The second constructor builds the popup-menu variant
 * and puts its arguments in the slots that case 1 reads. A slot holding the wrong type for its
 * variant fails only when invoke runs, with a ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.jvm.internal.Lambda;

/**
 * Recomposition callback that calls one of several composables again; {@code variant} selects which.
 */
public final class ComposableInvoker extends Lambda<Object> implements Function2 {
    /**
     * Values 0 to 4 select a fixed target, and any other value, negative ones included, reaches
     * the navigation host in the default branch.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Declared as ContentLambda but cast per variant: Function2 in cases 0, 2, 3 and 4, MenuState
     * in case 1, and ContentBuilder in the default branch.
     */
    public final ContentLambda content;
    /**
     * These are the changed bits of the call being replayed, and invoke never modifies them, so
     * every replay starts from the same flags.
     */
    public final int changed;

    public ComposableInvoker(int changed, int variant, ContentLambda content, Object firstArg, Object secondArg, Object thirdArg) {
        // Arity 2 matches invoke's two parameters, a Composer and the int that each branch reads
        // and then ignores.
        super(2);
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The parameter order differs from the slot order: provider goes to thirdArg, onDismiss to
     * firstArg and modifier to secondArg. This is exactly the layout that case 1 casts back, so
     * both places must change together.
     */
    public ComposableInvoker(PopupPositionProvider provider, ActionHandler onDismiss, Modifier modifier, MenuState menuState, int changed) {
        super(2);
        this.variant = 1;
        this.thirdArg = provider;
        this.firstArg = onDismiss;
        this.secondArg = modifier;
        this.content = menuState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing in 1 sets the low bit of the flags, as Compose's own restart calls do,
                // before updateChangedFlags adjusts the flags for the call.
                DialogLauncher.show((ActionHandler) this.firstArg, (Modifier) this.secondArg, (DialogProperties) this.thirdArg, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The content slot holds the menu state in this variant, because the popup
                // constructor stores its MenuState argument there.
                MenuState menuState = (MenuState) this.content;
                PopupMenuHost.show((PopupPositionProvider) this.thirdArg, (ActionHandler) this.firstArg, (Modifier) this.secondArg, menuState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Function2 content2 = (Function2) this.content;
                TrackedContainer.show((ActionHandler) this.firstArg, (Modifier) this.secondArg, (CursorTracker) this.thirdArg, content2, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ColorSchemeHolder colors = (ColorSchemeHolder) this.firstArg;
                ThemeShapes shapes = (ThemeShapes) this.secondArg;
                MaterialThemeTypography typography = (MaterialThemeTypography) this.thirdArg;
                Function2 content3 = (Function2) this.content;
                MaterialThemeHost.show(colors, shapes, typography, content3, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ModalBottomSheetDialogWrapper.ModalBottomSheetDialog((ActionHandler) this.firstArg, (SheetStateHolder) this.secondArg, (CaptureHandler) this.thirdArg, (Function2) this.content, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                // Only firstArg, secondArg and content are used in this branch, so thirdArg may
                // hold anything.
                NavigationHost.show((NavigationController) this.firstArg, (Modifier) this.secondArg, (ContentBuilder) this.content, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
