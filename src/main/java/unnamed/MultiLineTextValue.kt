package unnamed

/** A textarea field's value. */
data class MultiLineTextValue(@JvmField val value: String) : FieldValue
