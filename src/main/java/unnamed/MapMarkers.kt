/*
 * Builds marker bitmaps for point features on an osmdroid map, along with helpers that read style
 * values from a feature's extra JSON. createFeatureMarker resolves an icon key and a tint color,
 * then calls loadMarkerIcon. loadMarkerIcon checks the shared ThumbnailCache under a lock, loads
 * the icon on the IO dispatcher, tints it and outlines it. createFeatureMarker then pads the
 * result, draws a highlight halo around it and moves the anchor into the padded coordinates. The
 * style helpers fall back to defaults when the JSON is missing, blank or malformed, and
 * restoreMapState reapplies a bearing while keeping zoom and center.
 */
@file:JvmName("MapMarkers")
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.caldatia.ls_map_android.R
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MarkTemplateWithFields
import com.caldatia.ls_map_android.data.model.parseFillColorHex
import com.caldatia.ls_map_android.data.model.parsePolygonFillTransparencyPercent
import com.caldatia.ls_map_android.data.model.parseStrokeWidthDp

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/**
 * Halo color drawn around every marker built by createFeatureMarker.
 */
val DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#FFFF9800")

/** Built-in icon keys that a feature may name directly. */
private val BUILT_IN_ICON_KEYS = setOf(
    "LS_001", "LS_002", "LS_003", "LS_004", "LS_005", "LS_006", "LS_007", "LS_008", "LS_009",
    "LS_010", "LS_011", "LS_012", "LS_013", "LS_014", "LS_015", "LS_016", "LS_017", "LS_018", "LS_019",
    "LS_020", "LS_021", "LS_022", "LS_023", "LS_024", "LS_025", "LS_026", "LS_027",
    "PERSON", "PIN", "FLAG", "STAR", "PLACE", "WARNING", "CAMERA"
)

/**
 * Zoom and center are read before rotating so that any change the rotation makes to them can be
 * put back; if the center is not a GeoPoint, nothing is rotated.
 */
fun restoreMapState(mapView: MapView, bearing: Float) {
    val savedZoom = mapView.zoomLevelDouble
    val savedCenter = mapView.mapCenter as? GeoPoint ?: return
    mapView.setMapOrientation(bearing)
    // The tolerance skips setZoom when the difference is only floating-point noise.
    if (abs(mapView.zoomLevelDouble - savedZoom) > 0.001) {
        mapView.controller.setZoom(savedZoom)
    }
    val curCenter = mapView.mapCenter as? GeoPoint
    // A null current center also forces the saved one back; otherwise a change above 1e-9 degrees
    // in either coordinate does.
    if (curCenter == null
        || abs(curCenter.latitude - savedCenter.latitude) > 1e-9
        || abs(curCenter.longitude - savedCenter.longitude) > 1e-9
    ) {
        mapView.controller.setCenter(savedCenter)
    }
    mapView.invalidate()
}

/** Draws a solid-colored silhouette of [src] shifted in 8 directions underneath it to form an outline. */
fun createOutlinedBitmap(src: Bitmap, outlineWidthPx: Float, outlineColor: Int): Bitmap {
    val w = src.width
    val h = src.height
    val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)

    // SRC_IN keeps the alpha of src and replaces every color with outlineColor, which gives a flat
    // silhouette.
    val outline = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val outlineCanvas = Canvas(outline)
    outlineCanvas.drawBitmap(src, 0f, 0f, null)
    val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = outlineColor
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    outlineCanvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), outlinePaint)

    val steps = 8
    for (i in 0 until steps) {
        // The eight angles run from 0 to 315 degrees in 45-degree steps; with a width of 2px, i =
        // 1 gives dx = dy ≈ 1.414.
        val angle = 2.0 * Math.PI * i / steps
        val dx = (outlineWidthPx * cos(angle)).toFloat()
        val dy = (outlineWidthPx * sin(angle)).toFloat()
        canvas.drawBitmap(outline, dx, dy, null)
    }
    // src is drawn last so it sits on top of the silhouettes.
    canvas.drawBitmap(src, 0f, 0f, null)
    return result
}

