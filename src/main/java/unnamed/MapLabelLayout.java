/*
 * Lays out map labels and chainage stakes for an osmdroid MapView, then pushes the chosen sets
 * into four overlays. layoutFeatureLabels runs its stages in a fixed order. It dedupes point names
 * by name and rounded position, caps named points with a screen grid and a global limit, and drops
 * colliding label boxes. It then keeps one line stake per screen cell and, at high zoom, fits
 * chainage text beside the stakes. Label boxes come from labelBounds, which estimates text size
 * from character counts, and thinByGrid is the shared greedy placer. A fingerprint of the result
 * is compared with the previous one, so an unchanged layout skips overlay updates and redraws.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

/**
 * Holds only static members and keeps no state of its own. Overlays created here are handed back
 * through the caller's callbacks rather than stored.
 */
public abstract class MapLabelLayout {
    /**
     * Sorts the per-cell stake winners before the 128-stake cap, so it decides which stakes
     * survive when more cells are filled than the cap allows.
     */
    public static final ChainedComparator STAKE_CELL_ORDER;
    /**
     * A bundle with no line labels, vertex labels or stakes, an empty tag map and a skipped count
     * of zero.
     */
    public static final LineBundle EMPTY_LINE_BUNDLE;

    static {
        SortComparator selector = new SortComparator(1);
        ChainedComparator chained = new ChainedComparator(selector, 1);
        STAKE_CELL_ORDER = new ChainedComparator(chained, 2);
        Map noEntries = java.util.Collections.emptyMap();
        List noItems = java.util.Collections.emptyList();
        EMPTY_LINE_BUNDLE = new LineBundle(noItems, noItems, noItems, noEntries, 0);
    }

    /**
     * Edges are inclusive, so boxes that only touch count as intersecting and block each other.
     * For example, a box ending at maxX 100 hits one starting at minX 100.
     */
    public static final boolean rectsIntersect(ScreenBox a, ScreenBox b) {
        return a.minX <= b.maxX
                && a.maxX >= b.minX
                && a.minY <= b.maxY
                && a.maxY >= b.minY;
    }

    /**
     * Projects the candidate's anchor into the shared point, overwriting it, and returns the
     * squared pixel distance from the given center. Compare the result only with other squared
     * distances.
     */
    public static final float squaredPixelDistance(
            DeclutterLabelCandidate candidate,
            Projection projection,
            Point point,
            float centerX,
            float centerY) {
        projection.toPixels(candidate.feature.location, point);
        float dx = point.x - centerX;
        float dy = point.y - centerY;
        return dx * dx + dy * dy;
    }

    /**
     * Coarse zoom band used in the layout fingerprint. Zooms inside one band, such as 12.0 and
     * 13.9 (both 12), give the same key, and anything below 10 maps to 8.
     */
    public static final int zoomBucket(double zoom) {
        if (zoom >= 16.0) return 16;
        if (zoom >= 14.0) return 14;
        if (zoom >= 12.0) return 12;
        if (zoom >= 10.0) return 10;
        return 8;
    }

