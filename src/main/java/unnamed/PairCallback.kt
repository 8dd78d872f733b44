// kotlin.jvm.functions.Function2 under an invented name; app classes implement it
package unnamed

interface PairCallback : n41
