/*
 * Composable date picker dialog that tracks which arguments changed and fills its styling
 * arguments from ComposableSlot and ShapeResolver defaults. It shows content through
 * DialogComposables.basicDialog, wrapped in a remembered DatePickerDialogContent lambda. After the
 * group ends it registers DatePickerDialogRestart with the resolved values, so a recomposition
 * re-enters with the same inputs. The static padding and spacing values are built once, when the
 * class loads.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import unnamed.Dp;
import androidx.compose.ui.window.DialogProperties;

public abstract class DatePickerDialogKt {
    public static final InsetPadding dialogPadding;
    public static final float dialogSpacing;
    public static final float dialogTopSpacing;

    static {
        // A spacing of 8 dp serves as both the bottom padding and dialogSpacing.
        float spacing = 8;
        float bottom = Dp.constructor_impl(spacing);
        dialogPadding = androidx.compose.foundation.layout.a.c(0.0F, 0.0F, Dp.constructor_impl(6), bottom, 3);
        dialogSpacing = Dp.constructor_impl(spacing);
        dialogTopSpacing = Dp.constructor_impl(12);
    }

    public static final void DatePickerDialog(NodeFactory onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Shape shape, float tonalElevation, ColorPalette3 colors,
            DialogProperties properties, ComposeFunction3 content, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-36517340);
        // Compose change-tracking flags for the parameters
        int dirty;
        // Each parameter has a slot of three bits in changed. When the caller left a slot empty,
        // changedInstance fills it: 4 for a different instance, 2 for the same one.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composerStartRestartGroup.changedInstance(confirmButton) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(dismissButton) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty1 |= 0x2000;
        }
        int dirty2 = 0xc00000 | ((0x180000 & changed) == 0 ? 0xb0000 | dirty1 : 0x30000 | dirty1);
        if ((0x6000000 & changed) == 0) {
            dirty2 |= composerStartRestartGroup.changedInstance(content) ? 67108864 : 33554432;
        }
        Modifier resolvedModifier;
        ColorPalette3 resolvedColors;
        DialogProperties resolvedProperties;
        Shape resolvedShape;
        // The body is skipped only when the masked flags match this fixed pattern and the composer
        // allows skipping. The caller's values are then kept for the restart lambda.
        if ((0x2492493 & dirty2) == 38347922 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
            resolvedProperties = properties;
            resolvedShape = shape;
        } else {
            composerStartRestartGroup.startDefaults();
            int dirty3;
            // When bit 0 of changed is set and the composer reports its defaults as still valid,
            // the defaults group is skipped and the passed values are reused.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                // Clearing 0x38e000 drops the change bits of the shape slot (0xe000, parameter 4)
                // and the colors slot (0x380000, parameter 6).
                dirty3 = dirty2 & ~0x38e000;
                resolvedModifier = modifier;
                resolvedShape = shape;
                resolvedColors = colors;
                resolvedProperties = properties;
            } else {
                // This branch assigns default values to shape, tonal elevation, colors, dialog
                // properties and modifier. The trace calls around the shape lookup run only while
                // tracing is on.
                Modifier.Companion companion = Modifier.Companion;
                ComposableSlot defaults = ComposableSlot.INSTANCE;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(700927667, 6, -1,
                            "androidx.compose.material3.DatePickerDefaults.<get-shape> (DatePicker.kt:730)");
                }
                resolvedShape = ShapeResolver.resolve(composerStartRestartGroup, ShapeKeys.DATE_PICKER);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                tonalElevation = ComposableSlot.tonalElevation;
                ComposableSlot defaults2 = ComposableSlot.INSTANCE;
                resolvedColors = ComposableSlot.colors(composerStartRestartGroup);
                dirty3 = dirty2 & ~0x38e000;
                resolvedProperties = new DialogProperties(false, false, false, 3, null);
                resolvedModifier = companion;
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-36517340, dirty3, -1, "androidx.compose.material3.DatePickerDialog (DatePickerDialog.android.kt:76)");
            }
            // The flags passed on keep the onDismissRequest slot (0xe) and add 0xc00. Shifting
            // right by 15 moves the properties slot from bits 22-24 down to bits 7-9, which is
            // basicDialog's third argument.
            DialogComposables.basicDialog(onDismissRequest, androidx.compose.foundation.layout.c.t(resolvedModifier), resolvedProperties,
                    ComposableLambdaKt.rememberComposableLambda(-10625622, true,
                            new DatePickerDialogContent(resolvedShape, resolvedColors, tonalElevation, content, dismissButton, confirmButton),
                            composerStartRestartGroup, 54),
                    composerStartRestartGroup, dirty3 & 0xe | 0xc00 | dirty3 >> 15 & 0x380);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // endRestartGroup returns null when nothing in the group needs a restart. Otherwise the
        // restart lambda receives the resolved values and the original changed flags.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new DatePickerDialogRestart(onDismissRequest, confirmButton, resolvedModifier,
                    dismissButton, resolvedShape, tonalElevation, resolvedColors, resolvedProperties, content, changed));
        }
    }
}
