/*
 * Serves as one composable two-argument lambda with two bodies, chosen by kind: a dropdown menu
 * item's content and an outlined text field's container. The first constructor sets kind 0 and the
 * second sets kind 1. Each stores its arguments in the shared untyped fields, which the matching
 * body casts back to the types that constructor received. Both bodies take the composer and
 * changed flags, skip when allowed, and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final public class DropdownItemLambda extends Lambda implements Function2 {
    final public int kind;
    final public Object content;
    final public Object trailing;
    final public Object colors;
    final public boolean enabled;

    public DropdownItemLambda(Function2 content, ColorPalette colors, boolean enabled, Function2 trailing) {
        super(2);
        this.kind = 0;
        this.content = content;
        this.colors = colors;
        this.enabled = enabled;
        this.trailing = trailing;
    }

    /**
     * The fields take other meanings here: content holds the interaction source, trailing the
     * field colors and colors the shape.
     */
    public DropdownItemLambda(boolean enabled, FieldInteractionSource textColor, FieldColors innerBox, Shape shape) {
        super(2);
        this.kind = 1;
        this.enabled = enabled;
        this.content = textColor;
        this.trailing = innerBox;
        this.colors = shape;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return this.invokeMenuItemContent((Composer) composer, ((Number) changed).intValue());
            // Any kind other than 0 runs the container body; only the constructors above set kind,
            // to 0 or 1.
            default:
                return this.invokeContainer((Composer) composer, ((Number) changed).intValue());
        }
    }

    private Object invokeMenuItemContent(Composer composer, int changed) {
        final ColorPalette colors = (ColorPalette) this.colors;
        final Function2 content = (Function2) this.content;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping;
        // for example changed 2 skips while changed 3 always recomposes.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1065051884, changed, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous> (Menu.kt:473)");
            }
            // The leading part is conditional, so it sits in its own replace group to keep the
            // group structure the same whether or not content is present.
            composer.startReplaceGroup(1264683960);
            final boolean enabled = this.enabled;
            // When content is non-null, it is drawn through DropdownLeadingContent. The content
            // color is set to the leading icon color, or to its disabled variant when not enabled.
            if (content != null) {
                ProvidedValue provides = LocalContentColor.value$delegate.provides(Color.box_impl(enabled ? colors.leadingIconColor : colors.disabledLeadingIconColor));
                CompositionLocalKt.CompositionLocalProvider(provides,
                        ComposableLambdaKt.rememberComposableLambda(2035552199, true, new DropdownLeadingContent(content), composer, 54),
                        composer, ProvidedValue.$stable | 48 /*0x30*/);
            }
            composer.endReplaceGroup();
            // The text part always runs. It receives both content and trailing, and the content
            // color is set to the text color or the disabled text color.
            ProvidedValue provides2 = LocalContentColor.value$delegate.provides(Color.box_impl(enabled ? colors.textColor : colors.disabledTextColor));
            CompositionLocalKt.CompositionLocalProvider(provides2,
                    ComposableLambdaKt.rememberComposableLambda(-1728894036, true, new DropdownTextContent(content, (Function2) this.trailing), composer, 54),
                    composer, ProvidedValue.$stable | 48 /*0x30*/);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    private Object invokeContainer(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2108828640, changed, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous>.<anonymous> (OutlinedTextField.kt:258)");
            }

            final OutlinedFieldDefaults decorationBox = OutlinedFieldDefaults.INSTANCE;
            final boolean enabled = this.enabled;
            final FieldInteractionSource colors = (FieldInteractionSource) this.content;
            final FieldColors trailing = (FieldColors) this.trailing;
            final Shape component = (Shape) this.colors;
            // Draws the container through OutlinedFieldDefaults from the enabled flag, interaction
            // source, field colors and shape.
            decorationBox.decorate(enabled, false, colors, null, trailing, component, 0.0F, 0.0F, composer, 100663296, 200);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
