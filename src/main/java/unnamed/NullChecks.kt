// kotlin.jvm.internal.Intrinsics under an invented name
package unnamed

import kotlin.jvm.internal.Intrinsics

object NullChecks {
    @JvmStatic fun checkNotNull(v: Any?) = Intrinsics.checkNotNull(v)
    @JvmStatic fun checkNotNullParameter(v: Any?, name: String) = Intrinsics.checkNotNullParameter(v, name)
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = Intrinsics.areEqual(a, b)
}
