/*
 * Re-places imported point drafts along channel lines according to their chainage. The constructor
 * reads the project's base-layer LINE features and the template field-name table from the
 * database. It merges each feature's geometry parts into one polyline with cumulative ellipsoid
 * distances, then indexes the lines both by full trimmed name and by the name after the last '/'.
 * correctPoint reads a draft's channel and chainage fields, picks the single matching line and
 * interpolates a point at that distance along it, falling back to the original coordinates or
 * dropping the draft. The fixed, kept and skipped counters and the warnings list add up across
 * every correctPoint call on one instance, and buildSummary reports them.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.model.GeoDataType;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

/**
 * 桩号落点：导入时按「所在渠道/桩号」重设点要素坐标。
 * 渠道名 → 项目基础图层 LINE 集合；支持 K{km}+{m}、km+m、纯米。无法匹配/线长不够 = 警告，不阻塞导入。
 */
public final class ChainageLocator {
    // 标志 2：忽略大小写
    private static final java.util.regex.Pattern EP_CHAINAGE = java.util.regex.Pattern.compile(
            "^(?:K)?(\\d+)\\+(\\d+(?:\\.\\d+)?)$", java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE);
    /**
     * Plain metres with an optional decimal part, e.g. "850.5". EP_CHAINAGE takes an optional K,
     * then kilometres '+' metres, so "K2+300" gives group 1 = "2" and group 2 = "300".
     */
    private static final java.util.regex.Pattern EP_PLAIN = java.util.regex.Pattern.compile("^\\d+(?:\\.\\d+)?$");

    /**
     * Trimmed feature name to every line with that exact name. Duplicate names stay in one list,
     * which correctPoint reports as a repeated channel name.
     */
    public final java.util.LinkedHashMap<String, java.util.ArrayList<Line>> lineChannels = new java.util.LinkedHashMap<>();
    /**
     * Same lines keyed by the text after the last '/', so "A/B/C" is filed under "C". Lines from
     * different full names that share a last segment end up in one list.
     */
    public final java.util.LinkedHashMap<String, java.util.ArrayList<Line>> lineChannelsByBase = new java.util.LinkedHashMap<>();
    public final java.util.ArrayList<String> warnings = new java.util.ArrayList<>();
    /**
     * Maps (templateId, fieldId) to the field's display name, for drafts whose field names don't
     * match directly.
     */
    public final java.util.LinkedHashMap<Pair, String> fieldNames;
    /**
     * Points moved onto a line; keptCount counts points left at their original coordinates, and
     * skippedCount counts points returned as null.
     */
    public int fixedCount = 0;
    public int keptCount = 0;
    public int skippedCount = 0;

