package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

/**
 * Last map-performance log lines per layer (MapUiUtils.logMapPerformanceKey writes a line only when
 * it changes), and the selected-marker border.
 */
object BitmapUtils {
    /**
     * A copy of [drawable] with the dashed, rounded selection border of MarkerIcons.createPointIcon
     * drawn half of [padding] px inside its edges.
     */
    @JvmStatic fun applyBorder(drawable: BitmapDrawable, context: Context, padding: Int): BitmapDrawable {
        val bitmap = drawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#FFFF9800")
            style = Paint.Style.STROKE
            strokeWidth = 2.4f * density
            pathEffect = DashPathEffect(floatArrayOf(14f, 9f), 0f)
        }
        val inset = padding / 2f
        val radius = 8.5f * density
        Canvas(bitmap).drawRoundRect(RectF(inset, inset, bitmap.width - inset, bitmap.height - inset), radius, radius, paint)
        return BitmapDrawable(context.resources, bitmap)
    }

    /** kotlin buildList's builder and its build(), for the label lines. */
    @JvmStatic fun newListBuilder(): MutableList<String> = ArrayList()
    @JvmStatic fun buildList(lines: MutableList<String>): List<String> = lines
    @JvmField var lastPointsSkipLog: String? = null
    @JvmField var lastPointsRebuildLog: String? = null
    @JvmField var lastLinesSkipLog: String? = null
    @JvmField var lastLinesRebuildLog: String? = null
    @JvmField var lastPolygonsSkipLog: String? = null
    @JvmField var lastPolygonsRebuildLog: String? = null
}
