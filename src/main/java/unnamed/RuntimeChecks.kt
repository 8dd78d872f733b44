// kotlin.jvm.internal.Intrinsics under an invented name
package unnamed

import kotlin.jvm.internal.Intrinsics

object RuntimeChecks {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = Intrinsics.areEqual(a, b)
    @JvmStatic fun checkNotNullParameter(v: Any?, name: String) = Intrinsics.checkNotNullParameter(v, name)
    @JvmStatic fun checkParameterNotNull(v: Any?, name: String) = Intrinsics.checkNotNullParameter(v, name)
    @JvmStatic fun checkNotNullExpressionValue(v: Any?, expr: String) = Intrinsics.checkNotNullExpressionValue(v, expr)
    @JvmStatic fun checkNotNull(v: Any?) = Intrinsics.checkNotNull(v)
}