    public ChainageLocator(android.content.Context context, ImportPositionOptions options) throws java.io.IOException {
        // A project is required because the line query filters base folders by project id.
        if (options.projectId == null) {
            throw new IllegalArgumentException("开启自动修正落点后请选择勘测项目");
        }

        java.util.ArrayList<Pair> lines = new java.util.ArrayList<>();
        Long userId = AuthTokenManager.INSTANCE.getUserId();
        final String owner = userId != null ? userId.toString() : "";
        // Lines come only from base folders of this owner and project, joined through the folder
        // id.
        final String projectId = options.projectId.toString();
        // The column names are the ones the Room entities declare (geo_data_id, fieldId).
        android.database.Cursor cursor = AppDatabase.Companion.getDatabase(context).getOpenHelper().getWritableDatabase().query(
                "SELECT f.name,f.geometryJson FROM geo_features f JOIN project_base_folders b ON b.folderId=f.geo_data_id "
                        + "WHERE b.owner=? AND b.projectId=? AND f.type='LINE'",
                new String[]{owner, projectId});
        // On a read failure closeFinally closes the cursor and the exception is rethrown. On
        // success the cursor is closed after the loop.
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String geometryJson = cursor.getString(1);
                lines.add(new Pair(name, geometryJson));
            }
        } catch (Throwable e) {
            kotlin.io.CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();

        java.util.LinkedHashMap<Pair, String> fieldNames = new java.util.LinkedHashMap<>();
        // Loads every template's fields with no filter, so lookups in correctPoint must always
        // include the template id.
        android.database.Cursor fieldCursor = AppDatabase.Companion.getDatabase(context).getOpenHelper().getWritableDatabase().query(
                "SELECT templateId,fieldId,name FROM mark_template_fields");
        try {
            while (fieldCursor.moveToNext()) {
                String templateId = fieldCursor.getString(0);
                String id = fieldCursor.getString(1);
                fieldNames.put(new Pair(templateId, id), fieldCursor.getString(2));
            }
        } catch (Throwable e) {
            kotlin.io.CloseableKt.closeFinally(fieldCursor, e);
            throw e;
        }
        fieldCursor.close();
        this.fieldNames = fieldNames;
        // Each LINE row becomes one Line entry, even when its geometry fails to parse.
        for (Pair row : lines) {
            String name = (String) row.getFirst();
            String geometryJson = (String) row.getSecond();
            java.util.ArrayList<Pair> merged = new java.util.ArrayList<>();
            Object result;
            try {
                JSONObject geometry = new JSONObject(geometryJson);
                JSONArray coordinates = geometry.getJSONArray("coordinates");
                List parts;
                // A LineString gives one part and a MultiLineString gives one part per sub-array.
                // Any other type gives no parts, so merged stays empty.
                if (Intrinsics.areEqual(geometry.optString("type"), "LineString")) {
                    parts = kotlin.collections.CollectionsKt.listOf(coordinates);
                } else if (Intrinsics.areEqual(geometry.optString("type"), "MultiLineString")) {
                    IntProgression partRange = RangesKt.until(0, coordinates.length());
                    java.util.ArrayList<JSONArray> list = new java.util.ArrayList<>(CollectionHelpers.collectionSizeOrDefault(partRange, 10));
                    Iterator iterator = partRange.iterator();
                    while (iterator.hasNext()) {
                        list.add(coordinates.getJSONArray(((kotlin.collections.IntIterator) iterator).nextInt()));
                    }
                    parts = list;
                } else {
                    parts = EmptyFieldList.INSTANCE;
                }
                for (JSONArray part : (List<JSONArray>) parts) {
                    IntProgression coordRange = RangesKt.until(0, part.length());
                    java.util.ArrayList<Pair> coords = new java.util.ArrayList<>(CollectionHelpers.collectionSizeOrDefault(coordRange, 10));
                    Iterator coordIterator = coordRange.iterator();
                    while (coordIterator.hasNext()) {
                        JSONArray point = part.getJSONArray(((kotlin.collections.IntIterator) coordIterator).nextInt());
                        Double lon = point.getDouble(0);
                        Double lat = point.getDouble(1);
                        coords.add(new Pair(lon, lat));
                    }
                    if (!coords.isEmpty()) {
                        java.util.ArrayList<Pair> checked = coords;
                        int size = checked.size();
                        for (int i = 0; i < size; i++) {
                            Pair point = checked.get(i);
                            // Math.abs(x) <= Double.MAX_VALUE is false for NaN and infinities.
                            // Together with the ±180 / ±90 bounds, each vertex must be a finite
                            // longitude/latitude, or the whole feature fails.
                            boolean valid = Math.abs(((Number) point.getFirst()).doubleValue()) <= Double.MAX_VALUE
                                    && Math.abs(((Number) point.getSecond()).doubleValue()) <= Double.MAX_VALUE
                                    && Math.abs(((Number) point.getFirst()).doubleValue()) <= 180.0
                                    && Math.abs(((Number) point.getSecond()).doubleValue()) <= 90.0;
                            if (!valid) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                        }
                    }
                    // Consecutive parts must join exactly: the next part must start at the same
                    // coordinate pair on which merged ends, otherwise the feature is rejected.
                    if (!merged.isEmpty() && !Intrinsics.areEqual(ListUtils2.last(merged), ListUtils2.first(coords))) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // The shared joint is added once. Parts [A,B] and [B,C] merge to [A,B,C].
                    merged.addAll(!merged.isEmpty() ? ListUtils2.drop(coords, 1) : coords);
                }
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = ResultUtils.createFailure(e);
            }
            // Any parse or validation failure empties the line. It is still registered, with
            // distances [0.0], so correctPoint reports it as a discontinuous or invalid line
            // instead of silently missing it.
            if (ResultWrapper.exceptionOrNull(result) != null) {
                merged.clear();
            }
            java.util.ArrayList<Double> distances = (java.util.ArrayList<Double>) kotlin.collections.CollectionsKt.mutableListOf(new Double[]{0.0});
            // distances[i] is the metres along the line from the first vertex to vertex i,
            // accumulated from ellipsoid geodesic distances. Note that inverse takes latitude
            // before longitude, the reverse of the stored pairs.
            for (int i = 1; i < merged.size(); i++) {
                double accumulated = ((Number) ListUtils2.last(distances)).doubleValue()
                        + GeoMeasure.ellipsoid.inverse(
                        1025,
                        ((Number) merged.get(i - 1).getSecond()).doubleValue(),
                        ((Number) merged.get(i - 1).getFirst()).doubleValue(),
                        ((Number) merged.get(i).getSecond()).doubleValue(),
                        ((Number) merged.get(i).getFirst()).doubleValue()).distance;
                distances.add(accumulated);
            }

            java.util.LinkedHashMap<String, java.util.ArrayList<Line>> map = this.lineChannels;
            // Names are trimmed so surrounding spaces in the layer don't prevent a match with the
            // draft's channel value.
            String key = StringsKt.trim(name).toString();
            java.util.ArrayList<Line> list = map.get(key);
            if (list == null) {
                list = new java.util.ArrayList<>();
                map.put(key, list);
            }
            list.add(new Line(merged, distances));
        }

        for (java.util.Map.Entry<String, java.util.ArrayList<Line>> entry : this.lineChannels.entrySet()) {
            String name = entry.getKey();
            java.util.ArrayList<Line> channelLines = entry.getValue();
            java.util.LinkedHashMap<String, java.util.ArrayList<Line>> baseMap = this.lineChannelsByBase;
            // With no '/' the whole name is its own base, so plain names are always reachable
            // through this map.
            String base = StringsKt.trim(StringsKt.substringAfterLast(name, '/', name)).toString();
            java.util.ArrayList<Line> list = baseMap.get(base);
            if (list == null) {
                list = new java.util.ArrayList<>();
                baseMap.put(base, list);
            }
            list.addAll(channelLines);
        }
        // Checked after indexing. Features whose geometry failed still count, so this only fires
        // when the query returned no LINE features at all.
        if (this.lineChannels.isEmpty()) {
            throw new IllegalArgumentException("项目基础图层无可用渠道线，请先下载或刷新");
        }
    }

    public final java.util.List<String> buildSummary() {
        // The count line always comes first, followed by each per-row warning in the order it was
        // recorded.
        return ListUtils2.plus(kotlin.collections.CollectionsKt.listOf(
                new StringBuilder("自动修正落点：修正 ").append(fixedCount).append("，保留原坐标 ").append(keptCount).append("，跳过 ").append(skippedCount).toString()), warnings);
    }

    public final Draft correctPoint(Draft d) throws JSONException {
        String name = d.name;
        Number rowNum = d.sourceRowNumber;
        String templateId = d.templateId;
        GeoDataType type = d.type;
        // Non-point drafts pass through untouched and change no counter.
        if (type != GeoDataType.POINT) {
            return d;
        }

        Iterable<RowItem> fields = InteropHelpers.parseFields(d.extraJson);

        // 字段名或编码直接命中，否则按模板字段表映射后的名称匹配
        String channelName = null;
        // The first field whose name is "所在渠道" or "SZQD", or whose id is "SZQD", wins. Otherwise
        // the template table is consulted by field id and then by field name, and a mapped name of
        // "所在渠道" also counts.
        Iterator<RowItem> iterator = fields.iterator();
        while (iterator.hasNext()) {
            RowItem row = iterator.next();
            String n = row.name;
            String code = row.fieldId;
            if (Intrinsics.areEqual(n, "所在渠道") || Intrinsics.areEqual(n, "SZQD") || code.equals("SZQD")) {
                channelName = row.value;
                break;
            }
            Pair key1 = new Pair(templateId != null ? templateId : "", code);
            String mapped1 = fieldNames.get(key1);
            if (mapped1 == null) {
                Pair key2 = new Pair(templateId != null ? templateId : "", n);
                mapped1 = fieldNames.get(key2);
            }
            if (Intrinsics.areEqual(mapped1, "所在渠道")) {
                channelName = row.value;
                break;
            }
        }
        String chainageRaw = null;
        // Same search for the chainage field, using "桩号" / "ZH".
        iterator = fields.iterator();
        while (iterator.hasNext()) {
            RowItem row = iterator.next();
            String n = row.name;
            String code = row.fieldId;
            if (Intrinsics.areEqual(n, "桩号") || Intrinsics.areEqual(n, "ZH") || code.equals("ZH")) {
                chainageRaw = row.value;
                break;
            }
            Pair key3 = new Pair(templateId != null ? templateId : "", code);
            String mapped2 = fieldNames.get(key3);
            if (mapped2 == null) {
                Pair key4 = new Pair(templateId != null ? templateId : "", n);
                mapped2 = fieldNames.get(key4);
            }
            if (Intrinsics.areEqual(mapped2, "桩号")) {
                chainageRaw = row.value;
                break;
            }
        }

        // 原坐标是否为有效经纬度；解析失败视为无效
        boolean hasValidCoordinates;
        try {
            // The draft's geometry is read as a GeoJSON point [lon, lat]. Any missing key,
            // non-number or other exception marks the coordinates invalid.
            JSONObject geom = new JSONObject(d.geometryJson);
            JSONArray coords = geom.getJSONArray("coordinates");
            double lon = coords.getDouble(0);
            double lat = coords.getDouble(1);
            hasValidCoordinates = Math.abs(lon) <= Double.MAX_VALUE && Math.abs(lat) <= Double.MAX_VALUE
                    && Math.abs(lon) <= 180.0 && Math.abs(lat) <= 90.0;
        } catch (Throwable e) {
            hasValidCoordinates = false;
        }

        // Correction is attempted only when both a channel and a chainage value were found.
        if (channelName != null && chainageRaw != null) {
            String channelKey = StringsKt.trim(channelName).toString();
            List tracks;
            // A name containing '/' is first tried as an exact full name. A plain name, or a full
            // name with no match, falls back to its last segment, so an unmatched "X/Y" is tried
            // as "Y".
            if (StringsKt.contains(channelKey, '/', false)) {
                tracks = this.lineChannels.get(channelKey);
            } else {
                tracks = null;
            }
            if (tracks == null) {
                String suffixKey = StringsKt.trim(StringsKt.substringAfterLast(channelKey, '/', channelKey)).toString();
                tracks = this.lineChannelsByBase.get(suffixKey);
                if (tracks == null) {
                    tracks = EmptyFieldList.INSTANCE;
                }
            }

            String chainage = StringsKt.trim(chainageRaw).toString();
            java.util.regex.Matcher m = EP_CHAINAGE.matcher(chainage);
            Double chainageMeter;
            // "K2+300" or "2+300" gives 2 × 1000 + 300 = 2300 m, "850.5" gives 850.5 m, and
            // anything else gives null. Neither pattern accepts a sign, so values are never
            // negative.
            if (m.matches()) {
                Double km = Double.parseDouble(m.group(1));
                Double mi = Double.parseDouble(m.group(2));
                chainageMeter = km * 1000 + mi;
            } else if (EP_PLAIN.matcher(chainage).matches()) {
                chainageMeter = Double.parseDouble(chainage);
            } else {
                chainageMeter = null;
            }
            // parseDouble turns a very long digit string into Infinity, which is rejected here as
            // an invalid chainage.
            if (chainageMeter == null || !(Math.abs(chainageMeter) <= Double.MAX_VALUE)) {
                chainageMeter = null;
            }
            Double chainageFinal = chainageMeter;

            // Only the first candidate line is measured. superTotal is its full length, and it
            // stays 0 when there is no candidate.
            Line superChannel = (Line) ListUtils2.firstOrNull(tracks);
            double superTotal = 0.0;
            if (superChannel != null) {
                superTotal = ((Number) ListUtils2.last(superChannel.distances)).doubleValue();
            }

            // The end counts as reached when the chainage equals the line length within 1e-8, or
            // equals that length rounded to a whole metre. With a length of 1234.6 m, a chainage
            // of 1235 snaps to the last vertex, even though it is 0.4 m past it.
            boolean atEnd = chainageFinal != null && superTotal > 0.0
                    && (Math.abs(chainageFinal - superTotal) <= 1.0E-8
                    || chainageFinal > 0.0 && chainageFinal.doubleValue() == kotlin.math.MathKt.roundToInt(superTotal));

            String warn;
            // Checks run in a fixed order, and the first that fails names the warning: no line
            // found, more than one line, unparseable chainage, fewer than two vertices, then
            // chainage beyond the line unless atEnd.
            if (tracks.isEmpty()) {
                warn = "未匹配渠道线";
            } else if (tracks.size() > 1) {
                warn = "渠道线名称重复";
            } else if (chainageFinal == null) {
                warn = "桩号无效";
            } else {
                Line line = superChannel;
                if (line.points.size() < 2) {
                    warn = "渠道线不连续或无效";
                } else if (chainageFinal > superTotal && !atEnd) {
                    warn = "桩号超出线范围";
                } else {
                    warn = null;
                }
            }

            // On any warning, the original coordinates are kept if valid; otherwise the draft is
            // dropped. The row is logged as "[row prefix]name：warning（status）".
            if (warn != null || chainageFinal == null || superChannel == null) {
                if (hasValidCoordinates) {
                    keptCount++;
                } else {
                    skippedCount++;
                }

                String prefix = "";
                if (rowNum != null) {
                    prefix = "第" + rowNum.intValue() + "行 ";
                }
                if (prefix == null) {
                    prefix = "";
                }

                String displayName;
                // A blank draft name is replaced by the channel name so the warning still
                // identifies something.
                if (StringsKt.isBlank(name)) {
                    displayName = channelKey;
                } else {
                    displayName = name;
                }

                String status = hasValidCoordinates ? "保留原坐标" : "跳过";
                String summary = prefix
                        + displayName
                        + "："
                        + warn
                        + "（"
                        + status
                        + "）";
                this.warnings.add(summary);

                // Null tells the caller to drop this draft.
                return hasValidCoordinates ? d : null;
            } else {
                java.util.ArrayList<Pair> pts = superChannel.points;
                java.util.ArrayList<Double> dist = superChannel.distances;
                Object outputGeometry;
                // At the end, the last vertex is used directly, so a chainage slightly past the
                // length never reaches the segment search.
                if (atEnd) {
                    Pair tail = (Pair) ListUtils2.last(pts);
                    fixedCount++;
                    outputGeometry = new JSONObject()
                            .put("type", "Point")
                            .put("coordinates", new JSONArray(CollectionUtils.listOf(new Double[]{(Double) tail.getFirst(), (Double) tail.getSecond()})))
                            .toString();
                } else {
                    // 二分查找桩号所在的线段
                    int lo = 1;
                    // Finds the smallest index lo in [1, n-1] with dist[lo] >= chainage. For dist
                    // [0,100,250,400] and chainage 180: mid=2 (250 >= 180) sets hi=2, then mid=1
                    // (100 < 180) sets lo=2, giving segment 1→2. Chainage 0 ends at lo=1, the
                    // first segment.
                    int hi = dist.size() - 1;
                    while (lo < hi) {
                        int mid = (lo + hi) / 2;
                        if (dist.get(mid) < chainageFinal) {
                            lo = mid + 1;
                        } else {
                            hi = mid;
                        }
                    }

                    int segIndex = lo - 1;
                    Pair pa = pts.get(segIndex);
                    Pair pb = pts.get(lo);
                    // In the example above, the point lies 180 − 100 = 80 m into a segment whose
                    // span is 250 − 100 = 150 m.
                    double span = dist.get(lo) - dist.get(segIndex);
                    // GeoPoint takes latitude first, so the stored (lon, lat) pairs are swapped
                    // here and swapped back when the output coordinates are built.
                    GeoPoint gp = GeoMeasure.intermediatePoint(
                            new GeoPoint(((Number) pa.getSecond()).doubleValue(), ((Number) pa.getFirst()).doubleValue()),
                            new GeoPoint(((Number) pb.getSecond()).doubleValue(), ((Number) pb.getFirst()).doubleValue()),
                            chainageFinal - dist.get(segIndex),
                            span);
                    this.fixedCount++;
                    outputGeometry = new JSONObject()
                            .put("type", "Point")
                            .put("coordinates", new JSONArray(CollectionUtils.listOf(new Double[]{gp.getLongitude(), gp.getLatitude()})))
                            .toString();
                }

                // Only the geometry JSON is replaced. All other draft fields go through as they
                // are.
                return Draft.withGeometryJson((Draft) d, (String) outputGeometry);
            }
        }

        // When the channel or chainage is missing, a draft with valid coordinates is returned
        // unchanged, changes no counter and adds no warning. Only drafts without valid coordinates
        // are skipped and logged.
        if (!hasValidCoordinates) {
            this.skippedCount++;

            String prefix2 = "";
            if (rowNum != null) {
                prefix2 = "第" + rowNum.intValue() + "行 ";
            }
            if (prefix2 == null) {
                prefix2 = "";
            }

            String summary2 = prefix2 + name + "：缺少渠道或桩号，且无有效坐标（跳过）";
            this.warnings.add(summary2);
        }

        return hasValidCoordinates ? d : null;
    }
}
