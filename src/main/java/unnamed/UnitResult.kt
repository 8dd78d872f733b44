// kotlin.Unit.INSTANCE under an invented name
package unnamed

class UnitResult private constructor() {
    companion object {
        @JvmField val INSTANCE: Unit = Unit
    }
}
