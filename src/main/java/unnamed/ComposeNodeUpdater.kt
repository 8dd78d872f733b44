/*
 * Writes two values of a layout node during composition, first its measure policy and then its
 * composition locals. It then returns the node's composite-key-hash setter, wrapped as a
 * PairCallback, for the caller to apply. Every alias from updateRow to setRowPolicyAndLocals, the
 * one-letter ones included, forwards its five arguments to setNode unchanged, so they differ only
 * in name. Beside them sit small string-joining helpers and hash steps of the form (acc + hash) *
 * m, whose Int arithmetic wraps on overflow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

// R8 outlines of Compose's inline Layout code: Updater.set-impl(measure policy), Updater.set-impl(composition
// locals), then ComposeUiNode.Companion.getSetCompositeKeyHash() (a Function2, as PairCallback); plus hashCode steps
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object ComposeNodeUpdater {
    /** An outlined StringBuilder concatenation of text, number, text, number, text. */
    @JvmStatic fun concatMixedBuilder(a: String, b: Int, c: String, d: Int, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)

    /** An outlined Toast.makeText(context, prefix + message, duration).show(). */
    @JvmStatic fun showToast(prefix: String, message: String?, context: android.content.Context, duration: Int) =
        android.widget.Toast.makeText(context, prefix + message, duration).show()

    /** R8 string-concatenation outline: prefix + timestamp. */
    @JvmStatic fun concatTimestamp(prefix: String, time: Long): String = prefix + time
    /**
     * Kotlin's nullable String plus writes a null operand as the text null. So concatTwo(null,
     * "x") returns "nullx" rather than throwing.
     */
    @JvmStatic fun concatTwo(a: String?, b: String?): String = a + b
    /**
     * Same null rule for three parts: concatThree("a", null, "c") gives "anullc".
     */
    @JvmStatic fun concatThree(a: String?, b: String?, c: String?): String = a + b + c
    /**
     * The two composers are used separately: c1 receives the measure policy and c2 the locals. The
     * key-hash setter is not invoked here but handed back to the caller.
     */
    @JvmStatic fun setNode(node: ComposeUiNode.Companion, c1: Composer, policy: MeasurePolicy, c2: Composer, locals: CompositionLocalMap): PairCallback {
        Updater.set_impl_2(c1, policy, node.SetMeasurePolicy)
        Updater.set_impl_2(c2, locals, node.SetResolvedCompositionLocals)
        // SetCompositeKeyHash is an extension function with a node receiver and an Int. Viewed as
        // a plain two-argument function, the receiver comes first, so p1 must be the node and p2
        // the hash.
        @Suppress("UNCHECKED_CAST") val setHash = node.SetCompositeKeyHash as (Any?, Any?) -> Any?
        return object : PairCallback { override fun invoke(p1: Any?, p2: Any?) = setHash(p1, p2) }
    }
    /**
     * updateRow and each alias below it return setNode's PairCallback. Row, column or box in a
     * name selects nothing different, since the layout behaviour comes only from the MeasurePolicy
     * passed as p.
     */
    @JvmStatic fun updateRow(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun update(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setPolicyAndLocals(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun updateRowNode(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun applyRowPolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun applyPolicyAndLocals(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setMeasurePolicyAndLocals(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun applyRow(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    /**
     * A column differs from a row here only through the policy the caller supplies, since the same
     * five arguments go to setNode.
     */
    @JvmStatic fun applyColumn(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun updateColumnNode(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun updateBoxNode(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setMeasurePolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun rowUpdater(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun applyMeasurePolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun applyBoxPolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun updateNodeWithLocals(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun updateNode(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setRowPolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setPolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setColumnPolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun buildRowUpdate(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun buildColumnUpdate(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun updateNodeWithRow(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun updateNodeWithColumn(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun updateLayout(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun updateColumn(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setup(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setNodeValues(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setAll(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun measureBlock(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun layoutBlock(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    /**
     * d is one more pass-through to setNode with its arguments unchanged.
     */
    @JvmStatic fun d(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun createUpdater(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun createSetBlock(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun columnUpdater(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun c(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun boxUpdater(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun applyColumnPolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    @JvmStatic fun setRowPolicyAndLocals(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) = setNode(n, c1, p, c2, l)
    /**
     * Int.hashCode() is the value itself, so this computes (acc + v) * m. Example: v = 5, acc =
     * 31, m = 31 gives 36 * 31 = 1116, and larger results wrap around in 32 bits.
     */
    @JvmStatic fun hashCombine(v: Int, acc: Int, m: Int) = (acc + v.hashCode()) * m
    /**
     * Long.hashCode() folds the two halves as (v xor (v ushr 32)).toInt(). Example: v = 4294967296
     * (1 shl 32) hashes to 1, so acc 0 and m 31 give 31.
     */
    @JvmStatic fun hashCombine(v: Long, acc: Int, m: Int) = (acc + v.hashCode()) * m
    /**
     * Same arithmetic as the Int hashCombine, under another name.
     */
    @JvmStatic fun combineHash(v: Int, acc: Int, m: Int) = (acc + v.hashCode()) * m
    /**
     * Same as the Long hashCombine. For example, -1L hashes to 0, since both of its halves are all
     * ones.
     */
    @JvmStatic fun hashCombineLong(v: Long, acc: Int, m: Int) = (acc + v.hashCode()) * m
}
