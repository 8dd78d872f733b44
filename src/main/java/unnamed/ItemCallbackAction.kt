package unnamed

/** The custom tab's button actions (LstmCustomTabActions): kind 0 imports, kind 1 exports all. */
class ItemCallbackAction(private val header: TemplateHeader, private val kind: Int) : () -> Any? {
    override fun invoke(): Any {
        if (kind == 0) header.onImport() else header.onExportAll()
        return Unit
    }
}
