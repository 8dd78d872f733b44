/*
 * Color math, map rendering helpers and small platform utilities, called directly by other code.
 * The color routines convert between sRGB channels, relative luminance on a 0–100 scale and CIELAB
 * lightness, and share the D65 white point and matrices declared at the top. The map helpers
 * resolve which point, line or polygon is selected, recolor polygon overlays, merge polygons
 * through JTS and log whether a layer was rebuilt or skipped. The state that removes repeated log
 * lines lives in BitmapUtils fields, not here. The other members check device identity, transform
 * texture matrices, handle single coroutine-context elements, pad text baselines and render the
 * update dialog.
 */
package unnamed

import android.content.Context
import android.opengl.Matrix
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.CameraInfo
import androidx.core.graphics.ColorUtils
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.isFeatureGeometryEditable
import com.caldatia.ls_map_android.data.remote.SurveyCanalNode
import com.caldatia.ls_map_android.data.remote.VersionCheckData
import java.io.Closeable
import java.util.Locale
import java.util.regex.Matcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.locationtech.jts.operation.union.UnaryUnionOp
import org.osmdroid.views.overlay.Polygon

object MapUiUtils {
    // library copy cut: a cached-state field nothing reads (cachedState)

    @JvmField
    val xyzToConeMatrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    @JvmField
    val coneToXyzMatrix = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )

    /**
     * XYZ of the D65 white, scaled so Y is 100, the same 0–100 scale that channelToLuminance
     * returns. labLuminanceToArgb multiplies its relative X, Y and Z by these entries.
     */
    @JvmField
    val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)

    /**
     * Row-major matrix that works on linear sRGB channels. The middle row holds the
     * 0.2126/0.7152/0.0722 weights, so it yields relative luminance Y.
     */
    @JvmField
    val srgbToXyzMatrix = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    @JvmField
    val emptyObjectArray = arrayOf<Any>()

    // library copy cut: lifecycle viewModelScope lock (viewModelLock)

    @JvmStatic
    val lStar50Luminance: Float
        get() {
            // Inverts the CIELAB lightness formula for L* = 50: fY = 66/116 ≈ 0.569, cubed ≈
            // 0.184, times 100 gives a luminance of about 18.4. fY cubed is above the 0.008856
            // threshold, so the cube branch is the only one needed.
            val fY = (50.0f + 16.0).toFloat() / 116.0
            val xr = fY.toDouble().pow(3.0).toFloat()
            return xr * 100.0f
        }

    // library copy cut: compose foundation drag axis offset (getAxisOffset, isOffsetNonPositive)

    @JvmStatic
    fun isRedmiJoyeuseDevice(): Boolean {
        // Matches the manufacturer or brand case-insensitively, then the device codename. The
        // device helpers below follow the same two steps and return false early when the maker
        // does not match.
        return (Build.MANUFACTURER.equals("Redmi", true) ||
            Build.BRAND.equals("Redmi", true))
            && "joyeuse".equals(Build.DEVICE, true)
    }

    @JvmStatic
    fun isSamsungBlankDevice(): Boolean {
        val samsung =
            Build.MANUFACTURER.equals("Samsung", true) ||
                Build.BRAND.equals("Samsung", true)
        if (!samsung) {
            return false
        }
        // Any one of the three codename comparisons succeeding is enough.
        return "".equals(Build.DEVICE, true) ||
            "".equals(Build.DEVICE, true) ||
            "".equals(Build.DEVICE, true)
    }

    @JvmStatic
    fun isHwaneDevice(): Boolean {
        val hwane =
            Build.MANUFACTURER.equals("", true) ||
                Build.BRAND.equals("", true)
        if (!hwane) {
            return false
        }
        return "HWANE".equals(Build.DEVICE, true)
    }

    @JvmStatic
    fun isNokiaDevice(): Boolean {
        val nokia =
            Build.MANUFACTURER.equals("Nokia", true) ||
                Build.BRAND.equals("Nokia", true)
        if (!nokia) {
            return false
        }
        return "".equals(Build.DEVICE, true) ||
            "B2N_sprout".equals(Build.DEVICE, true)
    }

    @JvmStatic
    fun isSamsungBlankDeviceSdk27(): Boolean {
        val samsung =
            Build.MANUFACTURER.equals("Samsung", true) ||
                Build.BRAND.equals("Samsung", true)
        if (!samsung) {
            return false
        }
        val blankDevice = "".equals(Build.DEVICE, true)
        // Also requires API level 27 (O_MR1) or later on top of the maker and codename matches, so
        // older releases return false.
        return blankDevice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
    }

    @JvmStatic
    fun isOnePlusBlankDevice(): Boolean {
        val onePlus =
            Build.MANUFACTURER.equals("OnePlus", true) ||
                Build.BRAND.equals("OnePlus", true)
        if (!onePlus) {
            return false
        }
        return "".equals(Build.DEVICE, true)
    }

    @JvmStatic
    fun isOnePlus6Device(): Boolean {
        val onePlus =
            Build.MANUFACTURER.equals("OnePlus", true) ||
                Build.BRAND.equals("OnePlus", true)
        if (!onePlus) {
            return false
        }
        return "OnePlus6".equals(Build.DEVICE, true)
    }

    @JvmStatic
    fun isSamsungModelMatch(): Boolean {
        val samsung =
            Build.MANUFACTURER.equals("Samsung", true) ||
                Build.BRAND.equals("Samsung", true)
        if (!samsung) {
            return false
        }
        val deviceMatch = "".equals(Build.DEVICE, true)
        // Uppercases the model with Locale.ROOT so the result does not depend on the device
        // language. Both the codename and this model containment must match.
        return deviceMatch && Build.MODEL.uppercase(Locale.ROOT).contains("", false)
    }

    @JvmStatic
    fun isSamsungBlankDeviceSdk27Copy(): Boolean {
        val samsung =
            Build.MANUFACTURER.equals("Samsung", true) ||
                Build.BRAND.equals("Samsung", true)
        if (!samsung) {
            return false
        }
        val deviceMatch = "".equals(Build.DEVICE, true)
        return deviceMatch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
    }

    /** Returns [color] with its L* replaced by [l]; extreme values yield a gray directly. */
    @JvmStatic
    fun labToColor(l: Float, color: Long): Long {
        val d = l.toDouble()
        // Outside the range 0.0001 to 99.9999 the result is a neutral gray built from L* alone,
        // and the hue of color is ignored. Inside the range, the a* and b* of color are kept.
        if ((d < 0.0001) or (d > 99.9999)) {
            val fy = (l + 16f) / 116f
            val cube = fy * fy * fy
            // Turns L* into relative luminance Y in 0–1, using the linear segment below the
            // 0.008856 cube threshold. For l = 0, fy = 16/116 and the linear branch gives Y = 0;
            // for l = 100, fy = 1 and Y = 1.
            val y = ((if (cube > 0.008856452f) cube else (116f * fy - 16f) / 903.2963f) * 100f / 100f).toDouble()
            // Applies the sRGB transfer curve and scales to 0–255. Y = 0 gives channel 0, and Y =
            // 1 gives 1.055 − 0.055 = 1, i.e. 255; coerceIn keeps rounding inside the byte range.
            val channel = (if (y <= 0.0031308) y * 12.92 else y.pow(0.4166666666666667) * 1.055 - 0.055) * 255.0
            val component = channel.roundToInt().coerceIn(0, 255)
            return Color(component, component, component).value.toLong()
        }
        // Reads the incoming Long as a packed Compose Color value. In the CieLab space its green
        // and blue components hold a* and b*.
        val lab = Color(color.toULong()).convert(ColorSpaces.CieLab)
        return Color(l, lab.green, lab.blue, 1f, ColorSpaces.CieLab).convert(ColorSpaces.Srgb).value.toLong()
    }

    @JvmStatic
    fun channelToLuminance(channel: Int): Float {
        // Linearizes one 0–255 sRGB channel and scales it to 0–100. Example: 128 gives 0.502,
        // which is above 0.04045, so ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216, returned as about
        // 21.6. Channels of 10 or less fall at or below 0.04045 and use the linear segment.
        val normalized = channel / 255.0f
        val linear = if (normalized <= 0.04045f) {
            normalized / 12.92f
        } else {
            ((normalized + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
        }
        return linear * 100.0f
    }

    @JvmStatic
    fun labLuminanceToArgb(l: Float): Int {
        // These literals are opaque black (0xFF000000) and opaque white (0xFFFFFFFF) as ARGB ints.
        // They are returned without conversion for L* below 1 or above 99.
        if (l < 1.0f) return -16777216
        if (l > 99.0f) return -1
        val fY = (l + 16.0f) / 116.0f
        // Above L* 8 the cube of fY gives Y directly; at or below it, the linear segment l /
        // 903.2963 is used.
        val yr = if (l > 8.0f) fY * fY * fY else l / 903.2963f
        // With a* = b* = 0 the X and Z terms share fY, so xr and zr2 come from the same formula
        // and the result is a neutral gray. Example for L* = 50: fY ≈ 0.569 and each relative
        // value ≈ 0.184, giving X ≈ 17.5, Y ≈ 18.4 and Z ≈ 20.1 after white-point scaling.
        val zr = fY * fY * fY
        val xr = if (zr > 0.008856452f) zr else (fY * 116.0f - 16.0f) / 903.2963f
        val zr2 = if (zr > 0.008856452f) zr else (fY * 116.0f - 16.0f) / 903.2963f
        val x = xr * whitePointD65[0]
        val y = yr * whitePointD65[1]
        val z = zr2 * whitePointD65[2]
        // ColorUtils.XYZToColor expects XYZ on the 0–100 scale, which the white-point
        // multiplication provides.
        return ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())
    }

    @JvmStatic
    fun logMapPerformanceKey(
        tag: String,
        skipped: Boolean,
        reason: Enum<*>?,
        featuresKey: String,
        sourceKey: String,
        cachedSourceKey: String?
    ) {
        // A featuresKey of "0", or one with no colon after its first character, is logged
        // unchanged. The whole key is also kept when the text after the first colon is 80
        // characters or shorter. Longer keys shrink to the prefix, the first five comma-separated
        // ids and the hashCode of the full id list, so log lines stay bounded while different
        // lists still differ.
        val summarizedKey = if (featuresKey != "0") {
            val idx = featuresKey.indexOf(':')
            if (idx > 0) {
                val size = featuresKey.substring(idx + 1)
                if (size.length <= 80) {
                    featuresKey
                } else {
                    val prefix = featuresKey.substring(0, idx)
                    val ids = size.split(',')
                    val head = ids.take(5).joinToString(",")
                    val hash = size.hashCode()
                    "size=" + prefix +
                        " head=" + head +
                        " hash=" + hash
                }
            } else {
                featuresKey
            }
        } else {
            featuresKey
        }

        if (skipped) {
            val msg =
                tag +
                    " canSkip=true featuresKey=" +
                    summarizedKey
            // Each tag keeps its own last skip message and last rebuild message in BitmapUtils.
            // Any tag other than "points" or "lines" shares the polygon slots.
            val prev =
                when (tag) {
                    "points" -> BitmapUtils.lastPointsSkipLog
                    "lines" -> BitmapUtils.lastLinesSkipLog
                    else -> BitmapUtils.lastPolygonsSkipLog
                }
            // An identical skip message is dropped, so repeated passes with the same features log
            // only once.
            if (msg == prev) return
            when (tag) {
                "points" -> {
                    BitmapUtils.lastPointsSkipLog = msg
                    // Clearing the rebuild slot makes the next rebuild message log even if it
                    // equals the one before this skip.
                    BitmapUtils.lastPointsRebuildLog = null
                }
                "lines" -> {
                    BitmapUtils.lastLinesSkipLog = msg
                    BitmapUtils.lastLinesRebuildLog = null
                }
                else -> {
                    BitmapUtils.lastPolygonsSkipLog = msg
                    BitmapUtils.lastPolygonsRebuildLog = null
                }
            }
            FileLogger.debug(msg, "MapPerf")
            return
        }

        // A rebuild clears the skip slot, so the next skip is logged again.
        when (tag) {
            "points" -> BitmapUtils.lastPointsSkipLog = null
            "lines" -> BitmapUtils.lastLinesSkipLog = null
            else -> BitmapUtils.lastPolygonsSkipLog = null
        }

        // A null reason becomes the text "null" through Kotlin's nullable toString.
        val reasonStr = reason.toString()
        var detailStr = ""
        // For a generation-key mismatch, each token of sourceKey is paired with the cached token
        // that has the same text before '='. Only keys present in both with a different full token
        // are listed, so added or removed keys never appear in genDiff.
        if (reason?.name == "GENERATION_KEY_MISMATCH" && cachedSourceKey != null) {
            val prevMap =
                cachedSourceKey
                    .split(*charArrayOf())
                    .associateBy { it.substringBefore('=') }
            val curMap =
                sourceKey
                    .split(*charArrayOf())
                    .mapNotNull { token ->
                        val key = token.substringBefore('=')
                        val prevToken = prevMap[key]
                        if (prevToken != null && prevToken != token) token else null
                    }
            if (curMap.isNotEmpty()) {
                detailStr = ", genDiff=" + curMap.joinToString(",")
            }
        }
        val msg =
            tag +
                " canSkip=false reason=" + reasonStr +
                " featuresKey=" + summarizedKey +
                detailStr
        val prev =
            when (tag) {
                "points" -> BitmapUtils.lastPointsRebuildLog
                "lines" -> BitmapUtils.lastLinesRebuildLog
                else -> BitmapUtils.lastPolygonsRebuildLog
            }
        // Rebuild messages use the same deduplication as skips, keyed on the full message
        // including reason and genDiff.
        if (msg == prev) return
        when (tag) {
            "points" -> BitmapUtils.lastPointsRebuildLog = msg
            "lines" -> BitmapUtils.lastLinesRebuildLog = msg
            else -> BitmapUtils.lastPolygonsRebuildLog = msg
        }
        FileLogger.debug(msg, "MapPerf")
    }

    // library copy cut: camerax output-size quirk check (isNearWhiteSquare)

    @JvmStatic
    fun collectCanalNodes(
        out: ArrayList<SurveyCanalChoice>,
        nodes: List<SurveyCanalNode>,
        ancestorNames: List<String>,
        parentPath: String
    ) {
        // Walks the tree depth-first and adds each node before its children. A node's depth is the
        // number of ancestor names passed in, and its path appends "/" plus its id to the
        // parent's. Its label joins the ancestors plus the node itself, dropping the first entry.
        // Example with ancestorNames ["Root"] and parentPath "": node A (id 3) gives depth 1, path
        // "/3", label "A"; its child B (id 7) gives depth 2, path "/3/7", label "A / B".
        for (node in nodes) {
            val nextAncestors = ancestorNames + node.name
            val path = parentPath + "/" + node.id
            out +=
                SurveyCanalChoice(
                    ancestorNames.size,
                    path,
                    node.name,
                    nextAncestors.drop(1).joinToString(" / ")
                )
            // Null children are treated as an empty list. Recursion depth equals tree depth.
            collectCanalNodes(out, node.children ?: emptyList(), nextAncestors, path)
        }
    }

    // library copy cut: appcompat TextViewCompat action-mode wrapper

    // library copy cut: material3 dynamicLightColorScheme (buildDynamicColorScheme)

    /** Unions the selected polygons into [keepId] and deletes the other selected polygons. */
    @JvmStatic
    suspend fun unionSelectedFeatures(
        ids: List<Long>,
        keepId: Long,
        polygonFeatures: List<GeoFeature>,
        updateGeometry: suspend (Long, String) -> Unit,
        deleteFeature: suspend (Long) -> Unit
    ) {
        // Ids with no matching polygon are dropped silently. A duplicated id yields the same
        // feature twice, which counts toward the minimum of two.
        val selected = ids.mapNotNull { id -> polygonFeatures.firstOrNull { it.id == id } }
        if (selected.size < 2) {
            throw IllegalStateException("\u8bf7\u9009\u62e9\u81f3\u5c112\u4e2a\u9762")
        }
        val geometries = selected.map {
            // Any geometry that fails to parse aborts the whole merge before anything is written.
            parseGeometry(it.geometryJson) ?: throw IllegalStateException("")
        }
        val merged = UnaryUnionOp.union(geometries)!!
        val json = merged.toGeoJson() ?: throw IllegalStateException("")
        // Writes the merged geometry to keepId before any deletion, so a failure in updateGeometry
        // leaves every feature in place. keepId itself need not be among the matched features.
        updateGeometry(keepId, json)
        // Deletes every id in ids except keepId, including ids that matched no polygon.
        for (id in ids.filter { it != keepId }) {
            deleteFeature(id)
        }
    }

    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
        // Treats element as a one-element context: removing its own key leaves the empty context,
        // and any other key leaves it unchanged.
        return if (element.key == key) EmptyCoroutineContext else element
    }

    @JvmStatic
    fun aspectRatio(first: Int, second: Int): Float {
        // Divides the short side by the long side, so the result lies in 0–1 whatever the argument
        // order; e.g. 1920 and 1080 give 0.5625. A long side below 1 is replaced by 1 to avoid
        // dividing by zero, so (0, 0) returns 0.
        val shortSide = min(first, second).toFloat()
        val longSide = max(first, second).toFloat()
        return shortSide / (if (longSide < 1.0f) 1.0f else longSide)
    }

    // library copy cut: kotlin CoroutineContext.plus (plusElement)

    /** Rotates a texture matrix by [degrees] around the texture center. */
    @JvmStatic
    fun rotateTextureMatrix(matrix: FloatArray, degrees: Float) {
        // Matrix calls post-multiply, so texture coordinates are first shifted by −0.5 to center
        // on the origin, rotated about the z axis, then shifted back. The net effect is a rotation
        // about (0.5, 0.5), applied to the matrix in place.
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
        Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
    }

    /** Mirrors a texture matrix vertically. */
    @JvmStatic
    fun flipTextureMatrixVertically(matrix: FloatArray) {
        // Uses the same translate, transform, translate pattern about v = 0.5, mapping each v to 1
        // − v and leaving u unchanged.
        Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
        Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
        Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
    }

    @JvmStatic
    fun onCoroutineSuspended(frame: Continuation<*>) {
        // Intentionally does nothing.
    }

    @JvmStatic
    fun resolveSelectedFeature(
        selectedPoint: GeoFeature?,
        selectedLine: GeoFeature?,
        selectedPolygon: GeoFeature?,
        selectedPointId: Long?,
        selectedLineId: Long?,
        selectedPolygonId: Long?,
        pointFeatures: List<GeoFeature>,
        lineFeatures: List<GeoFeature>,
        polygonFeatures: List<GeoFeature>
    ): SelectedFeature? {
        // Ids take priority over the held objects and are checked in point, line, polygon order;
        // the first type whose id resolves wins.
        if (selectedPointId != null) {
            val found = findSelectedFeature(selectedPointId, GeoDataType.POINT, pointFeatures, selectedPoint)
            if (found != null) {
                return found
            }
        }
        if (selectedLineId != null) {
            val found = findSelectedFeature(selectedLineId, GeoDataType.LINE, lineFeatures, selectedLine)
            if (found != null) {
                return found
            }
        }
        if (selectedPolygonId != null) {
            val found = findSelectedFeature(selectedPolygonId, GeoDataType.POLYGON, polygonFeatures, selectedPolygon)
            if (found != null) {
                return found
            }
        }
        // When no id resolves, the held selections are used in the same order without any id
        // check.
        if (selectedPoint != null) {
            return SelectedFeature(
                selectedPoint.id, GeoDataType.POINT, selectedPoint,
                isFeatureGeometryEditable(selectedPoint.extraJson)
            )
        }
        if (selectedLine != null) {
            return SelectedFeature(
                selectedLine.id, GeoDataType.LINE, selectedLine,
                isFeatureGeometryEditable(selectedLine.extraJson)
            )
        }
        if (selectedPolygon != null) {
            return SelectedFeature(
                selectedPolygon.id, GeoDataType.POLYGON, selectedPolygon,
                isFeatureGeometryEditable(selectedPolygon.extraJson)
            )
        }
        return null
    }

    @JvmStatic
    fun findSelectedFeature(
        id: Long,
        type: GeoDataType,
        features: List<GeoFeature>,
        fallback: GeoFeature?
    ): SelectedFeature? {
        // The current feature list wins over fallback, so a copy found in the list is preferred.
        // fallback is used only when its id equals id, and null is returned when neither holds it.
        val feature = features.firstOrNull { it.id == id }
            ?: fallback?.takeIf { it.id == id }
            ?: return null
        return SelectedFeature(id, type, feature, isFeatureGeometryEditable(feature.extraJson))
    }

    // library copy cut: appcompat TextViewCompat.setFirstBaselineToTopHeight

    @JvmStatic
    fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
        // Negative heights throw IllegalArgumentException.
        if (height < 0) {
            throw IllegalArgumentException()
        }
        val fontMetrics = view.paint.fontMetricsInt
        // bottom is the distance below the baseline to the last line's edge. It uses the
        // font-padding bottom when includeFontPadding is set and the descent otherwise.
        val bottom = if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
        // Sets the bottom padding so the distance from the last baseline to the bottom equals
        // height; e.g. descent 12 and height 40 give padding 28. When height does not exceed
        // |bottom|, the padding is left as it is.
        if (height > abs(bottom)) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
        }
    }

    @JvmStatic
    @Composable
    fun AppUpdateDialog(
        update: VersionCheckData,
        isDownloading: Boolean,
        downloadProgress: Float?,
        errorMessage: String?,
        onStartDownload: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // This version code is compared against the server's minimum supported version below.
        val currentVersionCode = 10037
        val minSupportVersion = update.minSupportVersion
        // The update is forced unless updateType is 0 and either no minimum is given or 10037
        // meets it. Example: updateType 0 with minSupportVersion 10040 is forced, since 10037 <
        // 10040. Any nonzero updateType is always forced.
        val forceUpdate =
            !(update.updateType == 0 && (minSupportVersion == null || currentVersionCode >= minSupportVersion))
        val title = (update.updateTitle?.takeIf { !it.isBlank() } ?: "") +
            " (" + update.versionName + ")"
        // Blank or missing content falls back to a fixed message. The version name, code and
        // download URL are always appended after it.
        val content = update.updateContent?.trim() ?: ""
        val builder = StringBuilder()
        if (!content.isBlank()) {
            builder.append(content)
        } else {
            builder.append("\u68c0\u6d4b\u5230\u65b0\u7248\u672c\u53ef\u7528")
        }
        val message = builder.append("").append(update.versionName).append(" (code=")
            .append(update.versionCode).append("")
            .append(update.downloadUrl).toString()
        // An error message replaces the hint entirely, making it null. Otherwise the hint depends
        // on whether a download is running.
        val hint = if (errorMessage == null) {
            if (isDownloading) {
                "\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0\u5305\u2026"
            } else {
                "\u70b9\u51fb\u300c\u7acb\u5373\u66f4\u65b0\u300d\u5c06\u5728\u6b64\u7a97\u53e3\u663e\u793a\u4e0b\u8f7d\u8fdb\u5ea6\uff0c\u5b8c\u6210\u540e\u4f1a\u63d0\u793a\u5b89\u88c5\u3002"
            }
        } else {
            null
        }
        // Remembered on its three inputs, so the lambda is rebuilt only when they change. Outside
        // taps and back presses are ignored while the update is forced or downloading.
        val onDismissRequest = remember(isDownloading, forceUpdate, onDismiss) {
            { if (!forceUpdate && !isDownloading) onDismiss() }
        }
        // Both buttons are disabled during a download, and the dismiss button is left out entirely
        // for forced updates.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { TextButton(onStartDownload, enabled = !isDownloading, content = composableCast(ButtonLabel(isDownloading, 0))) },
            dismissButton = { if (!forceUpdate) TextButton(onDismiss, enabled = !isDownloading, content = composableCast(ButtonLabelLambda.appUpdateDialogLambda1)) },
            title = composableCast(ComposeTextLambda(title, 0)),
            text = composableCast(UpdateDialogContent(message, hint, errorMessage, isDownloading, downloadProgress))
        )
    }

    // ShareFriendPickerDialog cut: another version's friends dialog; nothing calls it and its list body (FriendPickerContent) is in no file

    // library copy cut: component registry host (createComponentHost)

    // library copy cut: kotlin Regex findNext (findMatch)

    /** Restores the stroke and fill colors of every polygon overlay from its feature style. */
    @JvmStatic
    fun updatePolygonColors(
        beforeUpdate: () -> Unit,
        selectedPolygonIds: MutableList<Long>,
        polygonOverlaysById: Map<Long, List<Polygon>>,
        polygonFeatures: List<GeoFeature>,
        defaultColor: Int,
        afterUpdate: () -> Unit
    ) {
        // beforeUpdate runs first and afterUpdate last, bracketing the selection clear and the
        // recoloring.
        beforeUpdate()
        // Clearing the selection list means every polygon gets its unselected style afterwards.
        selectedPolygonIds.clear()
        for ((id, overlays) in polygonOverlaysById) {
            val feature = polygonFeatures.firstOrNull { it.id == id }
            // Overlays whose id has no feature in polygonFeatures get defaultColor as stroke and a
            // fill derived from it with no extra data. Features without overlays are not touched.
            val strokeColor = if (feature != null) {
                parseColorOr(defaultColor, feature.extraJson)
            } else {
                defaultColor
            }
            val fillColor = fillColorWithAlpha(strokeColor, feature?.extraJson)
            for (polygon in overlays) {
                polygon.outlinePaint.color = strokeColor
                polygon.fillPaint.color = fillColor
            }
        }
        afterUpdate()
    }

    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        // A null closeable is ignored. With no pending cause, exceptions from close propagate.
        // With a cause, they are attached to it as suppressed, so the caller still sees the
        // original failure.
        if (closeable != null) {
            if (cause == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    // library copy cut: material3 date input format (parseDateInputFormat)

    // comparatorFor cut: a sort-mode comparator nothing calls, whose comparator classes are in no file

    // library copy cut: compose lazy-layout key index (findIndexByKey)

    @JvmStatic
    fun <R> foldElement(
        element: CoroutineContext.Element,
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R {
        // For a single element, folding applies operation once to initial and element.
        return operation(initial, element)
    }

    // findByCode cut: lookup in a coded-entry table that no file declares; nothing calls it

    @JvmStatic
    fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        // Returns element only when its key matches and null otherwise, as a one-element context
        // would.
        if (element.key == key) {
            return element
        }
        return null
    }

    // library copy cut: TypeToken raw class (rawClassOf)

    /** Maps a primitive class to its boxed counterpart; other classes are returned as they are. */
    @JvmStatic
    fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
        val type: Class<*> = kClass.java
        // Primitive classes, including void, are swapped for their wrapper classes by type name.
        // Non-primitive classes, wrappers included, come back unchanged.
        if (type.isPrimitive) {
            when (type.name) {
                "double" -> return java.lang.Double::class.java
                "int" -> return java.lang.Integer::class.java
                "byte" -> return java.lang.Byte::class.java
                "char" -> return java.lang.Character::class.java
                "long" -> return java.lang.Long::class.java
                "void" -> return java.lang.Void::class.java
                "boolean" -> return java.lang.Boolean::class.java
                "float" -> return java.lang.Float::class.java
                "short" -> return java.lang.Short::class.java
            }
        }
        return type
    }

    // library copy cut: appcompat TextViewCompat.getTextMetricsParams

    // library copy cut: lifecycle viewModelScope (viewModelScopeOf)

    // camera2 interop unwrap (a library copy) handed to Camera2CameraInfo.from, the one type its callers ask for
    @JvmStatic
    @OptIn(ExperimentalCamera2Interop::class)
    fun unwrapAs(target: Any, type: Any?): Any? = Camera2CameraInfo.from(target as CameraInfo)
}
