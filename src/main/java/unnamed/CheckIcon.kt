/*
 * Builds a 24 by 24 dp vector icon from one closed path filled with solid black and no stroke. It
 * keeps the result in cachedIcon, so the check getter builds the ImageVector only while the cache
 * is null and returns that same instance afterwards.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * "Filled.Check" vector icon, built on first access and cached afterwards.
 */
 object CheckIcon {
	
	var cachedIcon: ImageVector? = null

	val check: ImageVector
		get(){
			// Reading the var once into a local lets the null check smart-cast it.
			val yy = cachedIcon
			if (yy != null) {
				 return yy
			}
			 val they = ImageVector.Builder(
				name = "Filled.Check",
				defaultWidth = 24.0f.dp,
				defaultHeight = 24.0f.dp,
				viewportWidth = 24.0f,
				viewportHeight = 24.0f
			).apply {
				val bigseekbar = DefaultFillType
				val ic_480px = androidx.compose.ui.graphics.SolidColor(Color.Black)
				val buttCap = StrokeCap.Butt
				val bevelJoin = StrokeJoin.Bevel
				val argbColor = PathBuilders.startPath(9.0f, 16.17f, 4.83f, 12.0f)
				argbColor.lineToRelative(-1.42f, 1.41f)
				argbColor.lineTo(9.0f, 19.0f)
				argbColor.lineTo(21.0f, 7.0f)
				argbColor.lineToRelative(-1.41f, -1.41f)
				argbColor.close()
				// The stroke is null, so the cap, join, width and miter values passed here have no
				// visible effect.
				addPath(
					pathData = argbColor.nodes,
					pathFillType = bigseekbar,
					fill = ic_480px,
					fillAlpha = 1.0f,
					stroke = null,
					strokeAlpha = 1.0f,
					strokeLineWidth = 1.0f,
					strokeLineCap = buttCap,
					strokeLineJoin = bevelJoin,
					strokeLineMiter = 1.0f
				)
			}.build()
			cachedIcon = they
			return they
		}
}