    /**
     * Approximates pixel width without a Paint: 7 per ASCII char and 12 per UTF-16 char above
     * U+007F. "Oak" sums to 21, and the sum is then passed through Maths.coerceInInt with 18 and
     * 220.
     */
    public static final int estimateTextWidth(String text) {
        int w = 0;
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            w += c > '\u007F' ? 12 : 7;
        }
        return Maths.coerceInInt(w, 18, 220);
    }

    /**
     * Returns the screen box a candidate's label would occupy, or null when it has no name or
     * subtitle line. It projects the anchor into the shared point, overwriting it. Example: one
     * line "Oak" (width 21) at pixel (100, 200) gives height 28, left 136, top 200 - 28 - 44 =
     * 128, right 177 and bottom 176. Adding 2 px of padding on every side yields (134, 126, 179,
     * 178).
     */
    public static final ScreenBox labelBounds(
            DeclutterLabelCandidate candidate,
            Projection projection,
            Point point) {
        MapFeature item = candidate.feature;
        projection.toPixels(item.location, point);
        List<String> lines = StringUtils.newTextList();
        String primary = StringsNormalizer.trimText(item.name).toString();
        if (!StringsNormalizer.isBlankText(primary)) {
            lines.add(primary);
        }
        // The subtitle becomes a line only when it is present and not blank after
        // StringsNormalizer.trimText. A null or blank subtitle adds nothing.
        String rawSubtitle = item.subtitle;
        String subtitle;
        if (rawSubtitle == null || (subtitle = StringsNormalizer.trimText(rawSubtitle).toString()) == null
                || StringsNormalizer.isBlankText(subtitle)) {
            subtitle = null;
        }
        if (subtitle != null && (item.showSubtitle || !StringsNormalizer.isBlankText(subtitle))) {
            lines.add(subtitle);
        }
        List<String> builtLines = StringUtils.buildTextList(lines);
        if (builtLines.isEmpty()) return null;
        final float textPadding = 10.0f;
        final float strokePadding = 2.0f;
        final float lineHeight = 28.0f;
        final float lineGap = 6.0f;
        float width = 0.0f;
        // Each line is 28 px high, with a 6 px gap between lines, so two lines give 2 * 28 + 6 =
        // 62.
        float height = builtLines.size() * lineHeight
                + Math.max(0, builtLines.size() - 1) * lineGap;
        for (Object line : builtLines) {
            width = Math.max(width, estimateTextWidth((String) line));
        }
        // The label sits to the upper right of the anchor point.
        float left = point.x + 36.0f;
        // The extra 44 px (20 + 24) lifts the box so that its bottom, before stroke padding, ends
        // 24 px above the anchor: top + height + 20 = y - 24.
        float top = point.y - height - 20.0f - 24.0f;
        float right = left + width + textPadding * 2.0f;
        float bottom = top + height + textPadding * 2.0f;
        return new ScreenBox(
                left - strokePadding,
                top - strokePadding,
                right + strokePadding,
                bottom + strokePadding);
    }

    /**
     * Dedup key made of the name plus longitude and latitude formatted to five decimals, so points
     * whose coordinates round alike share a key. Example: "Well" at longitude 12.345678 and
     * latitude 45.6 gives "label:Well|12.34568,45.60000".
     */
    public static final String labelKey(MapFeature feature) {
        return "label:" + StringsNormalizer.trimText(feature.name).toString() + "|"
                + String.format("%.5f", feature.location.getLongitude()) + ","
                + String.format("%.5f", feature.location.getLatitude());
    }

    /**
     * Rebuilds the label and stake layout for the current view and returns its counters. The
     * overlay and key arguments carry the caller's current state. The assign callbacks hand back
     * newly created overlays and the new fingerprint, so the caller must pass these values back on
     * the next call for the unchanged-layout check to work.
     */
    public static final LabelLayoutStats layoutFeatureLabels(
            MapView mapView,
            double zoom,
            ArrayList<MapFeature> inputPointFeatures,
            ArrayList<MapFeature> inputPolygonFeatures,
            LineBundle lineBundle,
            FeatureIdSet exemptFeatureIds,
            LabelOverlay pointOverlay,
            kotlin.jvm.functions.Function1 assignPoint,
            LabelOverlay polygonOverlay,
            kotlin.jvm.functions.Function1 assignPolygon,
            LabelOverlay lineOverlay,
            kotlin.jvm.functions.Function1 assignLine,
            LabeledPointOverlay stakeOverlay,
            kotlin.jvm.functions.Function1 assignStake,
            String trigger,
            String lastLabelLayoutKey,
            kotlin.jvm.functions.Function1 assignLastLabelLayoutKey,
            boolean stakesOnly
    ) {
        // Immutable empty list, used when stakes are skipped.
        List emptyList = java.util.Collections.emptyList();
        final long layoutStarted = SystemClock.elapsedRealtime();
        List<MapFeature> pointFeatures = inputPointFeatures;
        List<MapFeature> polygonFeatures = inputPolygonFeatures;
        List<MapFeature> lineLabelFeatures = (List<MapFeature>) lineBundle.lineLabels;
        List<MapFeature> lineMajorFeatures = (List<MapFeature>) lineBundle.vertexLabels;
        // With stakesOnly the stake list is treated as empty. No stake layout runs, and the stake
        // overlay keeps its previous point lists.
        List<GeoFeaturePoint> lineStakeFeatures = stakesOnly ? emptyList : (List<GeoFeaturePoint>) lineBundle.stakes;
        Map lineStakeTagsById = (Map) lineBundle.stakeTagsById;
        // Count of minor line labels already dropped upstream. It is folded into labelsCapped in
        // the returned stats.
        int lineMinorSkipped = lineBundle.skippedCount;
        Projection projection = mapView.getProjection();
        Point point = new Point();
        // Screen center in view pixels, used to rank candidates by distance from the middle.
        float centerX = mapView.getWidth() / 2.0f;
        float centerY = mapView.getHeight() / 2.0f;

        int labelsDeduped;
        if (pointFeatures.isEmpty()) {
            labelsDeduped = 0;
        } else {
            // First pass records, for each label key, the first feature with a non-blank name in
            // input order.
            Map<String, MapFeature> seen = new LinkedHashMap<>();
            for (MapFeature feature : pointFeatures) {
                if (StringsNormalizer.isBlankText(feature.name)) continue;
                String key = labelKey(feature);
                if (!seen.containsKey(key)) {
                    seen.put(key, feature);
                }
            }
            List<MapFeature> deduped = new ArrayList<>(pointFeatures.size());
            labelsDeduped = 0;
            // Second pass keeps input order. Blank-named and exempt features always pass, and a
            // named feature passes only when it is the first with its key. Example: two "Well"
            // features at the same rounded position with ids 7 then 9 keep id 7 and raise
            // labelsDeduped to 1.
            for (MapFeature feature : pointFeatures) {
                String text = feature.name;
                long id = feature.id;
                if (StringsNormalizer.isBlankText(text)) {
                    deduped.add(feature);
                    continue;
                }
                if (exemptFeatureIds.backing.containsKey(id)) {
                    deduped.add(feature);
                    continue;
                }
                String key = labelKey(feature);
                MapFeature first = seen.get(key);
                if (first == null) {
                    deduped.add(feature);
                } else if (id == first.id) {
                    deduped.add(first);
                } else {
                    labelsDeduped++;
                }
            }
            pointFeatures = deduped;
        }
        List<MapFeature> dedupedPointFeatures = pointFeatures;

        // Every kind becomes a candidate, and featureId is the id that later exemption checks look
        // up.
        List<DeclutterLabelCandidate> candidates = new ArrayList<>(lineMajorFeatures.size()
                + lineLabelFeatures.size() + polygonFeatures.size() + dedupedPointFeatures.size());
        for (MapFeature feature : dedupedPointFeatures) {
            candidates.add(new DeclutterLabelCandidate(feature, CandidateKind.POINT_NAME, feature.id));
        }
        for (MapFeature feature : polygonFeatures) {
            candidates.add(new DeclutterLabelCandidate(feature, CandidateKind.POLYGON_NAME, feature.id));
        }
        for (MapFeature feature : lineLabelFeatures) {
            candidates.add(new DeclutterLabelCandidate(feature, CandidateKind.LINE_NAME, feature.id));
        }
        // Vertex distance labels join only at zoom 12 and above. Their featureId is the id divided
        // by 4096 (id 9000 gives bucket 2), so exemption checks for them use the bucket value.
        if (zoom >= 12.0) {
            for (MapFeature feature : lineMajorFeatures) {
                long bucket = feature.id / 4096L;
                candidates.add(new DeclutterLabelCandidate(feature, CandidateKind.VERTEX_DISTANCE, bucket));
            }
        }

        Maths.checkNotNull(projection);

        int labelsCapped;
        if (candidates.isEmpty()) {
            labelsCapped = 0;
        } else {
            // Only point names are capped; polygon, line and vertex candidates pass this stage
            // untouched.
            List<DeclutterLabelCandidate> pointCandidates = new ArrayList<>();
            for (DeclutterLabelCandidate candidate : candidates) {
                if (candidate.kind == CandidateKind.POINT_NAME) {
                    pointCandidates.add(candidate);
                }
            }
            if (pointCandidates.isEmpty()) {
                labelsCapped = 0;
            } else {
                final int MAX_NAMED_POINTS_GLOBAL = 1500;
                final int MAX_NAMED_POINTS_CELL_MID = 48;
                final int MAX_NAMED_POINTS_CELL_FAR = 64;

                // Exempt points are kept first and are never capped, even when there are more of
                // them than the global limit.
                Set<Long> kept = new LinkedHashSet<>();
                for (DeclutterLabelCandidate candidate : pointCandidates) {
                    if (exemptFeatureIds.backing.containsKey(candidate.featureId)) {
                        kept.add(candidate.feature.id);
                    }
                }

                List<DeclutterLabelCandidate> nonExempt = new ArrayList<>();
                for (DeclutterLabelCandidate candidate : pointCandidates) {
                    if (!exemptFeatureIds.backing.containsKey(candidate.featureId)) {
                        nonExempt.add(candidate);
                    }
                }

                if (!nonExempt.isEmpty()) {
                    // Grid cell size in pixels for pre-thinning: 64 below zoom 14, 48 from 14 up
                    // to 16, and none at 16 or above. With no grid, points are instead ordered
                    // nearest-center first.
                    int cellPx = 0;
                    if (zoom >= 16.0) cellPx = 0;
                    else if (zoom >= 14.0) cellPx = MAX_NAMED_POINTS_CELL_MID;
                    else cellPx = MAX_NAMED_POINTS_CELL_FAR;

                    List<DeclutterLabelCandidate> thinned;
                    if (cellPx > 0) {
                        // thinByGrid gets an empty exemption set because these candidates are all
                        // non-exempt. It keeps them in input order and drops any whose box hits an
                        // earlier box.
                        thinned = thinByGrid(nonExempt, projection, point, cellPx, java.util.Collections.emptySet());
                        nonExempt = thinned;
                    } else {
                        nonExempt = ListUtils.sortedWith(nonExempt,
                                new PointDistanceComparator(projection, point, centerX, centerY));
                    }
                }

                // Non-exempt points fill the remaining room up to 1500 kept ids, in the order set
                // above. With 100 exempt points, at most 1400 others are kept.
                int keptCount = kept.size();
                for (DeclutterLabelCandidate candidate : nonExempt) {
                    if (keptCount >= MAX_NAMED_POINTS_GLOBAL) break;
                    kept.add(candidate.feature.id);
                    keptCount++;
                }

                // Rebuilds the full candidate list, dropping only point names whose feature id was
                // not kept; labelsCapped counts those.
                List<DeclutterLabelCandidate> selected = new ArrayList<>(candidates.size());
                labelsCapped = 0;
                for (DeclutterLabelCandidate candidate : candidates) {
                    if (candidate.kind == CandidateKind.POINT_NAME &&
                            !kept.contains(candidate.feature.id)) {
                        labelsCapped++;
                        continue;
                    }
                    selected.add(candidate);
                }
                candidates = selected;
            }
        }

        int labelsCollided;
        if (candidates.isEmpty()) {
            labelsCollided = 0;
        } else {
            // Separate scratch point for this stage; labelBounds and the comparator both overwrite
            // it.
            Point pointTmp = new Point();
            ContainmentComparator containment = new ContainmentComparator(exemptFeatureIds, 0);
            ChainedComparator baseOrder = new ChainedComparator(containment, 0);
            // Candidates are ordered by a CollisionComparator built on the exempt-aware base order
            // and the screen center. Placement below is greedy, so earlier candidates win
            // overlaps.
            List<DeclutterLabelCandidate> sorted = ListUtils.sortedWith(candidates, new CollisionComparator(
                    baseOrder,
                    projection,
                    pointTmp,
                    centerX,
                    centerY));

            // Same zoom bands as the capping stage: 64 px cells below 14 and 48 px from 14 to 16.
            // At 16 and above, an inline 48 px grid check runs instead.
            int thinCellPx = 0;
            if (zoom >= 16.0) thinCellPx = 0;
            else if (zoom >= 14.0) thinCellPx = 48;
            else thinCellPx = 64;

            if (thinCellPx > 0) {
                List<DeclutterLabelCandidate> thinned = thinByGrid(sorted, projection, pointTmp, thinCellPx, exemptFeatureIds);
                // labelsCollided counts the candidates thinByGrid dropped.
                labelsCollided = candidates.size() - thinned.size();
                candidates = thinned;
            } else {
                // Boxes already placed, bucketed by grid cell; exempt labels are always placed.
                Map<String, List<ScreenBox>> accepted = new HashMap<>();
                List<DeclutterLabelCandidate> out = new ArrayList<>();

                // Same greedy placement as thinByGrid with 48 px cells, except that exemption is
                // read from the exempt set's backing map.
                for (DeclutterLabelCandidate candidate : sorted) {
                    boolean isTag = exemptFeatureIds.backing.containsKey(candidate.featureId);
                    ScreenBox bounds = labelBounds(candidate, projection, pointTmp);
                    // A candidate with no text has no box; it is kept and reserves no space.
                    if (bounds == null) {
                        out.add(candidate);
                        continue;
                    }

                    float left = bounds.minX;
                    float top = bounds.minY;
                    float right = bounds.maxX;
                    float bottom = bounds.maxY;

                    boolean blocked = false;
                    // A non-exempt label is tested against every box stored in each 48 px cell its
                    // own box overlaps, and one hit drops it. Example: box (134, 126, 179, 178)
                    // covers cells x 2..3 and y 2..3, four cells in all.
                    if (!isTag) {
                        int cellSize = 48;
                        int minCellX = (int) Math.floor(left / cellSize);
                        int maxCellX = (int) Math.floor(right / cellSize);
                        int minCellY = (int) Math.floor(top / cellSize);
                        int maxCellY = (int) Math.floor(bottom / cellSize);

                        for (int cx = minCellX; cx <= maxCellX && !blocked; cx++) {
                            for (int cy = minCellY; cy <= maxCellY && !blocked; cy++) {
                                String key = cx + "," + cy;
                                List<ScreenBox> cell = accepted.get(key);
                                if (cell == null) continue;
                                for (ScreenBox existing : cell) {
                                    if (rectsIntersect(existing, bounds)) {
                                        blocked = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (blocked) continue;

                        // Once accepted, the box is added to every cell it covers, so a later
                        // label only needs to search its own cells to find it.
                        int cellSize2 = 48;
                        int minCellX2 = (int) Math.floor(left / cellSize2);
                        int maxCellX2 = (int) Math.floor(right / cellSize2);
                        int minCellY2 = (int) Math.floor(top / cellSize2);
                        int maxCellY2 = (int) Math.floor(bottom / cellSize2);

                        for (int cx = minCellX2; cx <= maxCellX2; cx++) {
                            for (int cy = minCellY2; cy <= maxCellY2; cy++) {
                                String key = cx + "," + cy;
                                List<ScreenBox> cell = accepted.get(key);
                                if (cell == null) {
                                    cell = new ArrayList<>();
                                    accepted.put(key, cell);
                                }
                                cell.add(bounds);
                            }
                        }
                        out.add(candidate);
                        continue;
                    } else {
                        // Exempt labels skip the test but still register their box, so they block
                        // later non-exempt labels.
                        int cellSize = 48;
                        int minCellX = (int) Math.floor(left / cellSize);
                        int maxCellX = (int) Math.floor(right / cellSize);
                        int minCellY = (int) Math.floor(top / cellSize);
                        int maxCellY = (int) Math.floor(bottom / cellSize);

                        for (int cx = minCellX; cx <= maxCellX; cx++) {
                            for (int cy = minCellY; cy <= maxCellY; cy++) {
                                String key = cx + "," + cy;
                                List<ScreenBox> cell = accepted.get(key);
                                if (cell == null) {
                                    cell = new ArrayList<>();
                                    accepted.put(key, cell);
                                }
                                cell.add(bounds);
                            }
                        }
                        out.add(candidate);
                        continue;
                    }
                }
                // Every dropped candidate counts as a collision. Null-box and exempt candidates
                // are never dropped here.
                labelsCollided = candidates.size() - out.size();
                candidates = out;
            }
        }

        // Splits the surviving candidates back into the three overlay lists, keeping the collision
        // order. Line names and vertex distance labels share the line overlay.
        List<DeclutterLabelCandidate> pointLabelCandidates = new ArrayList<>();
        for (DeclutterLabelCandidate candidate : candidates) {
            if (candidate.kind == CandidateKind.POINT_NAME) {
                pointLabelCandidates.add(candidate);
            }
        }
        List<MapFeature> pointLabelFeatures = new ArrayList<>(CollectionSizes.sizeOrDefault(pointLabelCandidates, 10));
        for (DeclutterLabelCandidate candidate : pointLabelCandidates) {
            pointLabelFeatures.add(candidate.feature);
        }
        List<DeclutterLabelCandidate> polygonLabelCandidates = new ArrayList<>();
        for (DeclutterLabelCandidate candidate : candidates) {
            if (candidate.kind == CandidateKind.POLYGON_NAME) {
                polygonLabelCandidates.add(candidate);
            }
        }
        List<MapFeature> polygonLabelFeatures = new ArrayList<>(CollectionSizes.sizeOrDefault(polygonLabelCandidates, 10));
        for (DeclutterLabelCandidate candidate : polygonLabelCandidates) {
            polygonLabelFeatures.add(candidate.feature);
        }
        List<DeclutterLabelCandidate> lineCandidates = new ArrayList<>();
        for (DeclutterLabelCandidate candidate : candidates) {
            if (candidate.kind != CandidateKind.LINE_NAME && candidate.kind != CandidateKind.VERTEX_DISTANCE) {
                continue;
            }
            lineCandidates.add(candidate);
        }
        List<MapFeature> lineOverlayFeatures = new ArrayList<>(CollectionSizes.sizeOrDefault(lineCandidates, 10));
        for (DeclutterLabelCandidate candidate : lineCandidates) {
            lineOverlayFeatures.add(candidate.feature);
        }

        // Start of the span reported as stakeLayoutMs; that time excludes the label stages above.
        final long stakeLayoutStarted = SystemClock.elapsedRealtime();

        // 128 caps the stake markers and 64 caps the stakes that get chainage text. The cell size
        // is in dp and the paddings are in pixels.
        final int MAX_LINE_STAKES = 128;
        final int MAX_STAKES_TEXT = 64;
        final float STAKE_CELL_DP = 24.0f;
        final int STAKE_TEXT_HPAD = 16;
        final int STAKE_TEXT_VPAD = 8;
        final float STAKE_TEXT_LEFT_OFFSET = 10.0f;

        int stakesCapped;

        List<LineStakeDrawItem> stakeDrawItems;
        // No stakes are placed below zoom 12 or when the stake list is empty, which includes every
        // stakesOnly call.
        if (zoom < 12.0 || lineStakeFeatures.isEmpty()) {
            stakeDrawItems = emptyList;
            stakesCapped = 0;
        } else {
            Projection projectionStake = mapView.getProjection();
            BoundingBox bbox = mapView.getBoundingBox();
            Point tmpPoint = new Point();
            Point screen = new Point();

            float density = mapView.getResources().getDisplayMetrics().density;
            // Cell size in pixels, at least 1 so the divisions below never divide by zero. At
            // density 2.75 it is 66.
            int cellPx = (int) (density * STAKE_CELL_DP);
            if (cellPx < 1) cellPx = 1;

            // The column count rounds up so a partial last column gets its own index. A 1080 px
            // wide view with 66 px cells gives (1080 + 65) / 66 = 17 columns.
            int gridCols = (mapView.getWidth() + cellPx - 1) / cellPx;

            // One stake per screen cell: exempt stakes win, then the one nearest the center, then the lower id.
            Map<Integer, GridCell> grid = new HashMap<>();
            int inView = 0;

            for (GeoFeaturePoint feature : lineStakeFeatures) {
                GeoPoint pt = feature.location;
                long id = feature.id;

                // Stakes outside the geographic bounding box are skipped before projecting.
                if (!bbox.contains(pt)) continue;

                // toPixels gives the unrotated projected point, which is kept in the cell for
                // drawing. rotateAndScalePoint gives the on-screen position used for the bounds
                // test and the grid.
                projectionStake.toPixels(feature.location, tmpPoint);
                projectionStake.rotateAndScalePoint(tmpPoint.x, tmpPoint.y, screen);

                if (screen.x < 0 || screen.x >= mapView.getWidth() ||
                        screen.y < 0 || screen.y >= mapView.getHeight()) continue;

                // inView counts every on-screen stake, so stakesCapped later covers both cell
                // losers and stakes beyond the 128 cap.
                inView++;

                int cellX = screen.x / cellPx;
                int cellY = screen.y / cellPx;
                // Row-major cell index. With 66 px cells and 17 columns, screen point (500, 300)
                // lands in cell (7, 4), giving key 7 + 4 * 17 = 75.
                int key = cellX + cellY * gridCols;

                float dx = screen.x - mapView.getWidth() * 0.5f;
                float dy = screen.y - mapView.getHeight() * 0.5f;
                // A stake is exempt when the tag stored for its id is in the exempt set.
                boolean exempt = ListUtils.containsElement(exemptFeatureIds, lineStakeTagsById.get(id));
                float distSq = dx * dx + dy * dy;

                GridCell best = grid.get(key);
                if (best == null) {
                    grid.put(key, new GridCell(feature, tmpPoint.x, tmpPoint.y, exempt, distSq));
                    continue;
                }

                // Within a cell, an exempt stake always beats a non-exempt one, and a non-exempt
                // stake never replaces an exempt winner.
                if (exempt != best.exempt) {
                    if (exempt) grid.put(key, new GridCell(feature, tmpPoint.x, tmpPoint.y, exempt, distSq));
                    continue;
                }

                // Between stakes of equal status, the one nearer the screen center wins, and on an
                // exact tie the lower id wins.
                if (distSq < best.distSq || (distSq == best.distSq && id < best.feature.id)) {
                    grid.put(key, new GridCell(feature, tmpPoint.x, tmpPoint.y, exempt, distSq));
                }
            }

            // Cell winners are sorted by STAKE_CELL_ORDER and cut to the first 128.
            List<GridCell> gridCells = ListUtils.take(ListUtils.sortedWith(grid.values(), STAKE_CELL_ORDER), MAX_LINE_STAKES);
            List<GridCell> finalGridCells = gridCells;

            // Below zoom 15, stakes are drawn as markers without text.
            if (zoom < 15.0) {
                stakeDrawItems = new ArrayList<>(CollectionSizes.sizeOrDefault(finalGridCells, 10));
                for (GridCell cell : finalGridCells) {
                    stakeDrawItems.add(new LineStakeDrawItem(cell.feature));
                }
                stakesCapped = inView - finalGridCells.size();
            } else {
                // Paint used here only to measure chainage text, at 24 px bold.
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(24.0f);
                textPaint.setFakeBoldText(true);

                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Box height is the font's full top-to-bottom height plus 8 px above and below.
                // The baseline sits 8 px plus the ascent below the box top, since fm.top is
                // negative.
                float textHeight = fm.bottom - fm.top + 2 * STAKE_TEXT_VPAD;
                float textBaseline = STAKE_TEXT_VPAD - fm.top;

                List<RectF> accepted = new ArrayList<>(64);
                RectF candidate = new RectF();
                RectF screenRect = new RectF();

                // Matrix applying the map's scale and rotation, used to check that a text box
                // stays fully on screen once rotated.
                Matrix matrix = projectionStake.getScaleRotateCanvasMatrix();

                stakeDrawItems = new ArrayList<>(CollectionSizes.sizeOrDefault(finalGridCells, 10));

                for (GridCell cell : finalGridCells) {
                    // After 64 texts are placed, each remaining stake still gets a marker but no
                    // text.
                    if (accepted.size() >= MAX_STAKES_TEXT) {
                        stakeDrawItems.add(new LineStakeDrawItem(cell.feature));
                        continue;
                    }

                    GeoFeaturePoint feature = cell.feature;
                    double distance = feature.distance;
                    // Distance is rounded to whole meters, and negative values become 0.
                    // Kilometers go before the plus and the remaining meters after it, so 12345.4
                    // gives "12+345".
                    long rounded = StringUtils.roundToLong(distance);
                    long meters = 0L;
                    if (rounded >= 0L) {
                        meters = rounded;
                    }
                    long step = 1000;
                    // Chainage text such as "12+345".
                    String stakeText = meters / step + "+" + (int) (meters % step);
                    float textWidth = textPaint.measureText(stakeText) + STAKE_TEXT_HPAD;

                    // Text starts 10 px right of the stake's radius and is centered vertically on
                    // the stake's projected point.
                    float candidateLeft = cell.x + feature.radius + STAKE_TEXT_LEFT_OFFSET;
                    float candidateTop = cell.y - textHeight * 0.5f;
                    float candidateRight = candidateLeft + textWidth;
                    float candidateBottom = candidateTop + textHeight;

                    candidate.set(candidateLeft, candidateTop, candidateRight, candidateBottom);
                    matrix.mapRect(screenRect, candidate);

                    // A text box is allowed only if its rotated screen rectangle lies entirely
                    // inside the view.
                    boolean kept = !(screenRect.left < 0.0f) &&
                            !(screenRect.top < 0.0f) &&
                            !(screenRect.right > mapView.getWidth()) &&
                            !(screenRect.bottom > mapView.getHeight());

                    if (kept) {
                        // Overlap is tested in unrotated projected coordinates against earlier
                        // accepted text boxes. RectF.intersects treats boxes that only touch as
                        // not overlapping.
                        for (RectF other : accepted) {
                            if (RectF.intersects(other, candidate)) {
                                kept = false;
                                break;
                            }
                        }
                    }

                    // Every cell yields one draw item; only a placed text gets a LabelStyle.
                    if (kept) {
                        accepted.add(new RectF(candidate));
                        LabelStyle style = new LabelStyle(stakeText, textWidth, textHeight, textBaseline);
                        stakeDrawItems.add(new LineStakeDrawItem(feature, style));
                    } else {
                        stakeDrawItems.add(new LineStakeDrawItem(feature));
                    }
                }

                stakesCapped = inView - finalGridCells.size();
            }
        }

        // Elapsed time since stakeLayoutStarted, so it also covers the no-stake case.
        long layoutElapsed = SystemClock.elapsedRealtime() - stakeLayoutStarted;
        // The labelsCapped field adds the upstream-skipped minor line labels to the point caps.
        LabelLayoutStats stats = new LabelLayoutStats(
                layoutElapsed,
                labelsDeduped,
                labelsCapped + lineMinorSkipped,
                labelsCollided,
                stakesCapped);

        // Fingerprint of the visible result: the zoom band, the four counts, and each label's id
        // and name. It also has each stake's id, position, radius and text (or "null"), and the
        // collision count.
        StringBuilder sb = new StringBuilder(pointLabelFeatures.size() * 8 + 64);
        sb.append(zoomBucket(zoom)).append('|').append(pointLabelFeatures.size()).append(',')
                .append(polygonLabelFeatures.size()).append(',').append(lineOverlayFeatures.size()).append(',')
                .append(stakeDrawItems.size()).append('|');
        for (MapFeature item : pointLabelFeatures) sb.append(item.id).append(':').append(item.name).append(';');
        for (MapFeature item : polygonLabelFeatures) sb.append(item.id).append(':').append(item.name).append(';');
        for (MapFeature item : lineOverlayFeatures) sb.append(item.id).append(':').append(item.name).append(';');
        for (LineStakeDrawItem item : stakeDrawItems) {
            GeoFeaturePoint f = item.item;
            LabelStyle labelStyle = item.label;
            sb.append(f.id).append(':')
                    .append(f.location.getLatitude()).append(':')
                    .append(f.location.getLongitude()).append(':')
                    .append(f.radius).append(':')
                    .append(labelStyle != null ? labelStyle.text : null)
                    .append(';');
        }
        String fingerprint = sb.append("|c=").append(labelsCollided).toString();
        // When the fingerprint matches the last one and all four overlays exist, the overlays are
        // left alone. Only a change in stakesOnly flips the stake overlay's mode and triggers a
        // redraw.
        if (Maths.areEqual(fingerprint, lastLabelLayoutKey) &&
                pointOverlay != null && polygonOverlay != null && lineOverlay != null && stakeOverlay != null) {
            if (stakeOverlay.useAltPoints != stakesOnly) {
                stakeOverlay.useAltPoints = stakesOnly;
                mapView.invalidate();
                return stats;
            }
        } else {
            // Otherwise the new fingerprint is handed back first. Each missing overlay is then
            // created, added to the map and handed back through its callback.
            assignLastLabelLayoutKey.invoke(fingerprint);
            LabelOverlay activePointOverlay = pointOverlay;
            if (activePointOverlay == null) {
                activePointOverlay = new LabelOverlay(IconHolder2.scrimColor, 8);
                mapView.getOverlays().add(activePointOverlay);
                assignPoint.invoke(activePointOverlay);
            }
            activePointOverlay.labels = pointLabelFeatures;

            LabelOverlay activePolygonOverlay = polygonOverlay;
            if (activePolygonOverlay == null) {
                activePolygonOverlay = new LabelOverlay(IconHolder2.scrimColor, 8);
                mapView.getOverlays().add(activePolygonOverlay);
                assignPolygon.invoke(activePolygonOverlay);
            }
            activePolygonOverlay.labels = polygonLabelFeatures;

            LabelOverlay activeLineOverlay = lineOverlay;
            if (activeLineOverlay == null) {
                activeLineOverlay = new LabelOverlay(IconHolder2.scrimColor, 8);
                mapView.getOverlays().add(activeLineOverlay);
                assignLine.invoke(activeLineOverlay);
            }
            activeLineOverlay.labels = lineOverlayFeatures;

            LabeledPointOverlay activeStakeOverlay = stakeOverlay;
            if (activeStakeOverlay == null) {
                activeStakeOverlay = new LabeledPointOverlay(Color.argb(200, 0, 0, 0));
                mapView.getOverlays().add(activeStakeOverlay);
                assignStake.invoke(activeStakeOverlay);
            }
            // In stakesOnly mode the overlay draws its alternate points, and the point lists from
            // the last full layout are kept.
            activeStakeOverlay.useAltPoints = stakesOnly;
            if (!stakesOnly) {
                activeStakeOverlay.points = stakeDrawItems;
                // The alternate list is the first 64 stake items, in the capped sort order.
                activeStakeOverlay.altPoints = ListUtils.take(stakeDrawItems, 64);
            }

            mapView.invalidate();

            // Pan-triggered layouts are not logged, although the message is still built.
            boolean isPanLogTag = trigger.equals("labels-pan");
            int pointLabelCount = pointLabelFeatures.size();
            int polygonLabelCount = polygonLabelFeatures.size();
            int lineLabelCount = lineOverlayFeatures.size();
            int stakesCount = stakeDrawItems.size();
            int dedupedCount = stats.labelsDeduped;
            int cappedCount = stats.labelsCapped;
            int stakesCappedCount = stats.stakesCapped;
            int stakeTextCount = 0;
            // Counts the stakes that received chainage text.
            if (!stakeDrawItems.isEmpty()) {
                for (LineStakeDrawItem item : stakeDrawItems) {
                    if (item.label != null && ++stakeTextCount < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            long stakeLayoutMs = stats.stakeLayoutMs;
            long finishedAt = SystemClock.elapsedRealtime();
            // layoutMs covers the whole call from layoutStarted, unlike stakeLayoutMs.
            String layoutMessage = "feature labels layout points=" + pointLabelCount + ", polygons=" + polygonLabelCount +
                    ", lines=" + lineLabelCount + ", stakes=" + stakesCount + ", labelsDeduped=" + dedupedCount +
                    ", labelsCapped=" + cappedCount + ", labelsCollided=" + labelsCollided +
                    ", stakesCapped=" + stakesCappedCount + ", stakeTexts=" + stakeTextCount +
                    ", stakeLayoutMs=" + stakeLayoutMs +
                    ", layoutMs=" + (finishedAt - layoutStarted) + ", tag=" + trigger;
            String logTag = FileLogger.withTagPrefix("MapPerf");
            if (!isPanLogTag) {
                FileLogger.log(LogLevel.DEBUG, layoutMessage, logTag);
            }
        }
        return stats;
    }

    /**
     * Greedy placer that walks candidates in the given order and keeps each one whose label box
     * does not intersect a box already kept. A hash of cellPx-sized screen cells means each test
     * scans only nearby boxes. Exempt candidates are always kept and still occupy space, while
     * candidates without a box are kept without occupying any. A cellPx of zero or less returns
     * the input list itself.
     */
    public static final List<DeclutterLabelCandidate> thinByGrid(
            List<DeclutterLabelCandidate> candidates,
            Projection projection,
            Point point,
            float cellPx,
            Set exemptFeatureIds) {
        if (cellPx <= 0.0f) {
            return candidates;
        }
        Map<String, List<ScreenBox>> occupied = new HashMap<>();
        List<DeclutterLabelCandidate> out = new ArrayList<>();
        for (DeclutterLabelCandidate candidate : candidates) {
            // Exemption is checked by candidate.featureId, which for vertex distance candidates is
            // the id bucket rather than the feature id.
            boolean isExempt = exemptFeatureIds.contains(candidate.featureId);
            ScreenBox bounds = labelBounds(candidate, projection, point);
            if (bounds == null) {
                out.add(candidate);
                continue;
            }
            float left = bounds.minX;
            float top = bounds.minY;
            float right = bounds.maxX;
            float bottom = bounds.maxY;
            boolean blocked = false;
            if (!isExempt) {
                // Floor keeps cell indexes right for negative coordinates: with 48 px cells, a box
                // edge at x = -10 lands in cell -1, not 0.
                int minCellX = (int) Math.floor(left / cellPx);
                int maxCellX = (int) Math.floor(right / cellPx);
                int minCellY = (int) Math.floor(top / cellPx);
                int maxCellY = (int) Math.floor(bottom / cellPx);

                for (int cx = minCellX; cx <= maxCellX && !blocked; cx++) {
                    for (int cy = minCellY; cy <= maxCellY && !blocked; cy++) {
                        String key = cx + "," + cy;
                        List<ScreenBox> cell = occupied.get(key);
                        if (cell == null) continue;
                        for (ScreenBox existing : cell) {
                            if (rectsIntersect(existing, bounds)) {
                                blocked = true;
                                break;
                            }
                        }
                    }
                }
                // A blocked label is dropped without registering its box.
                if (blocked) continue;

                // The box is registered in every cell it covers, for example 4 cells for a box
                // spanning two columns and two rows.
                int minCellX2 = (int) Math.floor(left / cellPx);
                int maxCellX2 = (int) Math.floor(right / cellPx);
                int minCellY2 = (int) Math.floor(top / cellPx);
                int maxCellY2 = (int) Math.floor(bottom / cellPx);

                for (int cx = minCellX2; cx <= maxCellX2; cx++) {
                    for (int cy = minCellY2; cy <= maxCellY2; cy++) {
                        String key = cx + "," + cy;
                        List<ScreenBox> cell = occupied.get(key);
                        if (cell == null) {
                            cell = new ArrayList<>();
                            occupied.put(key, cell);
                        }
                        cell.add(bounds);
                    }
                }
            } else {
                // Exempt candidates register their box without testing.
                int minCellX = (int) Math.floor(left / cellPx);
                int maxCellX = (int) Math.floor(right / cellPx);
                int minCellY = (int) Math.floor(top / cellPx);
                int maxCellY = (int) Math.floor(bottom / cellPx);

                for (int cx = minCellX; cx <= maxCellX; cx++) {
                    for (int cy = minCellY; cy <= maxCellY; cy++) {
                        String key = cx + "," + cy;
                        List<ScreenBox> cell = occupied.get(key);
                        if (cell == null) {
                            cell = new ArrayList<>();
                            occupied.put(key, cell);
                        }
                        cell.add(bounds);
                    }
                }
            }
            // Only kept candidates reach this line, and the output keeps input order.
            out.add(candidate);
        }
        return out;
    }
}
