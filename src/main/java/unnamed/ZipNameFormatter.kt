// The joinToString transform that names each charset tried, as an R8 singleton
package unnamed

import java.nio.charset.Charset

object ZipNameFormatter {
    @JvmField val transform: (Any?) -> CharSequence = { (it as Charset).name() }
}
