/*
 * Composable body of an icon and color picker, called by the Compose runtime with a composer and
 * change flags. It emits a scrollable column holding a heading and a grid with one entry for each
 * BuiltInIcon constant. When showRecent is set, it adds recent colors or a placeholder, preset
 * colors, a hex text field, and a row with a swatch, a label and a custom-color button. A dismiss
 * button ends the column in both cases. All inputs arrive as final fields, and the callbacks
 * onIconSelected, onPick and onDismiss carry user actions out; node starts and ends and replace
 * groups must stay paired in the order shown, or the composer falls out of step with its slot
 * table.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.Dp;

import java.util.ArrayList;
import java.util.List;

public final class IconPickerContent2 implements ComposableFunction2 {

     /**
      * Scroll state handed to ComparatorUtils.withScroll, so the whole column scrolls with it.
      */
     public final ScrollPositionState pickerSize;

     /**
      * Gates everything from the recent-color heading through the custom-color row; the icon grid
      * and dismiss button are drawn either way.
      */
     public final boolean showRecent;

     /**
      * Drawn as a palette grid; when it is empty, a fixed gray message is shown in its place.
      */
     public final List recentColors;

     /**
      * Passed unchanged to both palette grids, recent and preset.
      */
     public final String selectedKey;

     /**
      * Shared by both palette grids and by the custom-color click handler, so every color choice
      * leaves through this one callback.
      */
     public final Function1<Object, Object> onPick;

     public final List presetColors;

     /**
      * Its value is cast to String when read, so it must hold a String; the text field shows it
      * and gets a remembered StateSetter built on it as its change callback.
      */
     public final MutableState hexInput;

     /**
      * Click action of the closing button, which is drawn whether or not showRecent is set.
      */
     public final NodeFactory onDismiss;

     /**
      * One tint applied to every icon grid entry.
      */
     public final long tint;

     /**
      * Its builtIn field is compared by reference with each enum constant to mark the selected
      * grid entry.
      */
     public final IconChoice selectedIcon;

     /**
      * Wrapped once per icon in an ActionAdapter together with that icon.
      */
     public final Function1<Object, Object> onIconSelected;

     /**
      * Fill of the swatch in the custom row; null draws it transparent.
      */
     public final Color currentColor;

     /**
      * Chooses both the label text and the label color, and is handed to the custom-color button.
      */
     public final boolean hasCustom;

     /**
      * Shown as the label only when hasCustom is true; a null value shows as empty text. It is
      * also one of the keys that rebuild the click handler.
      */
     public final String customLabel;

     /**
      * Only stores each argument; nothing is checked here.
      */
     public IconPickerContent2(final ScrollPositionState pickerSize, final boolean showRecent, final List recentColors, final String selectedKey, final Function1<Object, Object> onPick, final List presetColors, final MutableState hexInput, final NodeFactory onDismiss, final long tint, final IconChoice selectedIcon, final Function1<Object, Object> onIconSelected, final Color currentColor, final boolean hasCustom, final String customLabel) {
          this.pickerSize = pickerSize;
          this.showRecent = showRecent;
          this.recentColors = recentColors;
          this.selectedKey = selectedKey;
          this.onPick = onPick;
          this.presetColors = presetColors;
          this.hexInput = hexInput;
          this.onDismiss = onDismiss;
          this.tint = tint;
          this.selectedIcon = selectedIcon;
          this.onIconSelected = onIconSelected;
          this.currentColor = currentColor;
          this.hasCustom = hasCustom;
          this.customLabel = customLabel;
     }

     @Override
     public final Object invoke(final Object composerArg, final Object changedArg) {
          final Composer composer = (Composer) composerArg;
          // Change flags arrive boxed as a Number.
          final int intValue = ((Number) changedArg).intValue();
          // When the low two bits equal 2 and the composer allows skipping, the body is skipped
          // and the earlier output is kept. For example, flags 6 give 6 & 3 = 2, while 7 gives 3
          // and forces a run.
          if ((intValue & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
          } else {
               // Trace events are emitted only while a trace is recording; this start is paired
               // with the traceEventEnd at the bottom of the body.
               if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(583288884, intValue, -1, "com.caldatia.ls_map_android.ui.mark.IconPickerDialog.<anonymous> (MarkingFormComponents.kt:1534)");
               }
               final Modifier modifier = Modifier.Companion;
               // The scroll wrapper is applied last, around the already extended modifier, and
               // reads pickerSize.
               final Modifier columnModifier = ComparatorUtils.withScroll(modifier.then(androidx.compose.foundation.layout.c.a), this.pickerSize);
               final y50 columnPolicy = ColumnLayout.measurePolicy(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
               // Key hash, local map and materialized modifier are gathered before the node
               // starts, because the node setup below writes them into it.
               final int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
               final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               final Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
               final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
               final NodeFactory constructor = companion.getConstructor();
               // Emitting a node needs an applier; a null one is reported through invalidApplier
               // before any node is started.
               if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
               }
               composer.startReusableNode();
               // On first composition the node is created from the ComposeUiNode constructor;
               // later passes reuse the node already in the tree.
               if (composer.getInserting()) {
                    composer.createNode(constructor);
               } else {
                    composer.useNode();
               }
               final Composer constructor_impl = Updater.constructor_impl(composer);
               final ComposableFunction2 hashSetter = LayoutNodeSetup.setColumnPolicy(companion, constructor_impl, columnPolicy, constructor_impl, currentCompositionLocalMap);
               // The key hash is written only while inserting, or when it differs from the
               // remembered one, so an unchanged hash causes no write.
               if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                    MiscUtils.updateAndApply(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, hashSetter);
               }
               Updater.set_impl_2(constructor_impl, materializeModifier, companion.getSetModifier());
               if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
               }
               final bu3 typography = (bu3) composer.consume(TypographyKt.getLocalTypography());
               if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
               }
               final TextStyle titleStyle = typography.i;
               // Semi-bold heading above the icon grid; its text is a fixed literal.
               TextComposables.text("", null, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502);
               // 8 dp separates a heading from its content, and 14 dp separates sections.
               final float gap = 8;
               ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(modifier, Dp.constructor_impl(gap)), composer, 6);
               final BuiltInIcon[] icons = BuiltInIcon.values();
               final int length = icons.length;
               // Sized to the icon count, because exactly one entry is added per constant.
               final ArrayList collection = new ArrayList<>(length);
               // one grid entry per built-in icon
               for (final BuiltInIcon builtInIcon : icons) {
                    // The entry key is the builtIn: prefix plus the constant name, so it is unique
                    // for each icon.
                    final String concat = MiscUtils.concat("builtIn:", builtInIcon.name());
                    final String label = builtInIcon.label;
                    final BuiltInId builtInId = new BuiltInId(builtInIcon);
                    // Reference comparison is exact for enum constants, so at most one entry is
                    // marked selected.
                    final boolean selected = this.selectedIcon.builtIn == builtInIcon;
                    final Function1<Object, Object> onIconSelected = this.onIconSelected;
                    // Each entry gets its own adapter that binds onIconSelected to that icon.
                    final ActionAdapter actionAdapter = new ActionAdapter(23, onIconSelected, builtInIcon);
                    final long tint = this.tint;
                    collection.add(new IconGridEntry(concat, label, builtInId, tint, selected, actionAdapter));
               }
               MarkingFormComponents.iconGrid(collection, composer, 48);
               // Replace group around the optional section. It is opened and closed on both paths,
               // so the slot layout stays aligned when showRecent flips.
               composer.startReplaceGroup(-1012066876);
               if (this.showRecent) {
                    final Modifier.Companion companion1 = Modifier.Companion;
                    final float sectionGap = 14;
                    ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion1, Dp.constructor_impl(sectionGap)), composer, 6);
                    final TextStyle recentTitleStyle = MapEditUtils.getTypography(composer).i;
                    final FontWeight.Companion fontWeights = FontWeight.Companion;
                    TextComposables.text("", null, 0L, 0L, fontWeights.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, recentTitleStyle, composer, 196614, 0, 65502);
                    ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion1, Dp.constructor_impl(gap)), composer, 6);
                    final List recentColors = this.recentColors;
                    final boolean empty = recentColors.isEmpty();
                    final String selectedKey = this.selectedKey;
                    final Function1<Object, Object> onPick = this.onPick;
                    // The empty and non-empty cases use distinct replace-group keys, so switching
                    // between them swaps the content instead of reusing slots.
                    if (empty) {
                         composer.startReplaceGroup(-1308999615);
                         final TextStyle emptyStyle = MapEditUtils.getTypography(composer).l;
                         // Gray placeholder text in the l style, shown instead of the recent grid.
                         TextComposables.text("\u6682\u65e0\u6700\u8fd1\u989c\u8272", null, Color.Companion.getGray_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 390, 0, 65530);
                         composer.endReplaceGroup();
                    } else {
                         composer.startReplaceGroup(-1308751987);
                         MarkingFormComponents.colorPaletteGrid(recentColors, selectedKey, onPick, composer, 0);
                         composer.endReplaceGroup();
                    }
                    ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion1, Dp.constructor_impl(sectionGap)), composer, 6);
                    final TextStyle presetTitleStyle = MapEditUtils.getTypography(composer).i;
                    TextComposables.text("", null, 0L, 0L, fontWeights.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, presetTitleStyle, composer, 196614, 0, 65502);
                    // The heading gap here goes through emitPaddedLayout rather than a spacer,
                    // with the same gap value.
                    MiscUtils.emitPaddedLayout(gap, companion1, composer, 6);
                    MarkingFormComponents.colorPaletteGrid(this.presetColors, selectedKey, onPick, composer, 0);
                    ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion1, Dp.constructor_impl(sectionGap)), composer, 6);
                    final TextStyle customTitleStyle = MapEditUtils.getTypography(composer).i;
                    TextComposables.text("", null, 0L, 0L, fontWeights.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, customTitleStyle, composer, 196614, 0, 65502);
                    ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion1, Dp.constructor_impl(gap)), composer, 6);
                    final MutableState hexInput = this.hexInput;
                    final String s = (String) hexInput.getValue();
                    final FillElement fillWidth = androidx.compose.foundation.layout.c.a;
                    final Modifier then = companion1.then(fillWidth);
                    // Remembered so the change callback keeps one instance across recompositions.
                    // It is rebuilt only when hexInput changes or no value is stored yet.
                    composer.startReplaceGroup(-1012008059);
                    final boolean changed = composer.changed(hexInput);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                         rememberedValue = new StateSetter(hexInput, 16);
                         composer.updateRememberedValue(rememberedValue);
                    }
                    final Function1<Object, Object> onHexChange = (Function1<Object, Object>) rememberedValue;
                    composer.endReplaceGroup();
                    // Hex entry field labelled by hexFieldLabel, showing the current text of
                    // hexInput.
                    BasicTextInput.input(s, onHexChange, then, false, null, null, ComposableSingletons$MarkingFormComponentsKt.hexFieldLabel, null, null, null, null, true, 0, 0, null, null, composer, 12583296, 12582912, 0, 8257400);
                    ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion1, Dp.constructor_impl(gap)), composer, 6);
                    final Modifier then2 = companion1.then(fillWidth);
                    final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // Second node, a vertically centered row, built with the same start,
                    // create-or-reuse and key-hash steps as the column.
                    final s13 rowPolicy = RowLayout.measurePolicy(SpaceDistribution.CENTER, centerVertically, composer, 48);
                    final int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    final CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    final Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, then2);
                    final ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    final NodeFactory constructor2 = companion2.getConstructor();
                    if (composer.getApplier() == null) {
                         ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                         composer.createNode(constructor2);
                    } else {
                         composer.useNode();
                    }
                    final Composer constructor_impl2 = Updater.constructor_impl(composer);
                    final ComposableFunction2 rowHashSetter = LayoutNodeSetup.setRowPolicy(companion2, constructor_impl2, rowPolicy, constructor_impl2, currentCompositionLocalMap2);
                    if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), currentCompositeKeyHash2)) {
                         MiscUtils.updateAndApply(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, rowHashSetter);
                    }
                    Updater.set_impl_2(constructor_impl2, materializeModifier2, companion2.getSetModifier());
                    final Modifier swatchModifier = androidx.compose.foundation.layout.c.n(companion1, Dp.constructor_impl(20));
                    final Color currentColor = this.currentColor;
                    // The swatch is filled with currentColor, or transparent when it is null.
                    BoxComposables.emptyBox(androidx.compose.foundation.a.b(swatchModifier, currentColor != null ? currentColor.unbox_impl() : Color.Companion.getTransparent_0d7_KjU(), n13.a), composer, 0);
                    ComparatorUtils.spacer(androidx.compose.foundation.layout.c.r(companion1, Dp.constructor_impl(gap)), composer, 6);
                    final boolean hasCustom = this.hasCustom;
                    final String customLabel = this.customLabel;
                    // Shows customLabel only when hasCustom is true and the label is non-null;
                    // otherwise the text is empty.
                    final String labelText = hasCustom ? customLabel == null ? "" : customLabel : "";
                    final TextStyle bodyStyle = MapEditUtils.getTypography(composer).l;
                    // Gray when a custom color exists; otherwise the fixed ARGB literal.
                    final long labelColor = hasCustom ? Color.Companion.getGray_0d7_KjU() : ColorKt.Color(0xFFD32F2FL);
                    // Label given weight 1.0 through WeightScope, placed between the swatch and
                    // the button.
                    TextComposables.text(labelText, WeightScope.weight(u13.a, companion1, 1.0f), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65528);
                    composer.startReplaceGroup(1143254460);
                    // Plain | rather than || makes all three changed calls run every time. The
                    // composer checks them in order against stored values, and skipping one would
                    // shift the later slots.
                    final boolean changed2 = composer.changed(customLabel) | composer.changed(onPick) | composer.changed(hexInput);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                         // Handler built from the current label, onPick and hexInput, and reused
                         // until one of them changes.
                         rememberedValue2 = new ColorChangeHandler(customLabel, onPick, hexInput, 0);
                         composer.updateRememberedValue(rememberedValue2);
                    }
                    final NodeFactory onCustomClick = (NodeFactory) rememberedValue2;
                    composer.endReplaceGroup();
                    // Custom-color button using the remembered handler, with hasCustom passed
                    // along and its content taken from customColorButtonContent.
                    ComposableTextButton.textButton(onCustomClick, null, hasCustom, null, null, null, ComposableSingletons$MarkingFormComponentsKt.customColorButtonContent, composer, 805306368, 506);
                    // Closes the row node; this endNode sits inside the showRecent branch,
                    // matching the row's startReusableNode.
                    composer.endNode();
               }
               composer.endReplaceGroup();
               final Modifier.Companion companion1 = Modifier.Companion;
               // 14 dp gap before the dismiss button, emitted on both paths.
               MiscUtils.emitPaddedLayout(14, companion1, composer, 6);
               final Modifier dismissModifier = companion1.then(androidx.compose.foundation.layout.c.a);
               final ComposableLambda content = ComposableSingletons$MarkingFormComponentsKt.dismissButtonContent;
               // Dismiss button wired to onDismiss; it closes the column whether or not the color
               // section was drawn.
               ComposableTextButton.button(this.onDismiss, dismissModifier, false, null, null, null, null, content, composer, 805306416, 508);
               // Closes the column node opened before the heading; every node start needs its
               // endNode, or the tree falls out of step.
               composer.endNode();
               if (ComposerKt.isTraceInProgress()) {
                    // Ends the trace begun at the top of the body; the typography trace was
                    // already ended above.
                    ComposerKt.traceEventEnd();
               }
          }
          // Unit is returned on both the skipped and the drawn paths, because the Function2
          // contract needs an object.
          return Unit.INSTANCE;
     }
}
