package unnamed

/** A menu entry whose id is handed to the pick callback (ClosureSwitch kind 13, NamedAction). */
interface ActionItem {
    val id: Any?
}
