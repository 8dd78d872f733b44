package unnamed

/** A choice whose value is handed to the select callback (ClosureSwitch kind 24). */
interface ChoiceItem {
    val value: Any?
}
