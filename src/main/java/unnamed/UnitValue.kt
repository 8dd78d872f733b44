// kotlin.Unit.INSTANCE under an invented name
package unnamed

class UnitValue private constructor() {
    companion object {
        @JvmField val INSTANCE: Unit = Unit
        @JvmField val instance: Unit = Unit
    }
}
