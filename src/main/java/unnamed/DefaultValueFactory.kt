/*
 * Produces default values on demand from one Function0 class: the kind fixed at construction picks
 * a branch of invoke, and the companion keeps one shared instance per kind. Callers can pass these
 * instances wherever a no-argument factory is expected. Some branches build a new object on every
 * call, such as random IDs, new states, new holders and a started snapshot observer. Others return
 * the same constant or shared default each time, and the lifecycle-owner branch throws instead of
 * returning.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.unit.dp
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * The arity is only passed to the Lambda base; every companion instance uses 0, which matches the
 * no-argument invoke.
 */
class DefaultValueFactory(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity),
    Function0<Any?> {
    /**
     * Dispatch on kind has no validation: any kind outside 0 to 28 falls to the last branch, so a
     * mistyped kind yields a snapshot observer instead of failing.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 19 differ in type: 0 returns the random UUID as a String, 19 returns the
        // UUID object itself.
        0 -> UUID.randomUUID().toString()
        1 -> ColorSchemeLocal.buildColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15)
        2 -> true
        // Kinds 3 and 4 return a new state object per call, so two callers never share one.
        3 -> mutableStateOf("")
        4 -> mutableStateOf(false)
        5 -> 0f
        6 -> 0f
        7 -> 0f
        8 -> 0f
        9 -> true
        10 -> true
        11 -> DatabaseCloseOperationKt.DEFAULT
        12 -> true
        13 -> 48f.dp
        14 -> null
        // Throws IllegalStateException with this message on every call, so nothing that invokes
        // this factory gets a value back.
        15 -> error("CompositionLocal LocalLifecycleOwner not present")
        16 -> null
        17 -> null
        18 -> false
        19 -> UUID.randomUUID()
        20 -> StateStore()
        21 -> ConfigHolder()
        22 -> false
        23 -> DebugRippleThemeKt.DEFAULT
        24 -> null
        25 -> SourceHolder()
        26 -> 0f.dp
        27 -> TextStyleDefaults.INSTANCE
        28 -> DefaultColors.DEFAULT
        else -> SnapshotStateObserver(CallbackDispatch.ON_CHANGED_EXECUTOR as (() -> Unit) -> Unit).apply { start() }
    }

    /**
     * The field names are labels only; several of them, such as the TRUE, FALSE and NULL series,
     * give identical results under different kinds.
     */
    companion object {
        @JvmField val RANDOM_ID_STRING = DefaultValueFactory(0, 0)
        @JvmField val DEFAULT_COLOR_SCHEME = DefaultValueFactory(0, 1)
        @JvmField val TRUE_VALUE = DefaultValueFactory(0, 2)
        @JvmField val EMPTY_TEXT_STATE = DefaultValueFactory(0, 3)
        @JvmField val FALSE_STATE = DefaultValueFactory(0, 4)
        /**
         * Kinds 5 to 8 all return 0f; MixedLambdaDispatch uses these four as the value and maximum
         * lambdas of its scroll axis ranges.
         */
        @JvmField val HORIZONTAL_SCROLL_VALUE = DefaultValueFactory(0, 5)
        @JvmField val HORIZONTAL_SCROLL_MAX = DefaultValueFactory(0, 6)
        @JvmField val VERTICAL_SCROLL_VALUE = DefaultValueFactory(0, 7)
        @JvmField val VERTICAL_SCROLL_MAX = DefaultValueFactory(0, 8)
        @JvmField val TRUE_VALUE_SECOND = DefaultValueFactory(0, 9)
        @JvmField val TRUE_VALUE_THIRD = DefaultValueFactory(0, 10)
        @JvmField val DATABASE_CLOSE_DEFAULT = DefaultValueFactory(0, 11)
        @JvmField val TRUE_VALUE_FOURTH = DefaultValueFactory(0, 12)
        @JvmField val SIZE_48_DP = DefaultValueFactory(0, 13)
        @JvmField val NULL_VALUE = DefaultValueFactory(0, 14)
        @JvmField val MISSING_LIFECYCLE_OWNER = DefaultValueFactory(0, 15)
        @JvmField val NULL_VALUE_SECOND = DefaultValueFactory(0, 16)
        @JvmField val NULL_VALUE_THIRD = DefaultValueFactory(0, 17)
        @JvmField val FALSE_VALUE = DefaultValueFactory(0, 18)
        @JvmField val RANDOM_UUID = DefaultValueFactory(0, 19)
        @JvmField val NEW_STATE_STORE = DefaultValueFactory(0, 20)
        @JvmField val NEW_CONFIG_HOLDER = DefaultValueFactory(0, 21)
        @JvmField val FALSE_VALUE_SECOND = DefaultValueFactory(0, 22)
        @JvmField val DEBUG_RIPPLE_THEME = DefaultValueFactory(0, 23)
        @JvmField val NULL_VALUE_FOURTH = DefaultValueFactory(0, 24)
        @JvmField val NEW_SOURCE_HOLDER = DefaultValueFactory(0, 25)
        @JvmField val ZERO_DP = DefaultValueFactory(0, 26)
        @JvmField val TEXT_STYLE_DEFAULTS = DefaultValueFactory(0, 27)
        @JvmField val DEFAULT_COLORS = DefaultValueFactory(0, 28)
        /**
         * Kind 29 reaches the else branch: each call builds a SnapshotStateObserver and starts it,
         * so it is already observing when returned and stays registered until someone stops it.
         */
        @JvmField val NEW_SNAPSHOT_OBSERVER = DefaultValueFactory(0, 29)
    }
}
