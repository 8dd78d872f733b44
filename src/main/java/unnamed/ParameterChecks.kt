// kotlin.jvm.internal.Intrinsics under an invented name
package unnamed

import kotlin.jvm.internal.Intrinsics

object ParameterChecks {
    @JvmStatic fun checkNotNullParameter(v: Any?, name: String) = Intrinsics.checkNotNullParameter(v, name)
}
