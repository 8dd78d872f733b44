// kotlin.jvm.internal.Intrinsics under an invented name
package unnamed

import kotlin.jvm.internal.Intrinsics

object KotlinChecks {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = Intrinsics.areEqual(a, b)
}
