/*
 * Describes a text field to accessibility and automation services by setting semantics properties
 * and registering action callbacks on a SemanticsPropertyReceiver. Plain properties come straight
 * from the constructor values. Each action is wrapped in a small callback object that is given the
 * controller, selection manager or value it needs. Editing actions are registered only when the
 * field is enabled and not read-only, and copy and cut further need a non-empty selection in a
 * non-password field.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.copyText
import androidx.compose.ui.semantics.cutText
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.getTextLayoutResult
import androidx.compose.ui.semantics.insertTextAtCursor
import androidx.compose.ui.semantics.isEditable
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onImeAction
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.password
import androidx.compose.ui.semantics.pasteText
import androidx.compose.ui.semantics.setSelection
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.semantics.textSelectionRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText

/**
 * TextField的语义配置对象，用于Accessibility和Automation服务
 *
 * 该类作用于SemanticsPropertyReceiver，为输入框提供完整的语义描述，包括：
 * - 可编辑文本内容（EditableText）
 * - 文本选择范围（TextSelectionRange）
 * - 控件状态（Disabled/Password/ReadOnly）
 * - 输入法操作（ImeAction）
 * - 交互动作（OnClick/CopyText/CutText/PasteText/SetText/SetSelection）
 *
 * @param transformedText 渲染后的文本（包含VisualTransformation）
 * @param textFieldValue 原始文本值和选择范围
 * @param enabled 是否启用
 * @param isPassword 是否为密码输入
 * @param readOnly 是否只读
 * @param imeOptions 输入法选项
 * @param textLayoutState 文本布局状态
 * @param visualText 可视转换映射
 * @param manager 选择管理器
 * @param focusRequester 焦点请求器
 */
class TextFieldSemantics(
    val transformedText: TransformedText,
    val textFieldValue: TextFieldValue,
    val enabled: Boolean,
    val isPassword: Boolean,
    val readOnly: Boolean,
    val imeOptions: ImeOptions,
    val textLayoutState: TextFieldController,
    val visualText: OffsetMapping,
    val manager: FieldSelectionManager,
    val focusRequester: FocusRequester,
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * The editable text is the transformed text, but the selection range comes from the
     * untransformed value. Its offsets therefore refer to the original text, not the displayed
     * one.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // 设置可编辑文本内容
        semanticsPropertyReceiver.editableText = transformedText.text

        // 设置文本选择范围
        semanticsPropertyReceiver.textSelectionRange = textFieldValue.selection

        // 配置禁用状态
        if (!enabled) {
            semanticsPropertyReceiver.disabled()
        }

        // 配置密码输入框标识
        if (isPassword) {
            semanticsPropertyReceiver.password()
        }

        // 配置可编辑状态（启用且非只读才可编辑）
        semanticsPropertyReceiver.isEditable = enabled && !readOnly

        // 配置TextLayoutResult
        semanticsPropertyReceiver.getTextLayoutResult(
            action = LayoutResultAction(textLayoutState, 2)
        )

        // 配置SetText动作（仅当可编辑时）
        if (enabled && !readOnly) {
            // A field that is enabled but read-only registers neither setText nor
            // insertTextAtCursor. The selection, IME, click and long-click actions below are still
            // registered for it.
            semanticsPropertyReceiver.setText(
                action = SetTextAction(5, textLayoutState, semanticsPropertyReceiver)
            )
            // The insert action also receives readOnly and enabled, even though it is only
            // registered when both allow editing.
            semanticsPropertyReceiver.insertTextAtCursor(
                action = InsertTextAction(
                    readOnly,
                    enabled,
                    textLayoutState,
                    semanticsPropertyReceiver,
                    textFieldValue
                )
            )
        }

        // 配置SetSelection动作
        semanticsPropertyReceiver.setSelection(
            action = SetSelectionAction(
                visualText,
                enabled,
                textFieldValue,
                manager,
                textLayoutState
            )
        )

        // 配置ImeAction动作
        semanticsPropertyReceiver.onImeAction(
            imeOptions.imeAction,
            action = ImeActionCallback(3, textLayoutState, imeOptions)
        )

        // 配置OnClick动作
        semanticsPropertyReceiver.onClick(
            action = FieldClickAction(textLayoutState, focusRequester, readOnly)
        )

        // 配置OnLongClick动作
        semanticsPropertyReceiver.onLongClick(action = SelectionMenuAction(manager, 1))

        // Copy needs a non-collapsed selection in a non-password field. A selection from 2 to 5
        // enables it, a caret at 3 to 3 does not, and a password field never offers it.
        if (!textFieldValue.selection.collapsed && !isPassword) {
            // 配置CopyText动作
            semanticsPropertyReceiver.copyText(
                action = SelectionMenuAction(
                    manager,
                    2
                )
            )

            // Cut also requires an editable field, so a read-only field with a selection offers
            // copy only.
            if (enabled && !readOnly) {
                semanticsPropertyReceiver.cutText(
                    action = SelectionMenuAction(
                        manager,
                        3
                    )
                )
            }
        }

        // Paste depends only on whether the field is editable, not on the selection, so it is
        // offered even with a collapsed caret.
        if (enabled && !readOnly) {
            semanticsPropertyReceiver.pasteText(
                action = SelectionMenuAction(
                    manager,
                    0
                )
            )
        }
    }
}
