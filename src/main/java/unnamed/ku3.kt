// kotlin.Unit.INSTANCE (obfuscated name)
package unnamed

class ku3 private constructor() {
    companion object {
        @JvmField val a: Unit = Unit
        @JvmField val INSTANCE: Unit = Unit
    }
}
