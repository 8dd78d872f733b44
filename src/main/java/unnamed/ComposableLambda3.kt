/*
 * Supplies small pieces of Compose content, each a text label or an icon, through one class whose
 * constructor argument picks what invoke emits. The companion object creates one shared instance
 * for each variant from 0 to 25, and these instances can be passed wherever a ComposableFunction2
 * is expected. Every invoke call follows the same steps: cast the two untyped arguments, decide
 * whether the group can be skipped, open a trace section if tracing is active, emit the content,
 * close the trace section and return Unit. Apart from the variant, the only state is the share
 * icon vector, which variant 14 builds once and keeps in ShareIcon.cached.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * Shared composable lambdas taking (Composer, changed flags); [variant] selects the content drawn.
 */
class ComposableLambda3(@JvmField val variant: Int) : ComposableFunction2 {

  /**
   * Takes the composer and the changed flags as Any? because ComposableFunction2 is untyped, and
   * every branch returns Unit. The variant never changes after construction, so a given instance
   * always draws the same content.
   */
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    // Variants 0 to 25 each have their own branch. Any other value, such as 26 or -1, goes to the
    // else branch at the end instead of failing.
    when (variant) {
      0 -> {
        // Throws ClassCastException if the first argument is not a Composer. No branch checks the
        // argument before the cast.
        val composer = composerArg as Composer
        // Accepts any Number and truncates it with toInt. A null or non-numeric argument makes the
        // cast throw before any content is emitted.
        val changed = (changedArg as Number).toInt()
        // Skips only when the low two bits equal 2 and the composer reports that it is skipping.
        // For changed = 6, 6 and 3 is 2, so the body may be skipped. For changed = 1 or 0 the
        // result is 1 or 0, and the content is always emitted.
        if ((changed and 3) == 2 && composer.skipping) {
          // Keeps this group's earlier content instead of emitting it again. On this path neither
          // trace call runs, and the text call does not run either.
          composer.skipToGroupEnd()
        } else {
          // Opens a trace section only while a trace is being recorded. It passes the changed
          // value together with this branch's own fixed key and description string.
          if (isTraceInProgress()) {
            traceEventStart(-755168463, changed, -1,
                "com.example.surveymap.ui.map.components.ComposableSingletons\$SaveFeatureDialogKt.lambda-4.<anonymous> (SaveFeatureDialog.kt:40)")
          }
          // Emits the label. The string literal is the only argument that differs between text
          // branches; the numbers after composer are the same in every text call except the else
          // branch.
          TextComposables.text("\u63cf\u8ff0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
              131070)
          // Closes the section opened above. It has to come after the content call so the section
          // covers the emission.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        // Both the skip path and the emit path end here, because the interface's result type is
        // Any? and needs a value.
        return Unit
      }
      // Runs the same skip check and trace pair as variant 0 but calls neither the text function
      // nor the icon function between them, so it emits no visible content.
      1 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-1109034893, changed, -1,
                "com.example.surveymap.ui.friends.dialog.ComposableSingletons\$ShareFriendPickerDialogKt.lambda-1.<anonymous> (ShareFriendPickerDialog.kt:85)")
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      // Works like variant 0 with a different literal. Each branch repeats its own full call, so
      // editing one branch's arguments never changes another branch.
      2 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-985194369, changed, -1,
                "com.example.surveymap.ui.friends.dialog.ComposableSingletons\$ShareFriendPickerDialogKt.lambda-3.<anonymous> (ShareFriendPickerDialog.kt:39)")
          }
          TextComposables.text("\u641c\u7d22\u6635\u79f0\u6216\u624b\u673a\u53f7", null, 0L, 0L, null, 0L, null, 0L, 0,
              false, 0, 0, null, composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      3 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(1053643537, changed, -1,
                "com.example.surveymap.ui.settings.ComposableSingletons\$SurveyProjectSettingsKt.lambda-1.<anonymous> (SurveyProjectSettings.kt:62)")
          }
          // Another single text call. Only the literal separates this branch from variants 0, 2
          // and 4.
          TextComposables.text("\u672a\u9009\u62e9\u9879\u76ee", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
              composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      4 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(2040169182, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$SurveyProjectUiKt.lambda-3.<anonymous> (SurveyProjectUi.kt:44)")
          }
          TextComposables.text("\u9009\u62e9\u6240\u5728\u6e20\u9053", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
              null, composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      5 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-161251475, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$SurveyProjectUiKt.lambda-4.<anonymous> (SurveyProjectUi.kt:46)")
          }
          TextComposables.text("\u641c\u7d22\u6e20\u9053\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
              null, composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      6 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(1140556482, changed, -1,
                "com.example.surveymap.ui.task.ComposableSingletons\$SurveyTasksScreenKt.lambda-1.<anonymous> (SurveyTasksScreen.kt:92)")
          }
          // Draws the automirrored back arrow, which flips in right-to-left layouts, and passes
          // the literal as its content description. Variants 8 and 20 make this exact call again,
          // so all three must be edited together to keep them alike.
          IconComposables.icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      7 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-2044721138, changed, -1,
                "com.example.surveymap.ui.mark.lstm.ComposableSingletons\$TemplateLstmUiKt.lambda-3.<anonymous> (TemplateLstmUi.kt:200)")
          }
          TextComposables.text("\u6a21\u677f id \u5df2\u5b58\u5728", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
              null, composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      8 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(1683204100, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-1.<anonymous> (TemplateScreens.kt:109)")
          }
          IconComposables.icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      9 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-279264206, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-10.<anonymous> (TemplateScreens.kt:505)")
          }
          // Draws the Edit icon with a content description. Variant 24 makes the identical call.
          IconComposables.icon(Icons.Filled.Edit, "\u7f16\u8f91", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      10 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-638993253, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-11.<anonymous> (TemplateScreens.kt:508)")
          }
          // Draws the Delete icon. Variants 18 and 25 repeat this call, each in its own branch.
          IconComposables.icon(Icons.Filled.Delete, "\u5220\u9664", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      11 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(1694347436, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-12.<anonymous> (TemplateScreens.kt:512)")
          }
          // Draws the MoreVert icon with its own content description. No other branch draws this
          // icon.
          IconComposables.icon(Icons.Filled.MoreVert, "\u66f4\u591a", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      12 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(1360397263, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-13.<anonymous> (TemplateScreens.kt:517)")
          }
          TextComposables.text("\u5bfc\u51fa", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
              131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      13 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-803708410, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-14.<anonymous> (TemplateScreens.kt:526)")
          }
          TextComposables.text("\u5206\u4eab", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
              131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      14 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-982459191, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-15.<anonymous> (TemplateScreens.kt:528)")
          }
          // Builds the "Filled.Share" icon on first use and caches it.
          var icon: ImageVector? = ShareIcon.cached
          // Only the first call that finds the cache empty builds the path. Every later call
          // reuses the stored vector, so edits to the path below take effect only while the cache
          // is still null.
          if (icon == null) {
            // Width and height are 24 dp and the viewport is 24 by 24 units, so one path unit maps
            // to one dp. Setting autoMirror to false keeps the shape unflipped in right-to-left
            // layouts.
            val builder = ImageVector.Builder("Filled.Share", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f,
                autoMirror = false)
            val defaultFillType = DefaultFillType
            // The path is filled with solid black at full alpha and has no stroke. As a result,
            // the butt cap, bevel join, line width and miter values passed to addPath have no
            // visible effect.
            val color = SolidColor(Color.Black)
            val buttCap = StrokeCap.Butt
            val bevelJoin = StrokeJoin.Bevel
            // The path starts at the absolute point (18, 16.08) of the viewport.
            val pathBuilder = PathBuilders.startAt(18.0f, 16.08f)
            // Relative commands offset from the current point. This curve ends at (18 - 1.96,
            // 16.08 + 0.77) = (16.04, 16.85), and the absolute lineTo then draws to (8.91, 12.7).
            pathBuilder.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
            pathBuilder.lineTo(8.91f, 12.7f)
            pathBuilder.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
            // Uses the previous curve's second control point, mirrored through the current point,
            // as its first control point, so the join stays smooth. From (9.0, 12.0) it ends at
            // (8.91, 11.3).
            pathBuilder.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
            // Goes from (8.91, 11.3) to (15.96, 7.19). The next curve then reaches (18.0, 8.0).
            pathBuilder.lineToRelative(7.05f, -4.11f)
            pathBuilder.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
            // This curve and the two reflective ones after it visit (21, 5), then (18, 2), then
            // (15, 5). Together they trace a radius-3 outline around (18, 5).
            pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
            pathBuilder.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
            pathBuilder.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
            pathBuilder.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
            // From (15.09, 5.7), which the previous curve reaches, this absolute line draws to
            // (8.04, 9.81). The absolute curve after it ends at (6, 9).
            pathBuilder.lineTo(8.04f, 9.81f)
            pathBuilder.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
            // Together with the next reflective curve, goes from (6, 9) through (3, 12) to (6,
            // 15), outlining the left side around (6, 12).
            pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
            pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
            // Ends at (8.04, 14.19). The next relative line adds (7.12, 4.16) and reaches (15.16,
            // 18.35).
            pathBuilder.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
            pathBuilder.lineToRelative(7.12f, 4.16f)
            pathBuilder.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
            // After the previous curve the point is (15.08, 19.0). This curve reaches (18.0,
            // 21.92), the next one reaches (20.92, 19.0), and the reflective curve returns to
            // (18.0, 16.08).
            pathBuilder.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
            pathBuilder.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
            pathBuilder.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
            // The last curve already lands on the start point (18, 16.08), so closing the subpath
            // adds no visible segment.
            pathBuilder.close()
            // Adds one path built from the recorded nodes, with an empty name and the default fill
            // type, and build then finishes the vector.
            icon = builder.addPath(
                pathData = pathBuilder.nodes,
                pathFillType = defaultFillType,
                name = "",
                fill = color,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = buttCap,
                strokeLineJoin = bevelJoin,
                strokeLineMiter = 1.0f,
            ).build()
            // Stores the finished vector, so the null check above fails on every later call and
            // the path is not built again.
            ShareIcon.cached = icon
            icon!!
          }
          // Passes null as the content description, while every other icon branch passes a
          // literal.
          IconComposables.icon(icon, null, null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      15 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-180916484, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-20.<anonymous> (TemplateScreens.kt:683)")
          }
          // Single text call. Variants 15, 16 and 17 differ only in their literals.
          TextComposables.text("\u8bf7\u9009\u62e9", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
              0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      16 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-706269917, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-23.<anonymous> (TemplateScreens.kt:746)")
          }
          TextComposables.text("\u5b57\u6bb5\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
              composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      17 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-1035769736, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-26.<anonymous> (TemplateScreens.kt:809)")
          }
          TextComposables.text("\u9009\u9879\u7ba1\u7406", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
              composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      18 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-498862242, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-27.<anonymous> (TemplateScreens.kt:819)")
          }
          // Draws the Delete icon with the same literal as variants 10 and 25.
          IconComposables.icon(Icons.Filled.Delete, "\u5220\u9664", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      19 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(459583464, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-28.<anonymous> (TemplateScreens.kt:827)")
          }
          // Text call with its own literal. Nothing else in this branch differs from variant 16.
          TextComposables.text("\u65b0\u589e\u9009\u9879", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
              composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      20 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-1397862484, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-3.<anonymous> (TemplateScreens.kt:275)")
          }
          // Draws the same back arrow as variants 6 and 8.
          IconComposables.icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      21 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-1214299999, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-31.<anonymous> (TemplateScreens.kt:849)")
          }
          TextComposables.text("\u4f20\u611f\u5668\u9009\u62e9", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
              composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      22 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-2103352342, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-5.<anonymous> (TemplateScreens.kt:327)")
          }
          // Text call for variant 22. Variant 23 below has the same structure with a different
          // literal.
          TextComposables.text("\u6a21\u677f\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
              composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      23 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(247473505, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-6.<anonymous> (TemplateScreens.kt:334)")
          }
          TextComposables.text("\u6a21\u677f\u8bf4\u660e", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
              composer, 6, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      24 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(1561030144, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-7.<anonymous> (TemplateScreens.kt:360)")
          }
          // Draws the same Edit icon as variant 9.
          IconComposables.icon(Icons.Filled.Edit, "\u7f16\u8f91", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      25 -> {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(607093175, changed, -1,
                "com.example.surveymap.ui.mark.ComposableSingletons\$TemplateScreensKt.lambda-8.<anonymous> (TemplateScreens.kt:365)")
          }
          // Draws the same Delete icon as variants 10 and 18.
          IconComposables.icon(Icons.Filled.Delete, "\u5220\u9664", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
      else -> {
        // Reached by any variant outside 0 to 25. It keeps the same cast, skip and trace steps as
        // the numbered branches.
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-2115052789, changed, -1,
                "com.example.surveymap.ui.map.components.MultiSelectDeleteDialog.<anonymous> (MultiSelectUi.kt:124)")
          }
          // Passes 0 where every other text call passes 6 in the same argument position. Apart
          // from that, the call matches the other text branches.
          TextComposables.text("\u786e\u8ba4\u5220\u9664", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
              composer, 0, 0, 131070)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        return Unit
      }
    }
  }

  companion object {
    @JvmField val DESCRIPTION_LABEL = ComposableLambda3(0)
    /**
     * Variant 1 emits no text or icon, whatever this field's name suggests.
     */
    @JvmField val SHARE_PICKER_EMPTY = ComposableLambda3(1)
    @JvmField val SEARCH_NICKNAME_OR_PHONE_PLACEHOLDER = ComposableLambda3(2)
    @JvmField val NO_PROJECT_SELECTED_LABEL = ComposableLambda3(3)
    @JvmField val SELECT_CHANNEL_LABEL = ComposableLambda3(4)
    @JvmField val SEARCH_CHANNEL_PLACEHOLDER = ComposableLambda3(5)
    @JvmField val TASKS_BACK_ICON = ComposableLambda3(6)
    @JvmField val TEMPLATE_ID_EXISTS_LABEL = ComposableLambda3(7)
    @JvmField val TEMPLATES_BACK_ICON = ComposableLambda3(8)
    @JvmField val TEMPLATE_LIST_EDIT_ICON = ComposableLambda3(9)
    @JvmField val TEMPLATE_LIST_DELETE_ICON = ComposableLambda3(10)
    @JvmField val TEMPLATE_LIST_MORE_ICON = ComposableLambda3(11)
    @JvmField val EXPORT_LABEL = ComposableLambda3(12)
    @JvmField val SHARE_LABEL = ComposableLambda3(13)
    /**
     * Variant 14 is the only branch that reads or writes ShareIcon.cached.
     */
    @JvmField val SHARE_ICON = ComposableLambda3(14)
    @JvmField val PLEASE_SELECT_LABEL = ComposableLambda3(15)
    @JvmField val FIELD_NAME_LABEL = ComposableLambda3(16)
    @JvmField val OPTION_MANAGEMENT_LABEL = ComposableLambda3(17)
    @JvmField val OPTION_DELETE_ICON = ComposableLambda3(18)
    @JvmField val ADD_OPTION_LABEL = ComposableLambda3(19)
    @JvmField val TEMPLATE_EDITOR_BACK_ICON = ComposableLambda3(20)
    @JvmField val SENSOR_SELECTION_LABEL = ComposableLambda3(21)
    @JvmField val TEMPLATE_NAME_LABEL = ComposableLambda3(22)
    @JvmField val TEMPLATE_DESCRIPTION_LABEL = ComposableLambda3(23)
    @JvmField val TEMPLATE_DETAIL_EDIT_ICON = ComposableLambda3(24)
    @JvmField val TEMPLATE_DETAIL_DELETE_ICON = ComposableLambda3(25)
  }
}
