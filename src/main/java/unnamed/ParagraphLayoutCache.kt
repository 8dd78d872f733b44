/*
 * Caches text measurement for one fixed string and style. resolveIntrinsics builds and reuses
 * ParagraphIntrinsics per layout direction, layoutParagraph turns them into a Paragraph under the
 * given constraints, and heightForWidth memoizes the resulting height for the last width.
 * setDensity must store a non-null density before any measuring, because resolveIntrinsics
 * dereferences it. Later changes to the packed density and font scale clear the cached state, so
 * the next call measures again.
 */
package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class ParagraphLayoutCache(
    private val text: String,
    private val textStyle: TextStyle,
    private val fontFamilyResolver: FontFamily.Resolver,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int
) {
    private var paragraph: Paragraph? = null
    private var fontResolverCache: TextLayoutCache? = null
    private var layoutValid: Boolean = false
    private var paragraphIntrinsics: ParagraphIntrinsics? = null
    private var lastLayoutDirection: LayoutDirection? = null
    private var density: Density? = null
    /**
     * Holds the density and font scale packed into one Long by FloatPairs.pack, so that a change
     * can be detected by comparing a single value.
     */
    private var lastDensity: Long = FloatPairs.UNSPECIFIED
    private var lastSize: IntSize = IntSize(0, 0)
    private var lastConstraints: Constraints = Constraints.fixed(0, 0)
    /**
     * A value of -1 marks the width and height memo as empty, which heightForWidth treats as a
     * cache miss.
     */
    private var lastWidth: Int = -1
    private var lastHeight: Int = -1


    /**
     * 计算指定宽度和布局方向下的段落高度。
     *
     * @param width 段落的宽度（像素）
     * @param layoutDirection 布局方向（LTR/RTL）
     * @return 符合约束条件的段落高度（像素）
     */
    fun heightForWidth(width: Int, layoutDirection: LayoutDirection): Int {
        if (width != lastWidth || lastWidth == -1) { // 缓存未命中时计算
            // The layout is given a width range of 0 to width and an unbounded height, so only the
            // width limits the result.
            val lastHeight = PixelMath.ceilToInt(
                layoutParagraph(
                    Constraints(0, width, 0, Int.MAX_VALUE), // 生成约束条件
                    layoutDirection
                ).height
            )
            lastWidth = width
            this@ParagraphLayoutCache.lastHeight = lastHeight

            return lastHeight
        }
        return this@ParagraphLayoutCache.lastHeight  // 返回缓存结果
    }

    /**
     * 根据布局约束和方向生成段落实例。
     *
     * @param constraints 布局约束条件，包含宽度和高度限制
     * @param layoutDirection 布局方向（从左到右或从右到左）
     * @return 符合约束条件的段落实例
     */
    fun layoutParagraph(
        constraints: Constraints,
        layoutDirection: LayoutDirection
    ): Paragraph {
        // 获取段落的内在尺寸信息
        val paragraphIntrinsics = resolveIntrinsics(layoutDirection)

        // 判断溢出方式是否为省略号
        val isOverflowEllipsis = overflow == TextOverflow.Ellipsis
        // 获取段落的最大内在宽度
        val maxIntrinsicWidth = paragraphIntrinsics.maxIntrinsicWidth

        // The width is bounded only when the text may wrap or ellipsize and the constraints have a
        // bounded max width; otherwise the paragraph is laid out as if infinitely wide.
        val maxWidth: Int = if ((softWrap || isOverflowEllipsis) && constraints.hasBoundedWidth) {
            constraints.maxWidth // 使用最大宽度约束
        } else {
            Int.MAX_VALUE // 使用无穷大宽度
        }

        // When the min width and the chosen max width differ, the width shrinks to fit the text's
        // max intrinsic width, clamped to that range: an intrinsic width of 150 with min 0 and max
        // 200 gives 150, and with max 100 gives 100.
        val maxWidth2 = if (constraints.minWidth != maxWidth) {
            MathUtils.clamp(PixelMath.ceilToInt(maxIntrinsicWidth), constraints.minWidth, maxWidth) // 计算实际布局使用的最大宽度
        } else {
            maxWidth
        }

        // 根据约束条件生成段落
        return Paragraph(
            paragraphIntrinsics,
            Constraints.fitPrioritizingWidth(0, maxWidth2, 0, constraints.maxHeight),
            if ((softWrap || !isOverflowEllipsis) && maxLines >= 1) {
                // maxLines is used only when wrapping is on or the overflow is not an ellipsis,
                // and only if it is at least 1.
                maxLines
            } else {
                1 // 不换行且使用省略号时只排一行
            },
            overflow == TextOverflow.Ellipsis // 是否使用省略号
        )
    }

    /**
     * The first call only records the density; later calls clear every cached layout value when
     * the density becomes null or its packed pair differs.
     */
    fun setDensity(density: Density?) {
        val oldDensity = this.density
        val newDensity = if (density != null) {
            FloatPairs.pack(density.density, density.fontScale)
        } else {
            FloatPairs.UNSPECIFIED
        }

        if (oldDensity == null) {
            this.density = density
            lastDensity = newDensity
            return
        }

        // Comparing packed values rather than Density objects means a different instance with the
        // same density and font scale keeps the cache.
        if (density == null || lastDensity != newDensity) {
            this.density = density
            lastDensity = newDensity
            paragraph = null
            paragraphIntrinsics = null
            lastLayoutDirection = null
            lastWidth = -1
            lastHeight = -1
            lastConstraints = Constraints.fixed(0, 0)
            lastSize = IntSize(0, 0)
            layoutValid = false
        }
    }


    /**
     * 解析段落布局的内在尺寸信息。
     *
     * @param layoutDirection 布局方向（左到右/右到左）
     * @return 包含段落内在尺寸信息的对象
     */
    fun resolveIntrinsics(layoutDirection: LayoutDirection): ParagraphIntrinsics {
        // 若布局方向改变或字体状态失效，重新计算段落内在尺寸
        val paragraphIntrinsics =
            this@ParagraphLayoutCache.paragraphIntrinsics
        if (paragraphIntrinsics == null ||
            layoutDirection != this.lastLayoutDirection ||
            paragraphIntrinsics.hasStaleResolvedFonts) {
            lastLayoutDirection = layoutDirection
            // The style is resolved against the requested direction, and density!! throws if no
            // density has been stored yet.
            ParagraphIntrinsics(
                text = text,
                style = textStyle.resolveDefaults(layoutDirection),
                density = density!!,
                fontFamilyResolver = fontFamilyResolver
            ).also {
                this@ParagraphLayoutCache.paragraphIntrinsics = it
                return it // 创建新的ParagraphIntrinsics
            }
        }
        return paragraphIntrinsics // 返回缓存
    }

    override fun toString(): String {
        val cacheSB = StringBuilder()
        cacheSB.append("ParagraphLayoutCache(")
        cacheSB.append("paragraph=")
        cacheSB.append(if (this.paragraph != null) "<paragraph>" else "null")
        cacheSB.append(", lastDensity=")
        // The high 32 bits of the packed value hold the density and the low 32 bits the font
        // scale, each read back as float bits.
        cacheSB.append(
            "InlineDensity(density=" + Float.fromBits((lastDensity shr 32).toInt()) +
                ", fontScale=" + Float.fromBits((lastDensity and 0xffffffffL).toInt()) + ")"
        )
        cacheSB.append(')')
        val sb = cacheSB.toString()
        return sb
    }
}
