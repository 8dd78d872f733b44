// kotlin.NoWhenBranchMatchedException under an invented name (the int argument is R8 residue)
package unnamed

class IllegalBranch(@Suppress("UNUSED_PARAMETER") unused: Int) : NoWhenBranchMatchedException()
