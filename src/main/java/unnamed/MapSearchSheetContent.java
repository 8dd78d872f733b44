/*
 * Builds the content of a modal bottom sheet for map search: a heading, a search row with a text
 * field and a button, a section of place results and a section of matching GeoFeatures. The column
 * and every row are emitted as raw layout nodes through the composer. Click callbacks are
 * remembered and rebuilt only when the values they capture change. Place results and the empty
 * message depend on a non-blank query, while the feature section always shows its heading. Every
 * start-group and start-node call is closed in the same nesting order.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import unnamed.Dp;

import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.List;

import org.osmdroid.util.GeoPoint;

/**
 * The scope argument is only null-checked; the layout inside builds its own column node and uses
 * RowScopeSingleton for every weight.
 */
public final class MapSearchSheetContent implements ComposeFunction3 {
    /**
     * Decides which sections appear: a blank query hides place results and the empty message and
     * shows a hint in the feature section. It is also the text field's value and is captured by
     * both search callbacks.
     */
    public final String query;
    /**
     * Read as pairs of place name and GeoPoint; each pair becomes one clickable row, shown only
     * when query is not blank.
     */
    public final List searchResults;
    /**
     * Shown when query is not blank but searchResults is empty; a null value shows nothing in that
     * spot.
     */
    public final String emptyMessage;
    /**
     * Pairs of GeoFeature and GeoDataType; the type picks both the icon and the label of each row.
     */
    public final List features;
    /**
     * Passed to TextField as its second argument, right after query; nothing else in this class
     * uses it.
     */
    public final Callback1 onSearch;
    /**
     * True disables the search button; it is also captured by the IME search callback and passed
     * to the button's content lambda.
     */
    public final boolean expanded;
    /**
     * Never called here; it is captured by both the IME search callback and the button click
     * callback.
     */
    public final SoftwareKeyboardController keyboardController;
    /**
     * Never invoked directly in this class; it goes, with the query, into the IME search callback
     * and the button click callback.
     */
    public final Callback1 onQueryChanged;
    /**
     * Wrapped once per place row together with that row's GeoPoint.
     */
    public final Callback1 onPlaceClick;
    /**
     * Wrapped once per feature row together with that row's GeoFeature and GeoDataType.
     */
    public final ComposableFunction2 onFeatureClick;

