/*
 * Holds fixed composable lambdas as fields of one object, so that callers can pass the same lambda
 * instance as slot content on every composition instead of creating new ones. Most entries emit
 * one Text with a fixed string, and a few emit an Icon with a fixed vector, tint and accessibility
 * label. `lambda-4` is the only entry with state: it builds its vector on first use and keeps it
 * in ExitToAppIconHolder._exitToApp, which later compositions read back.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/**
 * Each val is initialized once when the object is first accessed, so every reference to a field
 * returns the same lambda object.
 */
internal object ComposableLambdaSingleton {
  public val `lambda-1`: @Composable () -> Unit = { Text(text = "\u66F4\u65B0\u5305\u5DF2\u4E0B\u8F7D") }

  public val `lambda-2`: @Composable () -> Unit = {
      Text(
          text = "\u68C0\u6D4B\u5230\u66F4\u65B0\u5305\u5DF2\u4E0B\u8F7D\u5B8C\u6210\uFF0C\u662F\u5426\u7ACB\u5373\u5B89\u88C5\uFF1F\n\n" + "\u5982\u679C\u7CFB\u7EDF\u63D0\u793A\u201C\u7981\u6B62\u5B89\u88C5\u672A\u77E5\u6765\u6E90\u5E94\u7528\u201D\uFF0C\u8BF7\u5148\u5728\u8BBE\u7F6E\u91CC\u5141\u8BB8\u672C\u5E94\u7528\u5B89\u88C5\u3002")
  }

  public val `lambda-3`: @Composable () -> Unit = { Text(text = "\u9000\u51FA\u767B\u5F55") }

  public val `lambda-4`: @Composable () -> Unit = {
      // Build the exit icon once and cache it for later compositions
      var cachedIcon: ImageVector? = ExitToAppIconHolder._exitToApp
      val exitIcon = when {
        // The builder runs only while the holder field is still null; once it is set, the else
        // branch returns the stored vector without parsing the path again.
        cachedIcon == null -> {
          // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so path
          // coordinates map one to one onto dp at default size; autoMirror flips the drawing in
          // right-to-left layouts.
          val builtIcon: ImageVector = ImageVector.Builder(
            name = "AutoMirrored.Filled.ExitToApp",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = true
          ).apply {
            // This is one filled path with no stroke, so the stroke width, cap, join and miter
            // values have no visible effect; NonZero decides which regions of the overlapping
            // subpaths count as inside.
            addPath(
              pathData = PathParser().parsePathString(
                pathData = "M10.09,15.59L11.5,17l5,-5 -5,-5 -1.41,1.41L12.67,11H3v2h9.67l-2.58,2.59zM19,3H5c-1.11,0,-2,0.9,-2,2v4h2V5h14v14H5v-4H3v4c0,1.1,0.89,2,2,2h14c1.1,0,2,-0.9,2,-2V5c0,-1.1,-0.9,-2,-2,-2z"
              ).toNodes(),
              pathFillType = PathFillType.NonZero,
              name = "",
              fill = SolidColor(value = Color(4278190080L)),
              fillAlpha = 1.0f,
              stroke = null,
              strokeAlpha = 1.0f,
              strokeLineWidth = 1.0f,
              strokeLineCap = StrokeCap.Butt,
              strokeLineJoin = StrokeJoin.Bevel,
              strokeLineMiter = 1.0f
            )
          }.build()
          // The vector is stored before it is returned, so the next composition finds a non-null
          // holder and skips the builder.
          ExitToAppIconHolder._exitToApp = builtIcon
          builtIcon
        }
        else -> cachedIcon
      }
      Icon(imageVector = exitIcon, contentDescription = "\u9000\u51FA\u767B\u5F55")
  }

  public val `lambda-5`: @Composable () -> Unit = { Text(text = "\u6536\u5230\u52D8\u6D4B\u4EFB\u52A1") }
  /** The name ComposableSingletons7 (AppNavGraph) reads it by. */
  @JvmField val surveyTaskReceivedText = `lambda-5`

