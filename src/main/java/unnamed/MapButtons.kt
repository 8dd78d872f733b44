/*
 * Draws round map overlay controls in Compose: a compass badge, a Canvas crosshair, a compact mode
 * button and a labelled top-bar action. Each function sets size, shape, colors and click handling,
 * then hands the inner visual part to a separate object invoked with the current composer. Clicks
 * go straight to the caller's onClick lambdas. Only the crosshair drawer is remembered across
 * recompositions.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
この関数は、地図上に配置される**コンパスインジケーター（クリック可能なコンポーネント）**を作成します。

以下の引数を受け取ります。
rotation: コンパスの回転角度（Float型）
onClick: コンパスがクリックされたときに実行される処理（ラムダ式）
modifier: コンポーネントに追加のスタイルやレイアウト調整を適用するためのmodifier（デフォルトは何も設定されていない状態）
*/
@Composable
fun CompassIndicator(
    rotation: Float, // コンパスの回転角度
    onClick: () -> Unit, // コンパスのクリック時に実行するラムダ
    modifier: Modifier = Modifier // 追加のスタイルを適用するためのmodifier
) {
    // The 0xCC alpha makes the background about 80% opaque black, so the map shows faintly through
    // the 34 dp circle.
    Surface(
        modifier = modifier.size(34.dp).clickable(onClick = onClick), // コンポーネントのサイズを34.dpに設定し、クリック可能にする
        shape = CircleShape,
        color = Color(0xCC000000), // 半透明の黒の背景色
        tonalElevation = 2.dp,
    ) {
        // コンパスの矢印を描画するためのコンポーネント
        CompassIndicatorComposable(rotation).invoke(currentComposer, 0)
    }
}

/*
十字の両端の空いた間隔（スペース）を調整
@param crossSize 十字自体の大きさ（具体的にはCanvasのサイズ）
@param strokeWidth 線の太さ
 */
@Composable
@JvmName("CrosshairIcon")
fun CrosshairIcon(
    modifier: Modifier = Modifier,
    crosshairColor: Color = Color(0xFF62E0FF),
    crossSize: Dp = 20.dp,
    strokeWidth: Dp = 3.5.dp,
    crosshairMode: Boolean = false,
    gap: Dp = 1.75.dp,
) {
    // The drawer is rebuilt only when stroke width, mode, gap or color change. crossSize is not a
    // key because it only sizes the Canvas, so going from 20 dp to 24 dp reuses the same drawer.
    val drawer =
        remember(strokeWidth, crosshairMode, gap, crosshairColor) {
            CursorDrawer(strokeWidth, crosshairMode, gap, crosshairColor)
        }
    Canvas(modifier = modifier.size(crossSize), onDraw = drawer)
}

/**
 * The enabled flag changes only colors and border width and is not passed to Button, so onClick
 * still fires when it is false.
 */
@Composable
@JvmName("DrawModeQuickButton")
fun DrawModeQuickButton(
    label: String,
    icon: ImageVector,
    accent: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(32.dp),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor =
                    if (enabled) {
                        // The enabled fill is the accent at 42% alpha, keeping its hue while
                        // staying see-through, and the full accent draws the 2 dp border.
                        accent.copy(alpha = 0.42f)
                    } else {
                        // The disabled fill is black at 0x66 alpha, about 40% opaque, with a
                        // thinner 1 dp white border at 40% alpha.
                        Color(0x66000000)
                    },
                contentColor = Color.White,
            ),
        border =
            BorderStroke(
                width = if (enabled) 2.dp else 1.dp,
                color = if (enabled) accent else Color.White.copy(alpha = 0.4f)
            )
    ) {
        // The accent reaches the content as its packed Color value converted to Long.
        DrawModeQuickButtonContent(icon, label, accent.value.toLong()).invoke(this, currentComposer, 0)
    }
}

@Composable
fun TopActionItem(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    // A fixed 48 dp column centres the 30 dp icon above its label, so neighbouring items line up
    // evenly.
    Column(
        modifier = Modifier.width(48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(30.dp),
        ) {
            TopActionItemContent(icon, label).invoke(currentComposer, 0)
        }

        // The label reuses the icon's onClick, so tapping either the text or the icon runs the
        // same action.
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            color = Color.White,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}
