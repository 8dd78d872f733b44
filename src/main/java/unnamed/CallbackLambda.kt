package unnamed

/** The template list's "no template" row (kind 9): a click hands null to the template-click callback. */
class CallbackLambda(private val callback: (Any?) -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = callback(null)
}
