// kotlin.jvm.internal.Intrinsics (invented name)
package unnamed

object Checks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
    @JvmStatic fun checkParamNotNull(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
}
