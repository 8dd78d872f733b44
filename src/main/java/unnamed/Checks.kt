// kotlin.jvm.internal.Intrinsics (invented name)
package unnamed

object Checks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