suspend fun createFeatureMarker(
    context: Context,
    feature: GeoFeature,
    templateRecords: List<MarkTemplateWithFields>,
    applyBorder: Boolean
): PointEditIcon {
    val iconKey = resolveIconKey(feature, templateRecords)
    val markerColorHex = resolveMarkerColor(feature)
    // The anchor pair is treated as fractions of the icon's width and height, as the math below
    // shows.
    val anchor = IconSizeResolver.resolve(iconKey, feature.iconUri)
    val anchorXPercent = anchor.first.toFloat()
    val anchorYPercent = anchor.second.toFloat()
    val bitmapDrawable = loadMarkerIcon(context, iconKey, feature.iconUri, markerColorHex)
    val src = bitmapDrawable.bitmap
    // The padding leaves room for the halo, whose width of 0.7 × padding keeps it inside the
    // padded bitmap.
    val padding = dpToPx(context, 4f)
    val totalW = padding * 2 + src.width
    val totalH = padding * 2 + src.height
    val padded = Bitmap.createBitmap(totalW, totalH, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(padded)
    val offsetX = padding.toFloat()
    val offsetY = padding.toFloat()
    canvas.drawBitmap(src, offsetX, offsetY, null)
    val highlight = createOutlinedBitmap(padded, offsetX * 0.7f, DEFAULT_HIGHLIGHT_COLOR)
    // The anchor is moved from icon pixels into padded-bitmap fractions. At density 3 the icon is
    // 84px, padding is 12 and totalW is 108; an anchor of 0.5 gives (42 + 12) / 108 = 0.5, and 1.0
    // gives 96 / 108 ≈ 0.889.
    val adjustedAnchorX = (anchorXPercent * src.width + offsetX) / totalW.toFloat()
    val adjustedAnchorY = (anchorYPercent * src.height + offsetY) / totalH.toFloat()
    val finalDrawable = BitmapDrawable(context.resources, highlight)
    // Anchors are clamped to 0.05–0.95 so they stay inside the image.
    return PointEditIcon(
        if (applyBorder) BitmapUtils.applyBorder(finalDrawable, context, padding) else finalDrawable,
        adjustedAnchorX.coerceIn(0.05f, 0.95f),
        adjustedAnchorY.coerceIn(0.05f, 0.95f)
    )
}

suspend fun loadMarkerIcon(context: Context, iconKey: String?, markerIconUri: String?, markerTintHex: String?): BitmapDrawable {
    val markSizePx = dpToPx(context, 28f)
    val hasRemoteIcon = !markerIconUri.isNullOrBlank()
    // An icon loaded from a URI is neither tinted nor outlined.
    val shouldTintMarker = !hasRemoteIcon
    // A blank or unparseable hex leaves the tint null, so no tint is applied.
    val tintColor = if (shouldTintMarker && markerTintHex != null) {
        runCatching { if (markerTintHex.isNotBlank()) Color.parseColor(markerTintHex) else null }.getOrNull()
    } else null
    // The tint color is written as an unsigned 32-bit value.
    val cacheKeySuffix = "s=${markSizePx}|b=${iconKey ?: ""}|u=${markerIconUri ?: ""}|t=${tintColor?.let { it.toLong() and 0xffffffffL } ?: ""}|o=${if (hasRemoteIcon) "0" else "1"}"
    // The key encodes size, key, URI, tint and outline flag, so each distinct output has its own
    // entry. Reads and writes lock the same ThumbnailCache.instance.
    synchronized(ThumbnailCache.instance) {
        ThumbnailCache.cache.get(cacheKeySuffix)?.let { return BitmapDrawable(context.resources, it as Bitmap) }
    }

    // Loading runs on the IO dispatcher; a null result falls back to the bundled pin drawable
    // drawn at marker size.
    val srcBitmap = withContext(Dispatchers.IO) { BuiltinTemplateSeeder.resolveMarkerDrawable(markerIconUri, iconKey, context, markSizePx) }

    val drawableBmp = srcBitmap ?: run {
        val pinDrawable = ContextCompat.getDrawable(context, R.drawable.ic_mark_pin)!!
        drawableToBitmap(pinDrawable, width = markSizePx, height = markSizePx, scaleX = 1f)
    }

    val tintedSrc = tintColor?.let { color ->
        val tinted = Bitmap.createBitmap(drawableBmp.width, drawableBmp.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tinted)
        // SRC_IN with the color filter keeps the icon's alpha and paints every pixel in the tint
        // color.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
        canvas.drawBitmap(drawableBmp, 0f, 0f, paint)
        tinted
    } ?: drawableBmp

    val finalBitmap = if (shouldTintMarker) {
        // The white outline scales with the marker size: 84px gives 84 × 1.5 / 48 = 2.625px.
        val outlineWidthPx = markSizePx * 1.5f / 48f
        createOutlinedBitmap(tintedSrc, outlineWidthPx, Color.WHITE)
    } else tintedSrc

    synchronized(ThumbnailCache.instance) { ThumbnailCache.cache.put(cacheKeySuffix, finalBitmap) }
    return BitmapDrawable(context.resources, finalBitmap)
}

/**
 * Converts with toInt, which truncates; 4dp at density 2.625 gives 10.5, so 10px.
 */
fun dpToPx(context: Context, dp: Float): Int =
    (dp * context.resources.displayMetrics.density).toInt()

fun drawableToBitmap(drawable: Drawable, width: Int, height: Int, scaleX: Float): Bitmap {
    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    // Scales horizontally around the center before drawing, so scaleX = -1 mirrors the drawable
    // and 1 leaves it unchanged.
    canvas.scale(scaleX, 1f, width / 2f, height / 2f)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return bmp
}

/**
 * Returns null for blank input, invalid JSON, or a missing or blank iconColorHex (optString
 * returns an empty string when the key is absent).
 */
fun parseIconColorHex(extraJson: String?): String? {
    if (extraJson.isNullOrBlank()) return null
    return runCatching { JSONObject(extraJson).optString("iconColorHex").takeIf { it.isNotBlank() } }.getOrNull()
}

fun parseColorOr(default: Int, extraJson: String?): Int {
    val hex = parseIconColorHex(extraJson) ?: return default
    return runCatching { Color.parseColor(hex) }.getOrElse { default }
}

fun strokeWidthPx(context: Context, extraJson: String?, defaultPx: Float): Float {
    val dp = parseStrokeWidthDp(extraJson) ?: return defaultPx
    // A stroke is at least 1px, so 0.2dp at density 2, which truncates to 0, becomes 1.
    return dpToPx(context, dp).toFloat().coerceAtLeast(1f)
}

fun fillColorWithAlpha(baseColor: Int, extraJson: String?): Int {
    val hex = parseFillColorHex(extraJson)
    val color = if (!hex.isNullOrBlank()) runCatching { Color.parseColor(hex) }.getOrElse { baseColor } else baseColor
    // With no transparency given, 80% is used: 255 × 20 / 100 = 51 in integer math. The RGB values
    // come from the parsed fill color, or from baseColor if there is none.
    val transparency = parsePolygonFillTransparencyPercent(extraJson) ?: 80
    val alpha = (255 * (100 - transparency.coerceIn(0, 100)) / 100).coerceIn(0, 255)
    return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
}

/**
 * Tries, in order: a built-in key named on the feature, a template id from the feature or its
 * JSON, and a match on field overlap. A template id starting with "project_" that has no built-in
 * name yields null.
 */
fun resolveIconKey(feature: GeoFeature, templateRecords: List<MarkTemplateWithFields>): String? {
    val featureBuiltIn = feature.iconBuiltIn
    if (!featureBuiltIn.isNullOrBlank() && featureBuiltIn in BUILT_IN_ICON_KEYS) {
        return featureBuiltIn
    }
    val templateId = feature.templateId ?: run {
        val extra = feature.extraJson
        if (extra.isNullOrBlank()) null else runCatching { JSONObject(extra).optString("templateId").takeIf { it.isNotBlank() } }.getOrNull()
    }
    BuiltinTemplates.findTemplateName(templateId)?.let { return it }
    if (templateId?.startsWith("project_") == true) return null

    var matchedTemplateId: String? = null
    feature.extraJson?.takeIf { it.isNotBlank() }?.let { extra ->
        runCatching { JSONObject(extra) }.getOrNull()?.optJSONArray("fields")?.let { arr ->
            val fieldIds = hashSetOf<String>()
            val fieldLabels = hashSetOf<String>()
            for (i in 0 until arr.length()) arr.optJSONObject(i)?.let { obj ->
                obj.optString("fieldId").takeIf { it.isNotBlank() }?.let { fieldIds.add(it) }
                obj.optString("name").takeIf { it.isNotBlank() }?.let { fieldLabels.add(it) }
            }

            // Prefer the built-in template record sharing the most fields with the feature.
            var bestTemplateId: String? = null
            var bestScore = 0
            for (record in templateRecords) {
                val tid = record.template.id
                if (BuiltinTemplates.findTemplateName(tid).isNullOrBlank()) continue
                val score = record.fields.count { field ->
                    val fid = field.id.removePrefix("$tid::").takeIf { it.isNotBlank() } ?: field.id
                    fid in fieldIds || field.name in fieldLabels
                }
                // A strict comparison means that on a tie, the first record listed keeps the win.
                if (score > bestScore) {
                    bestTemplateId = tid
                    bestScore = score
                }
            }
            if (bestScore > 0) matchedTemplateId = bestTemplateId

            // When no record overlaps, field ids are matched against the built-in code table
            // first, then names against the label table.
            if (matchedTemplateId == null) {
                matchedTemplateId = BuiltinTemplates.findBestMatchingTemplate(
                    BuiltinTemplates.codesByTemplate,
                    fieldIds
                ) ?: BuiltinTemplates.findBestMatchingTemplate(
                    BuiltinTemplates.labelsByTemplate,
                    fieldLabels
                )
            }
        }
    }
    // Turns the matched id into a template name; this is null when nothing matched.
    return BuiltinTemplates.findTemplateName(matchedTemplateId)
}

/**
 * An explicit icon color wins even when an icon URI is set, although loadMarkerIcon ignores the
 * tint in that case. Otherwise a fixed default is returned only when there is no URI.
 */
fun resolveMarkerColor(feature: GeoFeature): String? {
    val customColor = parseIconColorHex(feature.extraJson)
    if (!customColor.isNullOrBlank()) return customColor
    if (!feature.iconUri.isNullOrBlank()) return null
    return "#FFE74C3C"
}