  /**
   * Emits nothing, so it can fill a required composable slot while drawing no content.
   */
  public val `lambda-6`: @Composable () -> Unit = {
    
  }

  public val `lambda-7`: @Composable () -> Unit = { Text(text = "\u6587\u4EF6\u5939\u540D\u79F0") }

  public val `lambda-8`: @Composable () -> Unit = { Text(text = "\u8BF7\u5148\u9009\u62E9\u8981\u79FB\u52A8\u7684\u9879") }

  public val `lambda-9`: @Composable () -> Unit = { Text(text = "\u8BF7\u5728\u5217\u8868\u4E2D\u52FE\u9009\u8981\u79FB\u52A8\u7684\u8981\u7D20\u3002") }

  public val `lambda-10`: @Composable () -> Unit = { Text(text = "\u5220\u9664") }

  public val `lambda-11`: @Composable () -> Unit = { Text(text = "\u6B63\u5728\u5BFC\u5165") }

  public val `lambda-12`: @Composable () -> Unit = { Text(text = "\u7F16\u8F91\u6587\u4EF6\u5939") }

  /**
   * Uses the same escaped string as `lambda-7` but is a separate lambda instance.
   */
  public val `lambda-13`: @Composable () -> Unit = { Text(text = "\u6587\u4EF6\u5939\u540D\u79F0") }

  public val `lambda-14`: @Composable () -> Unit = { Text(text = "\u5220\u9664\u6587\u4EF6\u5939") }

  /**
   * The tint is a fixed ARGB Long, and contentDescription gives screen readers a label for the
   * icon.
   */
  public val `lambda-15`: @Composable () -> Unit = {
      Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "\u5206\u7EC4\u83DC\u5355", tint = Color(4284900966L))
  }

  public val `lambda-16`: @Composable () -> Unit = { Text(text = "\u65B0\u5EFA\u5B50\u6587\u4EF6\u5939") }

  public val `lambda-17`: @Composable () -> Unit = { Text(text = "\u79FB\u52A8\u6587\u4EF6\u5939") }

  public val `lambda-18`: @Composable () -> Unit = { Text(text = "\u6392\u5E8F") }

  public val `lambda-19`: @Composable () -> Unit = { Text(text = "\u7F16\u8F91") }

  public val `lambda-20`: @Composable () -> Unit = { Text(text = "\u5220\u9664") }

  public val `lambda-21`: @Composable () -> Unit = { Text(text = "\u7F16\u8F91") }

  public val `lambda-22`: @Composable () -> Unit = { Text(text = "\u79FB\u52A8") }

  /**
   * Same string as `lambda-10` and `lambda-20`, but an explicit color replaces the Text default.
   */
  public val `lambda-23`: @Composable () -> Unit = { Text(text = "\u5220\u9664", color = Color(4292030255L)) }

  /**
   * `lambda-24` and `lambda-25` pass the same tint value, so both icons draw in one color.
   */
  public val `lambda-24`: @Composable () -> Unit = {
      Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "\u8FD4\u56DE", tint = Color(4281545523L))
  }

  public val `lambda-25`: @Composable () -> Unit = {
      Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "\u66F4\u591A", tint = Color(4281545523L))
  }

  public val `lambda-26`: @Composable () -> Unit = { Text(text = "\u65B0\u5EFA\u6587\u4EF6\u5939") }

  public val `lambda-27`: @Composable () -> Unit = { Text(text = "\u79FB\u52A8\u9009\u4E2D\u9879") }

  public val `lambda-28`: @Composable () -> Unit = { Text(text = "\u5220\u9664\u9009\u4E2D\u9879") }

  public val `lambda-29`: @Composable () -> Unit = { Text(text = "\u5BFC\u5165\u6570\u636E") }

  public val `lambda-30`: @Composable () -> Unit = { Text(text = "\u624B\u673A\u53F7\u7801") }
}
