/*
 * Builds a 24 by 24 dp vector icon from a single PathBuilder holding four closed subpaths, all
 * drawn by one addPath call with solid black fill and no stroke. The result is cached in
 * cachedIcon, so later reads of rotateRight return the same ImageVector without rebuilding.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * "Filled.RotateRight" vector icon, built on first access and cached afterwards.
 */
 object RotateRightIcon {
	var cachedIcon: ImageVector? = null

	val rotateRight: ImageVector
		get(){
			val current = cachedIcon
			if (current != null) {
				 return current
			}
			 val they = ImageVector.Builder(
				name = "Filled.RotateRight",
				defaultWidth = 24.0f.dp,
				defaultHeight = 24.0f.dp,
				viewportWidth = 24.0f,
				viewportHeight = 24.0f
			).apply {
				val bigseekbar = DefaultFillType
				val ic_480px = androidx.compose.ui.graphics.SolidColor(Color.Black)
				val buttCap = StrokeCap.Butt
				val bevelJoin = StrokeJoin.Bevel
				val mergeSurveyLambda = PathBuilder()
				// The first subpath mixes absolute and relative commands. For example,
				// verticalLineToRelative(3.07) starting at (11, 1) ends at (11, 4.07).
				mergeSurveyLambda.moveTo(15.55f, 5.55f)
				mergeSurveyLambda.lineTo(11.0f, 1.0f)
				mergeSurveyLambda.verticalLineToRelative(3.07f)
				mergeSurveyLambda.curveTo(7.06f, 4.56f, 4.0f, 7.92f, 4.0f, 12.0f)
				// A reflective curve mirrors the previous curve's second control point, (4, 7.92),
				// about the current point, (4, 12), so its first control point is (4, 16.08).
				mergeSurveyLambda.reflectiveCurveToRelative(3.05f, 7.44f, 7.0f, 7.93f)
				mergeSurveyLambda.verticalLineToRelative(-2.02f)
				mergeSurveyLambda.curveToRelative(-2.84f, -0.48f, -5.0f, -2.94f, -5.0f, -5.91f)
				mergeSurveyLambda.reflectiveCurveToRelative(2.16f, -5.43f, 5.0f, -5.91f)
				mergeSurveyLambda.lineTo(11.0f, 10.0f)
				mergeSurveyLambda.lineToRelative(4.55f, -4.45f)
				mergeSurveyLambda.close()
				// Each later moveTo starts a separate subpath that ends in close(). All of them
				// share the fill and fill type given to addPath.
				mergeSurveyLambda.moveTo(19.93f, 11.0f)
				mergeSurveyLambda.curveToRelative(-0.17f, -1.39f, -0.72f, -2.73f, -1.62f, -3.89f)
				mergeSurveyLambda.lineToRelative(-1.42f, 1.42f)
				mergeSurveyLambda.curveToRelative(0.54f, 0.75f, 0.88f, 1.6f, 1.02f, 2.47f)
				// Traced from (19.93, 11), the curve ends at (18.31, 7.11), the line at (16.89,
				// 8.53) and the next curve at (17.91, 11). This step adds 2.02 to x, landing back
				// on (19.93, 11).
				mergeSurveyLambda.horizontalLineToRelative(2.02f)
				mergeSurveyLambda.close()
				mergeSurveyLambda.moveTo(13.0f, 17.9f)
				mergeSurveyLambda.verticalLineToRelative(2.02f)
				mergeSurveyLambda.curveToRelative(1.39f, -0.17f, 2.74f, -0.71f, 3.9f, -1.61f)
				mergeSurveyLambda.lineToRelative(-1.44f, -1.44f)
				mergeSurveyLambda.curveToRelative(-0.75f, 0.54f, -1.59f, 0.89f, -2.46f, 1.03f)
				mergeSurveyLambda.close()
				mergeSurveyLambda.moveTo(16.89f, 15.48f)
				mergeSurveyLambda.lineToRelative(1.42f, 1.41f)
				mergeSurveyLambda.curveToRelative(0.9f, -1.16f, 1.45f, -2.5f, 1.62f, -3.89f)
				mergeSurveyLambda.horizontalLineToRelative(-2.02f)
				mergeSurveyLambda.curveToRelative(-0.14f, 0.87f, -0.48f, 1.72f, -1.02f, 2.48f)
				mergeSurveyLambda.close()
				addPath(
					pathData = mergeSurveyLambda.nodes,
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
			// The cache is written only after build() returns, so a build that throws leaves
			// cachedIcon null and the next read builds again.
			cachedIcon = they
			return they
		}
}
