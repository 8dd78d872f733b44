/*
 * Builds a fixed table of 31 static ComposableLambda instances. Each is created once, at class
 * initialisation, by ComposableLambdaKt.composableLambdaInstance from an integer group key, a
 * false tracked flag and a body object taken from another class. No method here invokes them:
 * other code reads a field and passes the instance into composition, so a field's name, key and
 * body must move together. Because the tracked flag is false, these instances do not record their
 * own recompose scopes.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
	/**
	 * The content comes from three holder classes: ComposableLambda3, ComposableSingletonLambda
	 * and TemplateScreenLambda. lambdaN wraps the body of TemplateScreens' lambda-N, whose trace key
	 * is the group key given here. Pairing a key with another body breaks that match, and any caller
	 * that picks a lambda by its field name then renders the wrong content.
	 */
	public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1683204100, false, ComposableLambda3.TEMPLATES_BACK_ICON);
	/**
	 * lambda2, lambda16 to lambda19, lambda21 and lambda22 are the only entries whose bodies come
	 * from ComposableSingletonLambda.
	 */
	public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1736521471, false, ComposableSingletonLambda.addTemplateLabel);
	public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1397862484, false, ComposableLambda3.TEMPLATE_EDITOR_BACK_ICON);
	/**
	 * lambda4, lambda9, lambda24, lambda25, lambda29 and lambda30 are the six entries backed by
	 * TemplateScreenLambda button bodies; every field not listed with ComposableSingletonLambda or
	 * TemplateScreenLambda uses a ComposableLambda3 constant.
	 */
	public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(560205071, false, TemplateScreenLambda.saveButtonLambda);
	public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-2103352342, false, ComposableLambda3.TEMPLATE_NAME_LABEL);
	public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(247473505, false, ComposableLambda3.TEMPLATE_DESCRIPTION_LABEL);
	/**
	 * lambda7 and lambda8 take the detail edit and delete icon constants, while lambda10 and
	 * lambda11 take the separate list edit and delete ones; swapping the pairs still compiles, so
	 * only the constant names tell them apart.
	 */
	public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1561030144, false, ComposableLambda3.TEMPLATE_DETAIL_EDIT_ICON);
	public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(607093175, false, ComposableLambda3.TEMPLATE_DETAIL_DELETE_ICON);
	public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1044064291, false, TemplateScreenLambda.addFieldButtonLambda);
	public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-279264206, false, ComposableLambda3.TEMPLATE_LIST_EDIT_ICON);
	public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-638993253, false, ComposableLambda3.TEMPLATE_LIST_DELETE_ICON);
	public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1694347436, false, ComposableLambda3.TEMPLATE_LIST_MORE_ICON);
	/**
	 * lambda13 to lambda15 hold the export and share constants, and lambda15 is the only icon
	 * among them.
	 */
	public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(1360397263, false, ComposableLambda3.EXPORT_LABEL);
	public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-803708410, false, ComposableLambda3.SHARE_LABEL);
	public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-982459191, false, ComposableLambda3.SHARE_ICON);
	public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-809543576, false, ComposableSingletonLambda.templateScreensCloseLabel);
	public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1633949115, false, ComposableSingletonLambda.templateEditLabel);
	public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(1175120483, false, ComposableSingletonLambda.templateConfirmLabel);
	/**
	 * lambda19 and lambda22 wrap two distinct cancel bodies, as lambda18 and lambda21 do for
	 * confirm; their keys differ as well, so they are not interchangeable groups.
	 */
	public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(1513408033, false, ComposableSingletonLambda.templateScreensCancelLabel);
	/**
	 * lambda20 is the only select-prompt label, and lambda23 the only field-name label.
	 */
	public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-180916484, false, ComposableLambda3.PLEASE_SELECT_LABEL);
	public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(-1903093268, false, ComposableSingletonLambda.templateDialogConfirmLabel);
	public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(604004206, false, ComposableSingletonLambda.templateDefaultCancelLabel);
	public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(-706269917, false, ComposableLambda3.FIELD_NAME_LABEL);
	public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(-35708186, false, TemplateScreenLambda.manageButtonLambda);
	public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(-1859652239, false, TemplateScreenLambda.doneButtonLambda);
	/**
	 * lambda26 to lambda28 cover option management: a label, a delete icon and an add-option
	 * label, all from ComposableLambda3.
	 */
	public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(-1035769736, false, ComposableLambda3.OPTION_MANAGEMENT_LABEL);
	public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(-498862242, false, ComposableLambda3.OPTION_DELETE_ICON);
	public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(459583464, false, ComposableLambda3.ADD_OPTION_LABEL);
	public static final ComposableLambda lambda29 = ComposableLambdaKt.composableLambdaInstance(-1759814687, false, TemplateScreenLambda.addButtonLambda);
	public static final ComposableLambda lambda30 = ComposableLambdaKt.composableLambdaInstance(1603564378, false, TemplateScreenLambda.closeButtonLambda);
	public static final ComposableLambda lambda31 = ComposableLambdaKt.composableLambdaInstance(-1214299999, false, ComposableLambda3.SENSOR_SELECTION_LABEL);
}
