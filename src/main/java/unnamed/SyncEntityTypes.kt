package unnamed

/** Entity types that belong to the signed-in user's social data and are cleared with the session. */
object SyncEntityTypes {
    val userScopedTypes = setOf("friend", "conversation", "message")
}
