/*
 * Turns CSV text into map feature drafts. parseCsvFeatures splits the text into rows with a
 * quote-aware scanner, treats the first row as headers, and maps each trimmed header to its column
 * position. For each non-blank data row it reads cells through fieldValue: type, name, task,
 * creation time, description, icons, attachment files, and columns outside the known keys, which
 * become template fields. Geometry comes from a geometryJson cell when that cell is non-blank.
 * Otherwise it is built as GeoJSON, from refLon/refLat for points or from coords via
 * parseCoordinatePairs for lines and polygons. In both cases addDefaultCrs attaches a crs member.
 * A row without geometry is counted but not returned, except for points when includeEmptyGeometry
 * is set.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CsvGeoParser {

    /**
     * Headers with a fixed meaning. A non-blank header outside this set that does not match
     * ATTACHMENT_KEY_PATTERN becomes a template field. This includes created_at, TIME and the
     * other creation-time fallbacks, which are read for createdAt but are not listed here.
     */
    public static final java.util.Set KNOWN_KEYS;
    static {
        java.util.Set keys = new java.util.LinkedHashSet();
        keys.add("type");
        keys.add("name");
        keys.add("refLon");
        keys.add("refLat");
        keys.add("coords");
        keys.add("geometryJson");
        keys.add("crs");
        keys.add("description");
        keys.add("taskName");
        keys.add("createdAt");
        keys.add("templateId");
        keys.add("extraJson");
        keys.add("iconBuiltIn");
        keys.add("iconUri");
        keys.add("icon_file");
        keys.add("icon_image");
        keys.add("attachmentsJson");
        KNOWN_KEYS = MapEditUtils.ensureNotEmpty(keys);
    }

    /**
     * Whole-header match for attachment columns. Group 1 holds the digits, and the suffix must be
     * exactly _file or _image.
     */
    public static final Regex ATTACHMENT_KEY_PATTERN;
    static {
        String attachmentPrefix = Pattern.quote("attachment");
        Intrinsics.checkNotNullExpressionValue(attachmentPrefix, "quote(...)");
        String fileSuffix = Pattern.quote("_file");
        Intrinsics.checkNotNullExpressionValue(fileSuffix, "quote(...)");
        String imageSuffix = Pattern.quote("_image");
        Intrinsics.checkNotNullExpressionValue(imageSuffix, "quote(...)");
        // The quoted literals make the pattern ^attachment(\d+)(_file|_image)$ in effect. For
        // example, attachment12_image matches with group 1 equal to "12", while attachment_file
        // does not match because it has no digits.
        String regex = "^" + attachmentPrefix + "(\\d+)(" + fileSuffix + "|" + imageSuffix + ")$";
        ATTACHMENT_KEY_PATTERN = new Regex(regex);
    }

    /**
     * Returns the input unchanged when it does not parse as a JSON object or already has a crs
     * key. Otherwise it returns the re-serialized object with a named CRS of EPSG:4490 added.
     */
    public static String addDefaultCrs(String input) throws JSONException {
        JSONObject obj;
        try {
            obj = new JSONObject(input);
        } catch (Throwable th) {
            obj = null;
        }
        // Parse failures are caught as Throwable above, so non-object text such as a JSON array
        // passes through here untouched.
        if (obj == null || obj.has("crs")) {
            return input;
        }
        obj.put("crs", new JSONObject().put("type", "name").put("properties", new JSONObject().put("name", "EPSG:4490")));
        String withCrs = obj.toString();
        Intrinsics.checkNotNullExpressionValue(withCrs, "toString(...)");
        return withCrs;
    }

    /**
     * Reads "lon lat" pairs separated by ';' or '|', with a comma or whitespace between the two
     * numbers. For example, "116.3,39.9; 116.4 39.8|" gives [(116.3,39.9),(116.4,39.8)]. Null or
     * blank input gives null. If any single pair has fewer than two tokens or a non-numeric lon or
     * lat, the whole result is null. Tokens after the second are ignored.
     */
    public static ArrayList parseCoordinatePairs(String raw) {
        String trimmed;
        if (raw != null) {
            trimmed = StringUtils.trim(raw).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        if (StringUtils.isBlank(trimmed)) {
            return null;
        }
        // Both separators are accepted, so "1 2|3 4" and "1 2;3 4" give the same pairs.
        Iterable parts = StringUtils.split(trimmed, new char[]{';', '|'});
        ArrayList trimmedParts = new ArrayList(CollectionSizes.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            trimmedParts.add(StringUtils.trim(part).toString());
        }
        ArrayList pairs = new ArrayList();
        for (Object part : trimmedParts) {
            // Empty segments such as the one in "1 2;;3 4;" are dropped here, so they do not fail
            // the parse.
            if (!StringUtils.isBlank((String) part)) {
                pairs.add(part);
            }
        }
        if (pairs.isEmpty()) {
            return null;
        }
        ArrayList result = new ArrayList(pairs.size());
        for (Object pair : pairs) {
            // Turning commas into spaces makes "1,2", "1 2" and "1, 2" equivalent. The last
            // becomes "1  2", which the \s+ split still reads as two tokens.
            String cleaned = StringUtils.trim(StringUtils2.replaceChar(',', ' ', (String) pair)).toString();
            // split the pair on runs of whitespace
            Pattern whitespace = Pattern.compile("\\s+");
            Matcher matcher = whitespace.matcher(cleaned);
            List tokens;
            // With no whitespace left, the pair is a single token, for example "116.3", and the
            // size check below rejects the whole input.
            if (!matcher.find()) {
                tokens = ListFactory.listOf(cleaned.toString());
            } else {
                ArrayList parsed = new ArrayList(10);
                int start = 0;
                do {
                    parsed.add(cleaned.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                parsed.add(cleaned.subSequence(start, cleaned.length()).toString());
                tokens = parsed;
            }
            if (tokens.size() < 2) {
                return null;
            }
            // The first token is the longitude and the second the latitude, which is the order
            // GeoJSON coordinates use.
            Double lon = NumberParser.toDoubleOrNull((String) tokens.get(0));
            if (lon == null) {
                return null;
            }
            Double lat = NumberParser.toDoubleOrNull((String) tokens.get(1));
            if (lat == null) {
                return null;
            }
            result.add(new Pair(lon, lat));
        }
        return result;
    }

    /**
     * defaultType is used whenever a row's type cell is blank or is not an exact GeoDataType
     * constant name. includeEmptyGeometry skips the header check below, and lets point rows
     * without coordinates through with an empty Point. Line and polygon rows without geometry are
     * still dropped in that case.
     */
    public static ParseResult parseCsvFeatures(String content, GeoDataType defaultType, boolean includeEmptyGeometry) throws JSONException {
        Intrinsics.checkNotNullParameter(defaultType, "defaultType");
        ArrayList rows = new ArrayList();
        ArrayList currentRow = new ArrayList();
        StringBuilder field = new StringBuilder();
        boolean inQuotes = false;
        String stripped = content;
        // A leading byte-order mark is removed so that the first header compares equal to names
        // such as type.
        if (StringUtils2.startsWith(content, "\ufeff", false)) {
            stripped = content.substring(1);
            Intrinsics.checkNotNullExpressionValue(stripped, "substring(...)");
        }
        int pos = 0;
        // This is a single pass over the text. Commas split fields and newlines split rows only
        // while the scanner is outside quotes. For example, a,"b,c" followed by a newline gives
        // the row ["a","b,c"]. A quote in the middle of a field also opens quoting, so ab"c,d"
        // reads as the single field abc,d.
        while (pos < stripped.length()) {
            char c = stripped.charAt(pos);
            if (c != '\n') {
                // carriage returns are dropped, also inside quotes
                if (c != '\r') {
                    if (c == '\"') {
                        if (!inQuotes) {
                            inQuotes = true;
                        } else if (pos + 1 < stripped.length() && stripped.charAt(pos + 1) == '\"') {
                            // a doubled quote inside a quoted field is a literal quote
                            field.append('\"');
                            // Skipping the second quote of a doubled pair keeps it from closing
                            // the field.
                            pos++;
                        } else {
                            inQuotes = false;
                        }
                    } else if (c != ',') {
                        field.append(c);
                    } else if (inQuotes) {
                        field.append(c);
                    } else {
                        currentRow.add(field.toString());
                        field.setLength(0);
                    }
                }
            } else if (inQuotes) {
                // A newline inside quotes stays in the cell, so one record can span several
                // physical lines.
                field.append(c);
            } else {
                // An empty line yields the row [""], which the blank-row check below skips.
                currentRow.add(field.toString());
                field.setLength(0);
                rows.add(CollectionUtils.toList(currentRow));
                currentRow.clear();
            }
            pos++;
        }
        // This flushes a last record that has no trailing newline. When the text ends with a
        // newline, both buffers are empty and no extra row is added.
        if (field.length() > 0 || !currentRow.isEmpty()) {
            currentRow.add(field.toString());
            field.setLength(0);
            rows.add(CollectionUtils.toList(currentRow));
            currentRow.clear();
        }
        // Empty content, or content that was only a byte-order mark, returns no drafts and a count
        // of 0.
        if (rows.isEmpty()) {
            return new ParseResult(EmptyListHolder.INSTANCE, 0, null, null, null, null);
        }
        Iterable headerRow = (Iterable) CollectionUtils.first(rows);
        ArrayList headers = new ArrayList(CollectionSizes.collectionSizeOrDefault(headerRow, 10));
        for (String header : (Iterable<String>) headerRow) {
            headers.add(StringUtils.trim(header).toString());
        }
        // column name -> column position
        Iterable indexedHeaders = CollectionsKt.withIndex(headers);
        int capacity = MapSizing.mapCapacity(CollectionSizes.collectionSizeOrDefault(indexedHeaders, 10));
        // If two columns share a header name, the later column's position overwrites the earlier
        // one, so fieldValue reads the rightmost of the two.
        LinkedHashMap columnIndex = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator headerIterator = indexedHeaders.iterator();
        while (true) {
            if (!headerIterator.hasNext()) {
                break;
            }
            IndexedValue entry = (IndexedValue) headerIterator.next();
            columnIndex.put(entry.getValue(), entry.getIndex());
        }
        // Headers attachment1_file, attachment1_image and attachment3_file give the numbers [1, 1,
        // 3], which become [1, 3] after distinct and sorting. Zero, and digit strings too large
        // for an int, are left out.
        ArrayList attachmentNumbers = new ArrayList();
        for (Object header : headers) {
            MatchResult match = ATTACHMENT_KEY_PATTERN.matchEntire(StringUtils.trim((String) header).toString());
            String digits;
            Number number;
            if (match == null || (digits = (String) CollectionUtils.getOrNull(1, match.getGroupValues())) == null
                    || (number = StringUtils2.toIntOrNull(digits)) == null || number.intValue() <= 0) {
                number = null;
            }
            if (number != null) {
                attachmentNumbers.add(number);
            }
        }
        List attachments = CollectionUtils.sorted(CollectionUtils.distinct(attachmentNumbers));
        // Without a geometryJson, refLon/refLat or coords header no row is read unless
        // includeEmptyGeometry is true.
        if (!includeEmptyGeometry && !columnIndex.containsKey("geometryJson")
                && !(columnIndex.containsKey("refLon") && columnIndex.containsKey("refLat"))
                && !columnIndex.containsKey("coords")) {
            // This return is taken when includeEmptyGeometry is false and the headers have no
            // geometryJson column, no refLon/refLat pair and no coords column.
            return new ParseResult(EmptyListHolder.INSTANCE, 0, null, null, null, null);
        }
        // rows is non-empty at this point, so the initial capacity is at least 0.
        ArrayList records = new ArrayList(rows.size() - 1);
        ArrayList extraKeys = new ArrayList();
        // The headers are already trimmed, so the entries collected here are exactly the keys of
        // columnIndex.
        for (Object raw : headers) {
            String key = StringUtils.trim((String) raw).toString();
            if (!StringUtils.isBlank(key) && !KNOWN_KEYS.contains(key)
                    && !ATTACHMENT_KEY_PATTERN.matches(StringUtils.trim(key).toString())) {
                extraKeys.add(raw);
            }
        }
        // dataRows counts every non-blank data row, including rows dropped later for lacking
        // geometry, so it can exceed the number of drafts returned.
        int dataRows = 0;
        int rowIndex = 0;
        Iterator rowIterator = CollectionUtils.skip(rows, 1).iterator();
        while (rowIterator.hasNext()) {
            // rowIndex advances for blank rows too, which keeps lineNumber tied to the row's
            // position among all CSV records.
            int nextRowIndex = rowIndex + 1;
            List row = (List) rowIterator.next();
            boolean hasValue = false;
            Iterator cells = row.iterator();
            while (cells.hasNext()) {
                if (!StringUtils.isBlank((String) cells.next())) {
                    hasValue = true;
                    break;
                }
            }
            if (hasValue) {
                dataRows++;
                // valueOf needs the exact constant name. For example, POINT parses, while point
                // throws; the exception is wrapped as a failure and the row falls back to
                // defaultType.
                String typeValue = fieldValue(columnIndex, row, "type");
                String typeName = typeValue != null ? StringUtils.trim(typeValue).toString() : null;
                if (typeName == null) {
                    typeName = "";
                }
                Object parsedType;
                try {
                    if (!StringUtils.isBlank(typeName)) {
                        parsedType = GeoDataType.valueOf(typeName);
                    } else {
                        parsedType = defaultType;
                    }
                } catch (Throwable th) {
                    parsedType = ResultUtils.createFailure(th);
                }
                GeoDataType type = (GeoDataType) (parsedType instanceof FailureResult ? defaultType : parsedType);
                String nameValue = fieldValue(columnIndex, row, "name");
                if (nameValue == null) {
                    nameValue = "";
                }
                String name = StringUtils.trim(nameValue).toString();
                String taskNameValue = fieldValue(columnIndex, row, "taskName");
                String taskName = taskNameValue != null ? StringUtils.trim(taskNameValue).toString() : null;
                if (taskName == null) {
                    taskName = "";
                }
                // A column that exists ends this search even when its cell is blank. For example,
                // a blank createdAt cell hides a filled TIME column. A cell missing because the
                // row is short counts as absent.
                String createdValue = fieldValue(columnIndex, row, "createdAt");
                if (createdValue == null) {
                    createdValue = fieldValue(columnIndex, row, "created_at");
                }
                if (createdValue == null) {
                    createdValue = fieldValue(columnIndex, row, "TIME");
                }
                if (createdValue == null) {
                    createdValue = fieldValue(columnIndex, row, "time");
                }
                if (createdValue == null) {
                    createdValue = fieldValue(columnIndex, row, "创建时间");
                }
                if (createdValue == null) {
                    createdValue = fieldValue(columnIndex, row, "时间");
                }
                Long parsedCreatedAt = DateParser.parseTimestamp(createdValue);
                // When the value is missing or cannot be parsed, the current time at import is
                // used, so such rows get slightly different times.
                long createdAt = parsedCreatedAt != null ? parsedCreatedAt.longValue() : System.currentTimeMillis();
                // Unlike most other cells, templateId is not trimmed, and a blank value becomes
                // null.
                String templateId = fieldValue(columnIndex, row, "templateId");
                if (templateId == null || StringUtils.isBlank(templateId)) {
                    templateId = null;
                }
                String descriptionValue = fieldValue(columnIndex, row, "description");
                String description = descriptionValue != null ? StringUtils.trim(descriptionValue).toString() : null;
                if (description == null) {
                    description = "";
                }
                String geometryValue = fieldValue(columnIndex, row, "geometryJson");
                String refLonValue = fieldValue(columnIndex, row, "refLon");
                String refLatValue = fieldValue(columnIndex, row, "refLat");
                String coordsValue = fieldValue(columnIndex, row, "coords");
                String trimmedGeometry = geometryValue != null ? StringUtils.trim(geometryValue).toString() : null;
                String cleanedGeometry = trimmedGeometry == null ? "" : trimmedGeometry;
                String geometry = null;
                // When the geometryJson cell is absent or blank, the geometry is built from the
                // coordinate columns that match the row's type.
                if (StringUtils.isBlank(cleanedGeometry)) {
                    // no geometry column value: build it from refLon/refLat or coords
                    String built = null;
                    // Points read only refLon/refLat, and lines and polygons read only coords. Any
                    // other type throws IllegalBranch and ends the whole parse.
                    switch (type) {
                        case POINT:
                            if (refLonValue != null) {
                                String refLonTrim = StringUtils.trim(refLonValue).toString();
                                Double lon = NumberParser.toDoubleOrNull(refLonTrim);
                                if (lon != null && refLatValue != null) {
                                    String refLatTrim = StringUtils.trim(refLatValue).toString();
                                    Double lat = NumberParser.toDoubleOrNull(refLatTrim);
                                    if (lat != null) {
                                        // For example, refLon 116.4 and refLat 39.9 give
                                        // {"type":"Point","coordinates":[116.4,39.9]}. If either
                                        // value is missing or not numeric, nothing is built.
                                        built = new JSONObject().put("type", "Point").put("coordinates", new JSONArray().put(lon.doubleValue()).put(lat.doubleValue())).toString();
                                    }
                                }
                            }
                            break;
                        case LINE: {
                            ArrayList coordinatePairs = parseCoordinatePairs(coordsValue);
                            // A line needs at least two pairs. A failed or one-pair coords cell
                            // leaves built null.
                            if (coordinatePairs != null && coordinatePairs.size() >= 2) {
                                JSONArray coordinates = new JSONArray();
                                for (Object point : coordinatePairs) {
                                    double lon2 = ((Number) ((Pair) point).getFirst()).doubleValue();
                                    double lat2 = ((Number) ((Pair) point).getSecond()).doubleValue();
                                    JSONArray pointArr = new JSONArray();
                                    pointArr.put(lon2);
                                    pointArr.put(lat2);
                                    coordinates.put(pointArr);
                                }
                                built = new JSONObject().put("type", "LineString").put("coordinates", coordinates).toString();
                            }
                            break;
                        }
                        case POLYGON: {
                            ArrayList coordinatePairs2 = parseCoordinatePairs(coordsValue);
                            // A polygon needs at least three pairs. For example, "0 0;1 0;1 1"
                            // becomes the single ring [[0,0],[1,0],[1,1],[0,0]]; the first point
                            // is appended because the last one differs from it.
                            if (coordinatePairs2 != null && coordinatePairs2.size() >= 3) {
                                JSONArray arrayCoords = new JSONArray();
                                for (Object point : coordinatePairs2) {
                                    double lon3 = ((Number) ((Pair) point).getFirst()).doubleValue();
                                    double lat3 = ((Number) ((Pair) point).getSecond()).doubleValue();
                                    JSONArray pointArr2 = new JSONArray();
                                    pointArr2.put(lon3);
                                    pointArr2.put(lat3);
                                    arrayCoords.put(pointArr2);
                                }
                                Pair first = (Pair) CollectionUtils.first(coordinatePairs2);
                                Pair last = (Pair) CollectionUtils.last(coordinatePairs2);
                                // close the ring if the last point differs from the first
                                if (((Number) first.getFirst()).doubleValue() != ((Number) last.getFirst()).doubleValue() || ((Number) first.getSecond()).doubleValue() != ((Number) last.getSecond()).doubleValue()) {
                                    JSONArray firstPoint = new JSONArray();
                                    firstPoint.put(((Number) first.getFirst()).doubleValue());
                                    firstPoint.put(((Number) first.getSecond()).doubleValue());
                                    arrayCoords.put(firstPoint);
                                }
                                // The ring is wrapped in an outer array because GeoJSON polygons
                                // hold a list of rings, and exactly one ring is written here.
                                built = new JSONObject().put("type", "Polygon").put("coordinates", new JSONArray().put(arrayCoords)).toString();
                            }
                            break;
                        }
                        default:
                            throw new IllegalBranch(0);
                    }
                    // A crs member is added only to geometry that was actually built. Without one,
                    // geometry stays null.
                    if (built != null) {
                        geometry = addDefaultCrs(built);
                    }
                } else {
                    // A null result from toGeoJson leaves the row with no geometry, and
                    // addDefaultCrs then runs only on a non-null result.
                    String geometryRaw = MapEditUtils.toGeoJson(cleanedGeometry);
                    geometry = geometryRaw != null ? addDefaultCrs(geometryRaw) : null;
                }
                // The placeholder is a Point with an empty coordinates array, used only for POINT
                // rows. Line and polygon rows still fall out at the next check.
                if (geometry == null && includeEmptyGeometry && type == GeoDataType.POINT) {
                    geometry = "{\"type\":\"Point\",\"coordinates\":[]}";
                }
                // Rows that reach this point without geometry produce no draft, although dataRows
                // already counted them.
                if (geometry != null) {
                    // The iconBuiltIn value is kept untrimmed, and only a blank value is replaced
                    // by null.
                    String iconValue = fieldValue(columnIndex, row, "iconBuiltIn");
                    String iconBuiltIn = iconValue != null && !StringUtils.isBlank(iconValue) ? iconValue : null;
                    String iconFile = fieldValue(columnIndex, row, "icon_file");
                    if (iconFile == null || StringUtils.isBlank(iconFile)) {
                        iconFile = null;
                    }
                    // iconUri is consulted only when icon_file is missing or blank, so icon_file
                    // wins when both are filled.
                    if (iconFile == null && ((iconFile = fieldValue(columnIndex, row, "iconUri")) == null || StringUtils.isBlank(iconFile))) {
                        iconFile = null;
                    }
                    // Cells are read in ascending attachment number. A number known only from an
                    // attachmentN_image header finds no attachmentN_file column and adds nothing.
                    ArrayList attachmentValues = new ArrayList(attachments.size());
                    Iterator it2 = attachments.iterator();
                    while (it2.hasNext()) {
                        String value = fieldValue(columnIndex, row, "attachment" + ((Number) it2.next()).intValue() + "_file");
                        String trimmedValue = value != null ? StringUtils.trim(value).toString() : null;
                        if (trimmedValue == null) {
                            trimmedValue = "";
                        }
                        if (!StringUtils.isBlank(trimmedValue)) {
                            attachmentValues.add(trimmedValue);
                        }
                    }
                    String attachmentsJson;
                    if (!attachmentValues.isEmpty()) {
                        JSONArray attachmentArray = new JSONArray();
                        for (Object attachment : attachmentValues) {
                            // A synced attachment comes back as its JSON object text.
                            try {
                                // For example, {"uri":"a"} is stored as a JSON object, while {bad
                                // fails to parse and is stored as the plain string "{bad". Any
                                // value not starting with { is stored as a string.
                                attachmentArray.put(((String) attachment).startsWith("{") ? new JSONObject((String) attachment) : attachment);
                            } catch (JSONException e) {
                                attachmentArray.put((String) attachment);
                            }
                        }
                        attachmentsJson = attachmentArray.toString();
                    } else {
                        // A row with no attachment values still gets a JSON array, the empty one,
                        // never null.
                        attachmentsJson = "[]";
                    }
                    Intrinsics.checkNotNull(attachmentsJson);
                    String templateJson = null;
                    // Extra columns produce template fields only when at least one of them is
                    // non-blank in this row. Otherwise the row falls through to buildTemplateJson.
                    if (!extraKeys.isEmpty()) {
                        boolean hasExtraValue = false;
                        Iterator it3 = extraKeys.iterator();
                        while (it3.hasNext()) {
                            String colValue = fieldValue(columnIndex, row, (String) it3.next());
                            if (colValue != null && !StringUtils.isBlank(colValue)) {
                                hasExtraValue = true;
                                break;
                            }
                        }
                        if (hasExtraValue) {
                            // columns outside the known keys become template fields
                            JSONObject extra;
                            try {
                                extra = new JSONObject("{}");
                            } catch (Throwable th) {
                                extra = null;
                            }
                            if (extra == null) {
                                extra = new JSONObject();
                            }
                            // The result has the shape {"templateId":…,"fields":[…]}, with
                            // templateId left out when it is blank.
                            if (templateId != null && !StringUtils.isBlank(templateId)) {
                                extra.put("templateId", templateId);
                            }
                            JSONArray fields = new JSONArray();
                            for (Object extraKey : extraKeys) {
                                String header = (String) extraKey;
                                Integer column = (Integer) columnIndex.get(header);
                                if (column != null) {
                                    String cell = (String) CollectionUtils.getOrNull(column, row);
                                    if (cell == null) {
                                        cell = "";
                                    }
                                    String cellValue = StringUtils.trim(cell).toString();
                                    if (!StringUtils.isBlank(cellValue)) {
                                        // Each non-blank, trimmed cell becomes
                                        // {"fieldId","name","type","value"}. The descriptor comes
                                        // from the header text plus whether the file has an
                                        // extraJson column.
                                        ExtraField descriptor = FieldHeaderParser.parse(header, columnIndex.containsKey("extraJson"));
                                        fields.put(new JSONObject().put("fieldId", descriptor.fieldId).put("name", descriptor.name)
                                                .put("type", descriptor.type).put("value", cellValue));
                                    }
                                }
                            }
                            extra.put("fields", fields);
                            templateJson = extra.toString();
                            Intrinsics.checkNotNullExpressionValue(templateJson, "toString(...)");
                        }
                    }
                    // Without extra fields, templateJson is {"templateId":…} or {} and is never
                    // null.
                    if (templateJson == null) {
                        templateJson = buildTemplateJson(templateId);
                    }
                    // line number in the file: header is line 1
                    Integer lineNumber = rowIndex + 2;
                    // lineNumber is rowIndex plus 2 because the header is record 1. With newlines
                    // inside quoted cells this record count differs from the physical line.
                    records.add(new Draft(type, name, geometry, description, iconBuiltIn, iconFile, attachmentsJson, templateId, templateJson, createdAt, taskName, null, lineNumber, 2048));
                }
            }
            rowIndex = nextRowIndex;
        }
        // The result carries the kept drafts and the count of non-blank data rows.
        return new ParseResult(records, dataRows, null, null, null, null);
    }

    /**
     * Returns null when the header is absent or the row is too short for the column. Rows can be
     * shorter than the header, because each record keeps only as many fields as it contains.
     */
    public static final String fieldValue(LinkedHashMap map, List row, String key) {
        Integer index = (Integer) map.get(key);
        if (index != null) {
            return (String) CollectionUtils.getOrNull(index, row);
        }
        return null;
    }

    /**
     * Returns {"templateId":"…"} for a non-blank id and {} for a null or blank one.
     */
    public static String buildTemplateJson(String templateId) throws JSONException {
        JSONObject json = new JSONObject();
        if (templateId != null && !StringUtils.isBlank(templateId)) {
            json.put("templateId", templateId);
        }
        String result = json.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
