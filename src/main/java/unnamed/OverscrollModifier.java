/*
 * Draws Android EdgeEffect overscroll visuals for Compose content, in one of two modes fixed by
 * the constructor. Each pass first gives state the layout size, and for an empty size it draws
 * only the content. Mode 0 draws the content and then paints each active main effect on top,
 * rotated and shifted inward by the EdgeOffsets padding. Mode 1 records secondary effects, main
 * effects and then the content into a cached RenderNode sized for the pulled axis, and draws that
 * node back shifted to line up with the content. Both modes call state.invalidateOverscroll() when
 * any effect's draw returned true.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.platform.InspectorValueInfo;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;

public final class OverscrollModifier extends InspectorValueInfo implements DrawModifier {
    /** 0 draws the edge effects over the content, any other value records the content into a render node. */
    public final int variant;
    /**
     * draw passes it the size on every pass and reads its redrawSignal; in mode 1 it also reads
     * its pointerPosition(). It calls invalidateOverscroll() on it when an effect still wants
     * frames.
     */
    public final i9 state;
    /**
     * Supplies every effect. The main ones (top, bottom, left, right) come through getters, while
     * the secondary ones (side, start, corner, end) are created through createEffect() when null
     * and stored back into these fields.
     */
    public final EdgeEffects edges;
    /** Holds the EdgeOffsets for variant 0 and the lazily created RenderNode otherwise. */
    public Object cache;

    /**
     * Builds mode 1; cache starts null and getRenderNode fills it on first use.
     */
    public OverscrollModifier(i9 state, EdgeEffects edges, Function1<Object, Object> inspectorInfo) {
        super(inspectorInfo);
        this.variant = 1;
        this.state = state;
        this.edges = edges;
    }

    /**
     * Builds mode 0; the EdgeOffsets kept in cache supply the padding insets that move each effect
     * inward.
     */
    public OverscrollModifier(i9 state, EdgeEffects edges, EdgeOffsets edgeOffsets, Function1<Object, Object> inspectorInfo) {
        super(inspectorInfo);
        this.variant = 0;
        this.state = state;
        this.edges = edges;
        this.cache = edgeOffsets;
    }

    /**
     * Rotates the canvas by f degrees about its origin, draws the effect and restores the canvas.
     * The result is EdgeEffect.draw's, which is true while the effect wants another frame. With f
     * = 0 the save and restore are skipped, since the matrix would not change.
     */
    public static boolean drawEdge(float f, EdgeEffect edgeEffect, Canvas canvas) {
        if (f != 0.0f) {
            int save = canvas.save();
            canvas.rotate(f);
            boolean draw = edgeEffect.draw(canvas);
            canvas.restoreToCount(save);
            return draw;
        }
        return edgeEffect.draw(canvas);
    }

    /**
     * The translate comes after the rotate, so offset is measured along the rotated axes. The
     * canvas is restored to its saved count before returning.
     */
    public static boolean drawEdgeAt(float f, long offset, EdgeEffect edgeEffect, Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(f);
        canvas.translate(Offset.getX_impl(offset), Offset.getY_impl(offset));
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }

    /**
     * Creates the node on the first call and returns the same one afterwards. This only applies in
     * mode 1, where cache holds a RenderNode or null; in mode 0 cache holds EdgeOffsets.
     */
    public RenderNode getRenderNode() {
        RenderNode renderNode = (RenderNode) this.cache;
        if (renderNode != null) {
            return renderNode;
        }
        RenderNode created = RenderNodes.create();
        this.cache = created;
        return created;
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        switch (this.variant) {
            case 0: {
                EdgeOffsets edgeOffsets = (EdgeOffsets) this.cache;
                long size = contentDrawScope.getSize_NH_jbRc();
                i9 overscrollEffect = this.state;
                // state gets the size before the empty check, so it is updated even when no effect
                // is drawn.
                overscrollEffect.updateSize(size);
                if (Size.isEmpty_impl(contentDrawScope.getSize_NH_jbRc())) {
                    contentDrawScope.drawContent();
                    return;
                }
                // Content is drawn first so the effects land on top of it.
                contentDrawScope.drawContent();
                // The signal's value is read and discarded before any effect is drawn.
                overscrollEffect.redrawSignal.getValue();
                Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(contentDrawScope.getDrawContext().getCanvas());
                EdgeEffects edgeEffects = this.edges;
                boolean needsInvalidate;
                // Each active main effect is drawn with its own rotation and an offset built from
                // the size plus one padding inset in pixels. leftInset and rightInset take the
                // layout direction; topInset and bottomInset do not. The draw results are ORed
                // together, so one running effect is enough to trigger invalidation.
                if (EdgeEffects.isActive(edgeEffects.rightEffect)) {
                    EdgeEffect rightEffect = edgeEffects.getRightEffect();
                    needsInvalidate = drawEdgeAt(270.0f,
                            OffsetKt.Offset(-Size.getHeight_impl(contentDrawScope.getSize_NH_jbRc()),
                                    contentDrawScope.toPx_0680j_4(edgeOffsets.padding.leftInset(contentDrawScope.getLayoutDirection()))),
                            rightEffect, nativeCanvas);
                } else {
                    needsInvalidate = false;
                }
                if (EdgeEffects.isActive(edgeEffects.topEffect)) {
                    EdgeEffect topEffect = edgeEffects.getTopEffect();
                    needsInvalidate |= drawEdgeAt(0.0f,
                            OffsetKt.Offset(0.0f, contentDrawScope.toPx_0680j_4(edgeOffsets.padding.topInset)),
                            topEffect, nativeCanvas);
                }
                if (EdgeEffects.isActive(edgeEffects.bottomEffect)) {
                    EdgeEffect bottomEffect = edgeEffects.getBottomEffect();
                    int width = BitmapUtils.roundToInt(Size.getWidth_impl(contentDrawScope.getSize_NH_jbRc()));
                    needsInvalidate |= drawEdgeAt(90.0f,
                            OffsetKt.Offset(0.0f,
                                    contentDrawScope.toPx_0680j_4(edgeOffsets.padding.rightInset(contentDrawScope.getLayoutDirection())) + -(float) width),
                            bottomEffect, nativeCanvas);
                }
                if (EdgeEffects.isActive(edgeEffects.leftEffect)) {
                    EdgeEffect leftEffect = edgeEffects.getLeftEffect();
                    float bottomInset = contentDrawScope.toPx_0680j_4(edgeOffsets.padding.bottomInset);
                    // Example: for a 1080x1920 size with bottomInset b, rotating 180 and then
                    // translating by (-1080, -1920 + b) puts the effect's origin at (1080, 1920 -
                    // b). So leftEffect is drawn upside down from the bottom-right corner, b
                    // pixels up.
                    needsInvalidate |= drawEdgeAt(180.0f,
                            OffsetKt.Offset(-Size.getWidth_impl(contentDrawScope.getSize_NH_jbRc()),
                                    -Size.getHeight_impl(contentDrawScope.getSize_NH_jbRc()) + bottomInset),
                            leftEffect, nativeCanvas);
                }
                if (needsInvalidate) {
                    overscrollEffect.invalidateOverscroll();
                }
                return;
            }
            default: {
                long size = contentDrawScope.getSize_NH_jbRc();
                i9 overscrollEffect = this.state;
                overscrollEffect.updateSize(size);
                if (Size.isEmpty_impl(contentDrawScope.getSize_NH_jbRc())) {
                    contentDrawScope.drawContent();
                    return;
                }
                overscrollEffect.redrawSignal.getValue();
                // The CORNER_RADIUS dp value converted to pixels. It is both the extra room given
                // to the node on the pulled axis and the shift applied to the content inside it.
                float stretchPadding = contentDrawScope.toPx_0680j_4(ShapeModifiers.CORNER_RADIUS);
                Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(contentDrawScope.getDrawContext().getCanvas());
                EdgeEffects edgeEffects = this.edges;
                // This flag is set when topEffect or leftEffect is active, or when startEffect or
                // endEffect still has pull. horizontalStretch does the same for rightEffect,
                // bottomEffect, sideEffect and cornerEffect.
                boolean verticalStretch = EdgeEffects.isActive(edgeEffects.topEffect)
                        || EdgeEffects.hasPullDistance(edgeEffects.startEffect)
                        || EdgeEffects.isActive(edgeEffects.leftEffect)
                        || EdgeEffects.hasPullDistance(edgeEffects.endEffect);
                boolean horizontalStretch = EdgeEffects.isActive(edgeEffects.rightEffect)
                        || EdgeEffects.hasPullDistance(edgeEffects.sideEffect)
                        || EdgeEffects.isActive(edgeEffects.bottomEffect)
                        || EdgeEffects.hasPullDistance(edgeEffects.cornerEffect);
                // With both flags, the node matches the canvas. With only verticalStretch, the
                // node is wider by twice the rounded padding; with only horizontalStretch, it is
                // taller by the same amount. With neither, the content is drawn directly and no
                // node is used this pass.
                if (verticalStretch && horizontalStretch) {
                    RenderNodes.setSize(getRenderNode(), nativeCanvas.getWidth(), nativeCanvas.getHeight());
                } else if (verticalStretch) {
                    RenderNode renderNode = getRenderNode();
                    int width = nativeCanvas.getWidth();
                    RenderNodes.setSize(renderNode, BitmapUtils.roundToInt(stretchPadding) * 2 + width, nativeCanvas.getHeight());
                } else {
                    if (!horizontalStretch) {
                        contentDrawScope.drawContent();
                        return;
                    }
                    RenderNode renderNode = getRenderNode();
                    int width = nativeCanvas.getWidth();
                    int height = nativeCanvas.getHeight();
                    RenderNodes.setSize(renderNode, width, BitmapUtils.roundToInt(stretchPadding) * 2 + height);
                }
                // Everything up to endRecording goes into the node in this order: secondary
                // effects and main effects first, then the content. So the content is recorded
                // over the effects.
                RecordingCanvas beginRecording = getRenderNode().beginRecording();
                // A secondary effect that still has pull is drawn once and then finished. The pull
                // it carries was copied from its paired main effect on an earlier pass, further
                // down in this method.
                if (EdgeEffects.hasPullDistance(edgeEffects.sideEffect)) {
                    EdgeEffect sideEffect = edgeEffects.sideEffect;
                    if (sideEffect == null) {
                        sideEffect = edgeEffects.createEffect();
                        edgeEffects.sideEffect = sideEffect;
                    }
                    drawEdge(90.0f, sideEffect, beginRecording);
                    sideEffect.finish();
                }
                // edgeEffectCompat is only used on SDK 31 and up.
                fd edgeEffectCompat = fd.instance;
                boolean needsInvalidate;
                // The pairs are: rightEffect feeds sideEffect, topEffect feeds startEffect,
                // bottomEffect feeds cornerEffect, and leftEffect feeds endEffect. Each secondary
                // is drawn at a rotation 180 degrees from its main one (270 and 90, 0 and 180).
                if (EdgeEffects.isActive(edgeEffects.rightEffect)) {
                    EdgeEffect rightEffect = edgeEffects.getRightEffect();
                    needsInvalidate = drawEdge(270.0f, rightEffect, beginRecording);
                    // While rightEffect still has pull, its distance is copied into sideEffect at
                    // a position taken from state.pointerPosition(). A null secondary is created
                    // and stored first.
                    if (EdgeEffects.hasPullDistance(edgeEffects.rightEffect)) {
                        float y = Offset.getY_impl(overscrollEffect.pointerPosition());
                        EdgeEffect sideEffect = edgeEffects.sideEffect;
                        if (sideEffect == null) {
                            sideEffect = edgeEffects.createEffect();
                            edgeEffects.sideEffect = sideEffect;
                        }
                        // Below SDK 31 the distance stays 0 and EdgeEffect.onPull is called
                        // directly. From SDK 31 up, the main effect's distance is read and applied
                        // through onPullDistance.
                        float distance = Build.VERSION.SDK_INT >= 31 ? edgeEffectCompat.getDistance(rightEffect) : 0.0f;
                        // The position is mirrored to 1 - y here and to 1 - x for leftEffect,
                        // while topEffect and bottomEffect pass x and y unchanged.
                        float displacement = 1 - y;
                        if (Build.VERSION.SDK_INT < 31) {
                            sideEffect.onPull(distance, displacement);
                        } else {
                            edgeEffectCompat.onPullDistance(sideEffect, distance, displacement);
                        }
                    }
                } else {
                    needsInvalidate = false;
                }
                if (EdgeEffects.hasPullDistance(edgeEffects.startEffect)) {
                    EdgeEffect startEffect = edgeEffects.startEffect;
                    if (startEffect == null) {
                        startEffect = edgeEffects.createEffect();
                        edgeEffects.startEffect = startEffect;
                    }
                    drawEdge(180.0f, startEffect, beginRecording);
                    startEffect.finish();
                }
                if (EdgeEffects.isActive(edgeEffects.topEffect)) {
                    EdgeEffect topEffect = edgeEffects.getTopEffect();
                    // drawEdge sits to the left of || so it always runs. If needsInvalidate came
                    // first, a true value would short-circuit and skip drawing this effect. The
                    // same holds for bottomEffect and leftEffect.
                    needsInvalidate = drawEdge(0.0f, topEffect, beginRecording) || needsInvalidate;
                    if (EdgeEffects.hasPullDistance(edgeEffects.topEffect)) {
                        float x = Offset.getX_impl(overscrollEffect.pointerPosition());
                        EdgeEffect startEffect = edgeEffects.startEffect;
                        if (startEffect == null) {
                            startEffect = edgeEffects.createEffect();
                            edgeEffects.startEffect = startEffect;
                        }
                        float distance = Build.VERSION.SDK_INT >= 31 ? edgeEffectCompat.getDistance(topEffect) : 0.0f;
                        if (Build.VERSION.SDK_INT < 31) {
                            startEffect.onPull(distance, x);
                        } else {
                            edgeEffectCompat.onPullDistance(startEffect, distance, x);
                        }
                    }
                }
                if (EdgeEffects.hasPullDistance(edgeEffects.cornerEffect)) {
                    EdgeEffect cornerEffect = edgeEffects.cornerEffect;
                    if (cornerEffect == null) {
                        cornerEffect = edgeEffects.createEffect();
                        edgeEffects.cornerEffect = cornerEffect;
                    }
                    drawEdge(270.0f, cornerEffect, beginRecording);
                    cornerEffect.finish();
                }
                if (EdgeEffects.isActive(edgeEffects.bottomEffect)) {
                    EdgeEffect bottomEffect = edgeEffects.getBottomEffect();
                    needsInvalidate = drawEdge(90.0f, bottomEffect, beginRecording) || needsInvalidate;
                    if (EdgeEffects.hasPullDistance(edgeEffects.bottomEffect)) {
                        float y = Offset.getY_impl(overscrollEffect.pointerPosition());
                        EdgeEffect cornerEffect = edgeEffects.cornerEffect;
                        if (cornerEffect == null) {
                            cornerEffect = edgeEffects.createEffect();
                            edgeEffects.cornerEffect = cornerEffect;
                        }
                        float distance = Build.VERSION.SDK_INT >= 31 ? edgeEffectCompat.getDistance(bottomEffect) : 0.0f;
                        if (Build.VERSION.SDK_INT < 31) {
                            cornerEffect.onPull(distance, y);
                        } else {
                            edgeEffectCompat.onPullDistance(cornerEffect, distance, y);
                        }
                    }
                }
                if (EdgeEffects.hasPullDistance(edgeEffects.endEffect)) {
                    EdgeEffect endEffect = edgeEffects.endEffect;
                    if (endEffect == null) {
                        endEffect = edgeEffects.createEffect();
                        edgeEffects.endEffect = endEffect;
                    }
                    drawEdge(0.0f, endEffect, beginRecording);
                    endEffect.finish();
                }
                if (EdgeEffects.isActive(edgeEffects.leftEffect)) {
                    EdgeEffect leftEffect = edgeEffects.getLeftEffect();
                    needsInvalidate = drawEdge(180.0f, leftEffect, beginRecording) || needsInvalidate;
                    if (EdgeEffects.hasPullDistance(edgeEffects.leftEffect)) {
                        float x = Offset.getX_impl(overscrollEffect.pointerPosition());
                        EdgeEffect endEffect = edgeEffects.endEffect;
                        if (endEffect == null) {
                            endEffect = edgeEffects.createEffect();
                            edgeEffects.endEffect = endEffect;
                        }
                        float distance = Build.VERSION.SDK_INT >= 31 ? edgeEffectCompat.getDistance(leftEffect) : 0.0f;
                        float displacement = 1 - x;
                        if (Build.VERSION.SDK_INT < 31) {
                            endEffect.onPull(distance, displacement);
                        } else {
                            edgeEffectCompat.onPullDistance(endEffect, distance, displacement);
                        }
                    }
                }
                // Called at most once per pass, after every effect has drawn.
                if (needsInvalidate) {
                    overscrollEffect.invalidateOverscroll();
                }
                // Only the grown axis is shifted: translateX is the padding unless
                // horizontalStretch holds, and stretchPadding, reused as the y shift, becomes 0
                // when verticalStretch holds. Example: padding 16 with only verticalStretch gives
                // a node 32 wider than the canvas, content recorded at (16, 0), and the node drawn
                // at (-16, 0). So the content keeps its screen position.
                float translateX = horizontalStretch ? 0.0f : stretchPadding;
                if (verticalStretch) {
                    stretchPadding = 0.0f;
                }
                // Draw the content into the render node with the recording canvas temporarily installed.
                LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
                androidx.compose.ui.graphics.Canvas recordingComposeCanvas = AndroidCanvas_androidKt.Canvas(beginRecording);
                long recordingSize = contentDrawScope.getSize_NH_jbRc();
                Density density = contentDrawScope.getDrawContext().getDensity();
                // Density, layout direction, canvas, size and graphics layer are saved so the
                // finally block can reinstall them once drawContent has drawn through the
                // recording canvas.
                LayoutDirection previousLayoutDirection = contentDrawScope.getDrawContext().getLayoutDirection();
                androidx.compose.ui.graphics.Canvas canvas = contentDrawScope.getDrawContext().getCanvas();
                long previousSize = contentDrawScope.getDrawContext().getSize_NH_jbRc();
                GraphicsLayer graphicsLayer = contentDrawScope.getDrawContext().getGraphicsLayer();
                DrawContext drawContext = contentDrawScope.getDrawContext();
                drawContext.setDensity(contentDrawScope);
                drawContext.setLayoutDirection(layoutDirection);
                drawContext.setCanvas(recordingComposeCanvas);
                drawContext.setSize_uvyYCjk(recordingSize);
                // While recording, the scope's size is kept and no graphics layer is set.
                drawContext.setGraphicsLayer(null);
                recordingComposeCanvas.save();
                try {
                    // The inner finally undoes this translate, and the outer one restores the
                    // canvas save and every DrawContext field. So an exception from drawContent
                    // still leaves the context as it was.
                    contentDrawScope.getDrawContext().getTransform().translate(translateX, stretchPadding);
                    try {
                        contentDrawScope.drawContent();
                    } finally {
                        contentDrawScope.getDrawContext().getTransform().translate(-translateX, -stretchPadding);
                    }
                } finally {
                    recordingComposeCanvas.restore();
                    DrawContext restoredContext = contentDrawScope.getDrawContext();
                    restoredContext.setDensity(density);
                    restoredContext.setLayoutDirection(previousLayoutDirection);
                    restoredContext.setCanvas(canvas);
                    restoredContext.setSize_uvyYCjk(previousSize);
                    restoredContext.setGraphicsLayer(graphicsLayer);
                }
                // Recording is closed before the node is drawn onto the real canvas. The node is
                // drawn inside a save and restore, shifted back by the same amounts used for the
                // content.
                getRenderNode().endRecording();
                int save = nativeCanvas.save();
                nativeCanvas.translate(-translateX, -stretchPadding);
                nativeCanvas.drawRenderNode(getRenderNode());
                nativeCanvas.restoreToCount(save);
                return;
            }
        }
    }
}
