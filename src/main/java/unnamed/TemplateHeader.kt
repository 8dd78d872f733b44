package unnamed

/**
 * The template list's custom-template actions (LstmCustomTabActions, KmlExportTask's item handler,
 * the rows' move handles): import an .lstm file, export all custom templates, move a template
 * (action 0 up, 1 down).
 */
interface TemplateHeader {
    fun onImport()
    fun onExportAll()
    fun onTemplateAction(template: BuiltinTemplate, action: Int)
}
