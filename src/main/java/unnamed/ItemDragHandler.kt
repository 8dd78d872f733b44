package unnamed

/** A custom template row's move handle: kind 0 moves it up, kind 1 down (the list's TemplateHeader does it). */
class ItemDragHandler(private val controller: TemplateHeader, private val template: BuiltinTemplate, private val kind: Int) : ActionHandler {
    override fun invoke(): Any {
        controller.onTemplateAction(template, kind)
        return Unit
    }
}