    /**
     * Stores the arguments as given, without checks. The lists are kept by reference, so their
     * contents at composition time are what gets drawn.
     */
    public MapSearchSheetContent(
            String query,
            List searchResults,
            String emptyMessage,
            List features,
            Callback1 onSearch,
            boolean expanded,
            SoftwareKeyboardController keyboardController,
            Callback1 onQueryChanged,
            Callback1 onPlaceClick,
            ComposableFunction2 onFeatureClick
    ) {
        this.query = query;
        this.searchResults = searchResults;
        this.emptyMessage = emptyMessage;
        this.features = features;
        this.onSearch = onSearch;
        this.expanded = expanded;
        this.keyboardController = keyboardController;
        this.onQueryChanged = onQueryChanged;
        this.onPlaceClick = onPlaceClick;
        this.onFeatureClick = onFeatureClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnContentScope columnScope = (ColumnContentScope) p1;
        Composer composer = (Composer) p2;
        int changedFlags = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // When the masked flags have bit 0 clear and bit 4 set and the composer allows skipping,
        // the previous content is kept and none of the body below runs.
        if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The matching traceEventEnd comes after the column's final endNode.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1464934102, changedFlags, -1,
                        "com.caldatia.ls_map_android.ui.map.components.MapSearchSheet.<anonymous> (MapSearchSheet.kt:54)");
            }
            Modifier.Companion companion = Modifier.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            // The sheet modifier chains fillElement, a 0.82 fraction and 16 dp through the layout
            // helpers; every child below lives in the column node built from it.
            Modifier sheetModifier = androidx.compose.foundation.layout.a.j(
                    androidx.compose.foundation.layout.c.c(companion.then(fillElement), 0.82F),
                    Dp.constructor_impl(16));
            VerticalArrangement topArrangement = SpaceDistribution.TOP;
            Alignment.Companion alignment = Alignment.Companion;
            // Column children stack from the top and align to the start edge.
            ColumnMeasurePolicy columnPolicy = ColumnLayoutFactory.rememberColumnMeasurePolicy(topArrangement,
                    alignment.getStart(), composer, 0);
            // Node emission follows a fixed order: capture the compound key hash, the composition
            // locals and the materialized modifier, then start the node, create or reuse it, and
            // push policy, locals, hash and modifier into it.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, sheetModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Callback0 columnConstructor = nodeCompanion.getConstructor();
            // A missing applier is reported before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, which is the first composition at this position, a new layout node
            // is built; otherwise the existing node is reused and updated.
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            // Sets the measure policy and locals, and returns the hash setter handed to
            // updateAndApply below.
            ComposableFunction2 columnSetHash = ComposeNodeUpdater.updateColumnNode(nodeCompanion, columnUpdater,
                    columnPolicy, columnUpdater, columnLocalMap);
            // The key hash is written only for a new node or when it differs from the remembered
            // one, so an unchanged hash costs no update.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                MiscUtils.updateAndApply(columnKeyHash, columnUpdater, columnKeyHash, columnSetHash);
            }
            // The modifier is applied last, after policy, locals and hash.
            Updater.set_impl_2(columnUpdater, columnModifier, nodeCompanion.getSetModifier());
            // Sheet heading in the titleMedium style.
            TextComposables.Text("\u641c\u7d22", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    MapEditUtils.getTypography(composer).titleMedium, composer, 6, 0, 65534);
            // largeGap (12 dp) separates sections and is the first dp value in each item's
            // modifier; smallGap (8 dp) spaces row children and rounds item corners.
            float largeGap = 12;
            ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(largeGap)),
                    composer, 6);
            Modifier searchRowBase = companion.then(fillElement);
            float smallGap = 8;
            // The search row spaces its children 8 dp apart and centers them vertically.
            RowMeasurePolicy searchRowPolicy = RowLayout.rememberRowMeasurePolicy(
                    SpaceDistribution.spacedBy(Dp.constructor_impl(smallGap)), alignment.getCenterVertically(), composer,
                    54);
            // Same node sequence as the column, now for the search row.
            int searchRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap searchRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier searchRowModifier = ComposedModifierKt.materializeModifier(composer, searchRowBase);
            Callback0 searchRowConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(searchRowConstructor);
            } else {
                composer.useNode();
            }
            Composer searchRowUpdater = Updater.constructor_impl(composer);
            ComposableFunction2 searchRowSetHash = ComposeNodeUpdater.updateRowNode(nodeCompanion, searchRowUpdater,
                    searchRowPolicy, searchRowUpdater, searchRowLocalMap);
            if (searchRowUpdater.getInserting()
                    || !Intrinsics.areEqual(searchRowUpdater.rememberedValue(), searchRowKeyHash)) {
                MiscUtils.updateAndApply(searchRowKeyHash, searchRowUpdater, searchRowKeyHash, searchRowSetHash);
            }
            Updater.set_impl_2(searchRowUpdater, searchRowModifier, nodeCompanion.getSetModifier());
            RowScopeSingleton rowScope = RowScopeSingleton.INSTANCE;
            // Weight 1 gives the text field the row space the button does not take.
            Modifier fieldModifier = WeightScope.weight(rowScope, companion, 1.0F);
            ComposableLambda firstFieldLambda = MapSearchSheetSingletons.lambda1;
            ComposableLambda secondFieldLambda = MapSearchSheetSingletons.lambda2;
            KeyboardOptionsWithDefaults keyboardOptions = new KeyboardOptionsWithDefaults(0,
                    ImeAction.Companion.getSearch_eUduSuo(), 119);
            // The changed() calls are joined with | rather than ||, so every call runs and the
            // composer's slots stay aligned. The callback is rebuilt when query, expanded,
            // keyboardController or onQueryChanged changes, or on first composition when the slot
            // is empty.
            composer.startReplaceGroup(1762244315);
            String query = this.query;
            boolean queryChanged = composer.changed(query);
            boolean expanded = this.expanded;
            boolean stateChanged = queryChanged | composer.changed(expanded);
            SoftwareKeyboardController keyboardController = this.keyboardController;
            boolean keyboardChanged = stateChanged | composer.changed(keyboardController);
            Callback1 onQueryChanged = this.onQueryChanged;
            boolean imeActionChanged = keyboardChanged | composer.changed(onQueryChanged);
            Object rememberedImeAction = composer.rememberedValue();
            if (imeActionChanged || rememberedImeAction == Composer.Companion.getEmpty()) {
                rememberedImeAction = new MapUiCallback(query, expanded, keyboardController, onQueryChanged);
                composer.updateRememberedValue(rememberedImeAction);
            }
            Callback1 onImeSearch = (Callback1) rememberedImeAction;
            composer.endReplaceGroup();
            // onImeSearch goes into keyboardActions, alongside the Search IME action set in
            // keyboardOptions.
            SelectionBounds keyboardActions = new SelectionBounds(null, onImeSearch, 47);
            // lambda1 and lambda2 are shared singletons, so they are not rebuilt on each
            // composition.
            TextFieldComposables.TextField(query, this.onSearch, fieldModifier, false, null, null, firstFieldLambda,
                    secondFieldLambda, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, composer,
                    113246208, 12779520, 0, 8158840);
            Modifier buttonModifier = androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(56));
            // The search button is enabled only for a non-blank query while no search is running.
            boolean searchEnabled = !StringChecks.isBlank(StringChecks.trim(query).toString()) && !expanded;
            composer.startReplaceGroup(1762259432);
            // Unlike the IME callback, this one is not keyed on expanded, so toggling expanded
            // keeps the same click object; expanded still reaches the button through
            // searchEnabled.
            boolean searchClickChanged = composer.changed(query) | composer.changed(keyboardController)
                    | composer.changed(onQueryChanged);
            Object rememberedSearchClick = composer.rememberedValue();
            if (searchClickChanged || rememberedSearchClick == Composer.Companion.getEmpty()) {
                rememberedSearchClick = new ClosureSwitch(11, query, keyboardController, onQueryChanged);
                composer.updateRememberedValue(rememberedSearchClick);
            }
            Callback0 onSearchClick = (Callback0) rememberedSearchClick;
            composer.endReplaceGroup();
            // The content lambda is remembered under its own key and receives expanded, so the
            // button's content can depend on it.
            ButtonComposables.Button(onSearchClick, buttonModifier, searchEnabled, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(306372980, true, new LambdaSwitch(expanded, 1),
                            composer, 54),
                    composer, 805306416, 504);
            // Closes the search row node; the column stays open until the last endNode.
            composer.endNode();
            // Everything in this group needs a non-blank query. With a blank query, neither place
            // results nor emptyMessage are shown, whatever the lists hold.
            composer.startReplaceGroup(-1886882402);
            if (!StringChecks.isBlank(query)) {
                ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(smallGap)),
                        composer, 6);
                List searchResults = this.searchResults;
                // Non-empty results get a heading, a 4 dp spacer, one row per pair and a trailing
                // 12 dp spacer; otherwise emptyMessage is shown if it is not null.
                if (!searchResults.isEmpty()) {
                    composer.startReplaceGroup(1636335182);
                    TextStyle titleSmall = MapEditUtils.getTypography(composer).titleSmall;
                    TextComposables.Text("\u5730\u540d\u7ed3\u679c", null,
                            MapEditUtils.getColorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, titleSmall, composer, 6, 0, 65530);
                    ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(4)),
                            composer, 6);
                    composer.startReplaceGroup(-1886866541);
                    // Rows carry no key, so on recomposition the composer matches each row to the
                    // one at the same position. An element that is not a ValuePair of String and
                    // GeoPoint fails its cast.
                    for (ValuePair result : (List<ValuePair>) searchResults) {
                        String placeName = (String) result.first;
                        GeoPoint placePoint = (GeoPoint) result.second;
                        Modifier.Companion itemCompanion = Modifier.Companion;
                        Modifier clippedItem = ClipKt.clip(itemCompanion.then(androidx.compose.foundation.layout.c.a),
                                CornerShapes.roundedCorners(Dp.constructor_impl(smallGap)));
                        // Per-row remember: the wrapper is rebuilt when onPlaceClick changes or
                        // when changedInstance sees a different GeoPoint object. A new point with
                        // the same coordinates still counts as changed.
                        composer.startReplaceGroup(1762299474);
                        Callback1 onPlaceClick = this.onPlaceClick;
                        boolean placeClickChanged = composer.changed(onPlaceClick)
                                | composer.changedInstance(placePoint);
                        Object rememberedPlaceClick = composer.rememberedValue();
                        if (placeClickChanged || rememberedPlaceClick == Composer.Companion.getEmpty()) {
                            rememberedPlaceClick = new ActionAdapter(20, onPlaceClick, placePoint);
                            composer.updateRememberedValue(rememberedPlaceClick);
                        }
                        Callback0 onItemClick = (Callback0) rememberedPlaceClick;
                        composer.endReplaceGroup();
                        Modifier itemModifier = androidx.compose.foundation.layout.a.k(
                                androidx.compose.foundation.c.c(7, onItemClick, clippedItem, null, false),
                                Dp.constructor_impl(largeGap), Dp.constructor_impl(10));
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // Place rows pack children from the start with no spacing, unlike feature
                        // rows, which space them 8 dp apart; here a spacer supplies the gap
                        // between icon and name.
                        RowMeasurePolicy itemPolicy = RowLayout.rememberRowMeasurePolicy(SpaceDistribution.START,
                                centerVertically, composer, 48);
                        int itemKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap itemLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
                        ComposeUiNode.Companion itemNodeCompanion = ComposeUiNode.Companion;
                        Callback0 itemConstructor = itemNodeCompanion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(itemConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer itemUpdater = Updater.constructor_impl(composer);
                        ComposableFunction2 itemSetHash = ComposeNodeUpdater.updateRowNode(itemNodeCompanion,
                                itemUpdater, itemPolicy, itemUpdater, itemLocalMap);
                        if (itemUpdater.getInserting()
                                || !Intrinsics.areEqual(itemUpdater.rememberedValue(), itemKeyHash)) {
                            MiscUtils.updateAndApply(itemKeyHash, itemUpdater, itemKeyHash, itemSetHash);
                        }
                        Updater.set_impl_2(itemUpdater, itemMaterialized, itemNodeCompanion.getSetModifier());
                        ImageVector placeIcon = PlaceIcon.getPlace();
                        // Color scheme and typography are read straight from their composition
                        // locals, and each read is bracketed by its own trace start and end.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 0, -1,
                                    "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                        }
                        ColorPalette colors = (ColorPalette) composer.consume(ColorPaletteLocals.LOCAL);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        // Icon tinted with the primary color of the consumed palette.
                        IconComposables.Icon(placeIcon, null, null, colors.primary, composer, 48, 4);
                        ComparatorUtils.spacer(
                                androidx.compose.foundation.layout.c.r(itemCompanion, Dp.constructor_impl(smallGap)),
                                composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1,
                                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                        }
                        TextStyles styles = (TextStyles) composer.consume(TextStylesLocals.LOCAL);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        TextStyle bodyLarge = styles.bodyLarge;
                        // Weight 1 gives the name the width left after the icon and the spacer.
                        TextComposables.Text(placeName, WeightScope.weight(rowScope, itemCompanion, 1.0F), 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 65532);
                        // Closes this place row; exactly one endNode per row keeps the node tree
                        // balanced.
                        composer.endNode();
                    }
                    // Ends the loop group, adds a 12 dp spacer, then closes the group opened for
                    // the non-empty branch.
                    composer.endReplaceGroup();
                    ComparatorUtils.spacer(
                            androidx.compose.foundation.layout.c.f(Modifier.Companion, Dp.constructor_impl(largeGap)),
                            composer, 6);
                    composer.endReplaceGroup();
                } else {
                    String empty = this.emptyMessage;
                    // Each branch opens its own replace group with a distinct key, even the empty
                    // one, so switching between message and no message swaps that part of the tree
                    // instead of updating it in place.
                    if (empty != null) {
                        composer.startReplaceGroup(1637644529);
                        TextStyle bodyMedium = MapEditUtils.getTypography(composer).bodyMedium;
                        TextComposables.Text(empty, null, MapEditUtils.getColorScheme(composer).onSurface, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530);
                        ComparatorUtils.spacer(
                                androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(largeGap)),
                                composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1637987203);
                        composer.endReplaceGroup();
                    }
                }
            }
            // Closes the non-blank-query group; the feature section below is always emitted.
            composer.endReplaceGroup();
            // Feature section heading in titleSmall with onSurfaceVariant, shown for any query.
            TextStyle sectionStyle = MapEditUtils.getTypography(composer).titleSmall;
            TextComposables.Text("\u4e2a\u4eba\u7ed8\u5236\u8981\u7d20", null,
                    MapEditUtils.getColorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    sectionStyle, composer, 6, 0, 65530);
            ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(Modifier.Companion, Dp.constructor_impl(6)),
                    composer, 6);
            // Three cases: a blank query shows a hint, a query with no features shows a no-match
            // text, and otherwise there is one row per feature. For example, query "" shows the
            // hint even when features is not empty.
            if (StringChecks.isBlank(query)) {
                composer.startReplaceGroup(1638292150);
                TextStyle bodyMedium = MapEditUtils.getTypography(composer).bodyMedium;
                TextComposables.Text(
                        "\u8f93\u5165\u5173\u952e\u8bcd\u641c\u7d22\u70b9\u3001\u7ebf\u3001\u9762\u8981\u7d20\u540d\u79f0",
                        null, MapEditUtils.getColorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, bodyMedium, composer, 6, 0, 65530);
                composer.endReplaceGroup();
            } else {
                List features = this.features;
                if (features.isEmpty()) {
                    composer.startReplaceGroup(1638562718);
                    TextStyle bodyMedium = MapEditUtils.getTypography(composer).bodyMedium;
                    TextComposables.Text("\u672a\u627e\u5230\u5339\u914d\u7684\u8981\u7d20", null,
                            MapEditUtils.getColorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, bodyMedium, composer, 6, 0, 65530);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1638844105);
                    // Same positional matching as the place rows; each element must be a ValuePair
                    // of GeoFeature and GeoDataType.
                    for (ValuePair match : (List<ValuePair>) features) {
                        GeoFeature feature = (GeoFeature) match.first;
                        GeoDataType dataType = (GeoDataType) match.second;
                        // The switch map turns the type's ordinal into 1, 2 or 3. Any other value
                        // throws NoBranchMatchedException, both here and in the icon switch below.
                        int[] typeMapping = GeoDataTypeMappings.$SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType;
                        String typeLabel;
                        switch (typeMapping[dataType.ordinal()]) {
                            case 1:
                                typeLabel = "\u70b9";
                                break;
                            case 2:
                                typeLabel = "\u7ebf";
                                break;
                            case 3:
                                typeLabel = "\u9762";
                                break;
                            default:
                                throw new NoBranchMatchedException(0);
                        }
                        Modifier.Companion itemCompanion = Modifier.Companion;
                        Modifier clippedItem = ClipKt.clip(itemCompanion.then(androidx.compose.foundation.layout.c.a),
                                CornerShapes.roundedCorners(Dp.constructor_impl(smallGap)));
                        // Rebuilt when onFeatureClick, the feature or its type changes. changed()
                        // compares by equality, unlike the identity check used for place points.
                        composer.startReplaceGroup(1762375359);
                        ComposableFunction2 onFeatureClick = this.onFeatureClick;
                        boolean featureClickChanged = composer.changed(onFeatureClick) | composer.changed(feature)
                                | composer.changed(dataType);
                        Object rememberedFeatureClick = composer.rememberedValue();
                        if (featureClickChanged || rememberedFeatureClick == Composer.Companion.getEmpty()) {
                            rememberedFeatureClick = new ClosureSwitch(12, onFeatureClick, feature, dataType);
                            composer.updateRememberedValue(rememberedFeatureClick);
                        }
                        Callback0 onItemClick = (Callback0) rememberedFeatureClick;
                        composer.endReplaceGroup();
                        Modifier itemModifier = androidx.compose.foundation.layout.a.k(
                                androidx.compose.foundation.c.c(7, onItemClick, clippedItem, null, false),
                                Dp.constructor_impl(largeGap), Dp.constructor_impl(10));
                        Alignment.Companion itemAlignment = Alignment.Companion;
                        Alignment.Vertical centerVertically = itemAlignment.getCenterVertically();
                        HorizontalArrangement startArrangement = SpaceDistribution.START;
                        // Feature rows space the icon and the text column 8 dp apart and center
                        // them vertically.
                        RowMeasurePolicy itemPolicy = RowLayout.rememberRowMeasurePolicy(
                                SpaceDistribution.spacedBy(Dp.constructor_impl(smallGap)), centerVertically, composer,
                                54);
                        int itemKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap itemLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
                        ComposeUiNode.Companion itemNodeCompanion = ComposeUiNode.Companion;
                        Callback0 itemConstructor = itemNodeCompanion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(itemConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer itemUpdater = Updater.constructor_impl(composer);
                        ComposableFunction2 itemSetHash = ComposeNodeUpdater.updateRowNode(itemNodeCompanion,
                                itemUpdater, itemPolicy, itemUpdater, itemLocalMap);
                        if (itemUpdater.getInserting()
                                || !Intrinsics.areEqual(itemUpdater.rememberedValue(), itemKeyHash)) {
                            MiscUtils.updateAndApply(itemKeyHash, itemUpdater, itemKeyHash, itemSetHash);
                        }
                        Updater.set_impl_2(itemUpdater, itemMaterialized, itemNodeCompanion.getSetModifier());
                        ImageVector typeIcon;
                        // Uses the same mapping value as the label, so a row's label and icon
                        // always come from the same case: 1 gives the place icon, 2 the line icon,
                        // 3 the area icon.
                        switch (typeMapping[dataType.ordinal()]) {
                            case 1:
                                typeIcon = PlaceIcon.getPlace();
                                break;
                            case 2:
                                typeIcon = LineIcon.getLine();
                                break;
                            case 3:
                                typeIcon = AreaIcon.getArea();
                                break;
                            default:
                                throw new NoBranchMatchedException(0);
                        }
                        IconComposables.Icon(typeIcon, null, null, MapEditUtils.getColorScheme(composer).primary,
                                composer, 48, 4);
                        // The text column takes weight 1 in the row and stacks name over type
                        // label from the top-start corner.
                        Modifier textColumnBase = WeightScope.weight(rowScope, itemCompanion, 1.0F);
                        ColumnMeasurePolicy textColumnPolicy = ColumnLayoutFactory.rememberColumnMeasurePolicy(
                                SpaceDistribution.TOP, itemAlignment.getStart(), composer, 0);
                        int textColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap textColumnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier textColumnModifier = ComposedModifierKt.materializeModifier(composer, textColumnBase);
                        Callback0 textColumnConstructor = itemNodeCompanion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(textColumnConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer textColumnUpdater = Updater.constructor_impl(composer);
                        ComposableFunction2 textColumnSetHash = ComposeNodeUpdater.updateColumnNode(itemNodeCompanion,
                                textColumnUpdater, textColumnPolicy, textColumnUpdater, textColumnLocalMap);
                        if (textColumnUpdater.getInserting()
                                || !Intrinsics.areEqual(textColumnUpdater.rememberedValue(), textColumnKeyHash)) {
                            MiscUtils.updateAndApply(textColumnKeyHash, textColumnUpdater, textColumnKeyHash,
                                    textColumnSetHash);
                        }
                        Updater.set_impl_2(textColumnUpdater, textColumnModifier, itemNodeCompanion.getSetModifier());
                        // Name in bodyLarge, then the type label in bodyMedium with
                        // onSurfaceVariant.
                        TextComposables.Text(feature.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                MapEditUtils.getTypography(composer).bodyLarge, composer, 0, 0, 65534);
                        TextStyle bodyMedium = MapEditUtils.getTypography(composer).bodyMedium;
                        TextComposables.Text(typeLabel, null, MapEditUtils.getColorScheme(composer).onSurfaceVariant,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530);
                        // The first endNode closes the text column and the second closes the
                        // feature row; dropping either would leave the node tree unbalanced.
                        composer.endNode();
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                }
            }
            // Closes the sheet column opened at the start; it must be the last node call.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
