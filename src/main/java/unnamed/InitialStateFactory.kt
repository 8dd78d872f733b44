/*
 * Returns a fresh initial value chosen by index. Indexes 0 to 19 give state holders with fixed
 * starting values, 20 gives the result of a(), and 21 to 25 give objects from RetrofitClient. Any
 * other index gives a set of bit positions read from a system property. The GestureConfig
 * constructor ignores its argument and selects that last branch through index 26.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import java.util.BitSet
import kotlinx.coroutines.channels.a

/**
 * Supplies initial values (state holders, network clients, a set of bit indexes)
 * selected by [index].
 */
public class InitialStateFactory : NodeFactory<Any?> {
    @JvmField
    val index: Int

    public constructor(index: Int) { this.index = index }

    public constructor(st: GestureConfig) { index = 26 }

    public override fun invoke(): Any? = when (index) {
        0 -> mutableStateOf(false)
        1 -> mutableStateOf<Any?>(null)
        2 -> mutableStateOf(false)
        3 -> mutableStateOf("15")
        4 -> mutableStateOf(false)
        5 -> mutableStateOf(false)
        6 -> mutableStateOf(false)
        7 -> mutableStateOf(MapSource.TIANDITU_IMAGE)
        8 -> mutableStateOf(false)
        9 -> mutableStateOf(false)
        10 -> mutableStateOf(false)
        11 -> mutableStateOf(false)
        12 -> mutableStateOf("")
        13 -> mutableStateOf(0.0)
        14 -> mutableStateOf(0.0)
        15 -> mutableStateOf("")
        16 -> mutableStateOf(false)
        17 -> mutableStateOf(false)
        18 -> mutableStateOf(RenderMode.NONE)
        19 -> mutableStateOf<Any?>(null)
        20 -> a()
        21 -> RetrofitClient.obtainBaseOkHttpClient()
        22 -> RetrofitClient.obtainRefreshRetrofit()
        23 -> RetrofitClient.obtainRefreshApiService()
        24 -> RetrofitClient.obtainRetrofit()
        25 -> RetrofitClient.obtainApiService()
        else -> {
            var aliasList = ""
            try {
                // Reflection calls SystemProperties.get with an empty default; any failure,
                // including a missing class, leaves aliasList empty.
                val systemProperties = Class.forName("android.os.SystemProperties")
                aliasList = systemProperties.getMethod("get", String::class.java, String::class.java)
                    .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "") as String
            } catch (e: Exception) {
                // Property not readable: keep the empty list.
            }
            // Leading comma-separated longs, up to the first entry that does not parse.
            val words = buildList {
                // An empty list splits into one empty part whose parse fails at once, so words
                // stays empty; "5,x,7" keeps only 5.
                for (part in aliasList.split(',')) {
                    try {
                        add(part.toLong())
                    } catch (e: NumberFormatException) {
                        break
                    }
                }
            }
            // BitSet.valueOf maps word k to bits 64k to 64k+63, lowest bit first, so words [5]
            // sets bits 0 and 2 and the result is {0, 2}.
            val bits = BitSet.valueOf(words.toLongArray())
            val size = bits.size()
            if (size != 0) {
                // Indexes of all set bits.
                buildSet(size) {
                    var i = 0
                    // The walk tests bit 0 directly because it starts there; after that nextSetBit
                    // returns -1 when no bit is left, which ends the loop.
                    while (i >= 0) {
                        if (bits.get(i)) {
                            add(i)
                        }
                        if (i == Int.MAX_VALUE) {
                            break
                        }
                        i = bits.nextSetBit(i + 1)
                    }
                }
            } else {
                emptySet<Int>()
            }
        }
    }
}
