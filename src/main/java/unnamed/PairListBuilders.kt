// kotlin's `key to value` appended to a SpreadBuilder (a mapOf(...) argument list) under an R8 name
package unnamed

import kotlin.jvm.internal.SpreadBuilder

object PairListBuilders {
    @JvmStatic fun addEntry(key: Any?, value: Any?, builder: SpreadBuilder) = builder.add(key to value)
}
