/*
 * Renders one page of a horizontal image pager. It looks up the page's Uri, loads the bitmap once
 * per Uri through the composer's remembered slots, and places it in a centered box that fills the
 * page. When a bitmap is present it shows a PhotoPage with three remembered callbacks built from
 * the pager state, scope, Uri list and zoom state; when the load yields null it shows white error
 * text. Every startReplaceGroup is paired with an endReplaceGroup in nesting order, and the node
 * opened by startReusableNode is closed by endNode after either branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import unnamed.Color;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ImagePagerContent implements QuadFunction {
    /**
     * Pages index into this list, so each page number must be below its size.
     */
    public final ArrayList $imageUris;
    public final Context $context;
    /**
     * Passed to every callback below; a change to it rebuilds all three.
     */
    public final PagerState $callbacks;
    public final CoroutineScope $scope;
    /**
     * Handed to the zoom callback so zoom changes reach shared state.
     */
    public final MutableState $zoomState$delegate;

    public ImagePagerContent(ArrayList arrayList, Context context, PagerState mapPreviewCallbacks, CoroutineScope coroutineScope, MutableState zoomState) {
        this.$imageUris = arrayList;
        this.$context = context;
        this.$callbacks = mapPreviewCallbacks;
        this.$scope = coroutineScope;
        this.$zoomState$delegate = zoomState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        int page = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        // changedFlags carries per-argument change bits; the page bits are tested further down.
        int changedFlags = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1275557786, changedFlags, -1, "com.caldatia.ls_map_android.ui.map.components.MapPhotoPreviewDialog.<anonymous>.<anonymous>.<anonymous> (MapPhotoPreviewDialog.kt:79)");
        }
        ArrayList imageUris = this.$imageUris;
        // A page outside the list throws IndexOutOfBoundsException here.
        Uri uri = (Uri) imageUris.get(page);
        composer.startReplaceGroup(1034957618);
        boolean uriChanged = composer.changed(uri);
        Object rememberedBitmap = composer.rememberedValue();
        // Reloads only when the Uri changed or no value is stored yet; otherwise the cached Bitmap
        // is reused, even a null one, so a failed load is not retried for the same Uri.
        if (uriChanged || rememberedBitmap == Composer.Companion.getEmpty()) {
            rememberedBitmap = MediaUtils.loadBitmap(this.$context, uri);
            composer.updateRememberedValue(rememberedBitmap);
        }
        Bitmap bitmap = (Bitmap) rememberedBitmap;
        composer.endReplaceGroup();
        Modifier modifier = Modifier.Companion;
        // The same fill element is used for both the box and the image.
        Modifier fillElement = androidx.compose.foundation.layout.c.c;
        Modifier modifierThen = modifier.then(fillElement);
        MeasurePolicy measurePolicyBox = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierThen);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        // Emitting a node requires an applier; without one, invalidApplier is called.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // During insertion a new layout node is created; on recomposition the existing one is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.constructor_impl(composer);
        ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.updateBoxNode(companion2, nodeComposer, measurePolicyBox, nodeComposer, currentCompositionLocalMap);
        // The key hash is written only on insert or when it differs from the stored value, which
        // avoids redundant updates.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl_2(nodeComposer, modifierMaterializeModifier, companion2.getSetModifier());
        // The loaded and failed branches use different group keys, so switching between them
        // replaces the content instead of reusing mismatched slots.
        if (bitmap != null) {
            composer.startReplaceGroup(1057146005);
            ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
            Modifier modifierThen2 = modifier.then(fillElement);
            ContentScale fit = ContentScale.Companion.getFit();
            composer.startReplaceGroup(1142491350);
            PagerState mapPreviewCallbacks = this.$callbacks;
            // Non-short-circuit | makes both changed checks run every time, which keeps the
            // composer's slot reads in a fixed order.
            boolean callbacksChanged = composer.changed(mapPreviewCallbacks) | composer.changedInstance(this.$scope);
            Object rememberedDismiss = composer.rememberedValue();
            if (callbacksChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
                rememberedDismiss = new LaunchIfNotEmptyLambda(mapPreviewCallbacks, this.$scope, 0);
                composer.updateRememberedValue(rememberedDismiss);
            }
            NodeFactory nodeFactory = (NodeFactory) rememberedDismiss;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1142503400);
            // Rebuilt when the pager state, the Uri list instance or the scope changes.
            boolean listChanged = composer.changed(mapPreviewCallbacks) | composer.changedInstance(imageUris) | composer.changedInstance(this.$scope);
            Object rememberedAction = composer.rememberedValue();
            if (listChanged || rememberedAction == Composer.Companion.getEmpty()) {
                CoroutineScope scope = this.$scope;
                rememberedAction = new ClosureSwitch(10, mapPreviewCallbacks, imageUris, scope);
                composer.updateRememberedValue(rememberedAction);
            }
            NodeFactory nodeFactory2 = (NodeFactory) rememberedAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1142515774);
            // The page index counts as changed when its flags say so or when the composer reports a change
            boolean pageChanged = ((changedFlags & 112) ^ 48) > 32 && composer.changed(page) || (changedFlags & 48) == 32;
            // Worked cases for the page bits (changedFlags & 112): 32 counts as changed without
            // asking the composer, 16 or 48 as unchanged, and 0 defers to composer.changed(page).
            boolean zoomChanged = composer.changed(mapPreviewCallbacks) | pageChanged;
            Object rememberedZoom = composer.rememberedValue();
            if (zoomChanged || rememberedZoom == Composer.Companion.getEmpty()) {
                // Rebuilt per page so each zoom callback stays bound to its own page index.
                rememberedZoom = new FloatStateUpdater(page, mapPreviewCallbacks, this.$zoomState$delegate, 0);
                composer.updateRememberedValue(rememberedZoom);
            }
            Function1 onZoomChange = (Function1) rememberedZoom;
            composer.endReplaceGroup();
            OffsetStateHelper.PhotoPage(imageBitmap, modifierThen2, fit, uri, nodeFactory, nodeFactory2, onZoomChange, composer, 3504);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1058504952);
            // Used when the bitmap is null; the white text says the image failed to load.
            TextComposables.Text("图片加载失败", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
            composer.endReplaceGroup();
        }
        // Closes the box node that was opened before either branch, so both branches share one
        // container.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
