package unnamed

// A section header's click: reports the flipped [expanded] flag to [onToggle].
class ExpandToggle(private val kind: Int, private val expanded: Boolean, private val onToggle: (Boolean) -> Any?) : i41 {
    override fun invoke(): Any? = onToggle(!expanded)
}
