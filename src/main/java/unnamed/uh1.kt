// kotlin.jvm.internal.Intrinsics, kotlin.ranges and CharsKt.checkRadix (R8-merged, obfuscated name)
package unnamed

import kotlin.jvm.internal.Intrinsics

object uh1 {
    @JvmStatic fun r(v: Any?, name: String) = Intrinsics.checkNotNullParameter(v, name)
    @JvmStatic fun j(a: Any?, b: Any?): Boolean = Intrinsics.areEqual(a, b)
    @JvmStatic fun q(v: Any?, expr: String) = Intrinsics.checkNotNullExpressionValue(v, expr)
    @JvmStatic fun X(name: String) = Intrinsics.throwUninitializedPropertyAccessException(name)
    @JvmStatic fun o(v: Any?) = Intrinsics.checkNotNull(v)
    @JvmStatic fun x(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    @JvmStatic fun t(radix: Int): Int = radix.also { require(it in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $it was not in valid range" } }
    @JvmStatic fun a0(from: Int, to: Int): IntRange = from until to
}
