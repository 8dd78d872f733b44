// kotlin.jvm.internal.Intrinsics and kotlin.ranges (R8 merged them under this invented name)
package unnamed

import kotlin.jvm.internal.Intrinsics

object MapUtilsKt {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = Intrinsics.areEqual(a, b)
    @JvmStatic fun checkNotNullParameter(v: Any?, name: String) = Intrinsics.checkNotNullParameter(v, name)
    @JvmStatic fun checkNotNullMessage(v: Any?, expr: String) = Intrinsics.checkNotNullExpressionValue(v, expr)
    @JvmStatic fun checkNotNullExpressionValue(v: Any?, expr: String) = Intrinsics.checkNotNullExpressionValue(v, expr)
    @JvmStatic fun requireNonNull(v: Any?) = Intrinsics.checkNotNull(v)
    @JvmStatic fun requireNonNullMessage(v: Any?, msg: Any?): Any? = java.util.Objects.requireNonNull(v, msg.toString())
    @JvmStatic fun checkNotNull(v: Any?) = Intrinsics.checkNotNull(v)
    @JvmStatic fun checkNotNull(v: Any?, msg: String) = Intrinsics.checkNotNull(v, msg)
    @JvmStatic fun throwLateinitError(name: String) = Intrinsics.throwUninitializedPropertyAccessException(name)
    @JvmStatic fun coerceInInt(v: Int, min: Int, max: Int) = v.coerceIn(min, max)
    @JvmStatic fun coerceInLong(v: Long, min: Long, max: Long) = v.coerceIn(min, max)
    @JvmStatic fun coerceIn(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    @JvmStatic fun coerceInFloat(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    @JvmStatic fun coerceInDouble(v: Double, min: Double, max: Double) = v.coerceIn(min, max)
    @JvmStatic fun rangeUntil(from: Int, to: Int): IntRange = from until to
}
