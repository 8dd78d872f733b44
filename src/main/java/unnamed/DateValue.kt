package unnamed

/** A date field's value, as the text the date picker gives. */
data class DateValue(@JvmField val value: String) : FieldValue
