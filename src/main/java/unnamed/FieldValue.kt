package unnamed

/** A value entered for a template field (TextValue, NumberValue, DateValue, BoolValue, ...). */
interface FieldValue
