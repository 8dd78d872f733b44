package unnamed

/** A marking screen's submit step; the task point tap and the capture branches run it as callback(false, false) before they navigate on. */
class SubmitAction(@JvmField val callback: suspend (Boolean, Boolean) -> Any?)
