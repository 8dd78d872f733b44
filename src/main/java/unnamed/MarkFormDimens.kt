package unnamed

/** The marking form's sizes in dp as the compiled Java composables read them (a Dp is a float there); chosen values, see MarkFormTokens. */
object MarkFormDimens {
    @JvmField val minHeight = 40f
    @JvmField val horizontalPadding = 12f
    @JvmField val verticalPadding = 8f
    @JvmField val sectionPadding = 12f
    @JvmField val sectionSpacing = 8f
}
