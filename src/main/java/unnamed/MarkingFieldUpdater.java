/*
 * Writes a form input into the view model as the value of one template field, with kind choosing
 * how the raw input is wrapped. Kinds 0, 1 and 5 store TextValue, 2 stores MultiLineTextValue, 3 a
 * MultiValues set, 4 Sensor2 and 6 a NumberValue built from the string. Any other kind treats the
 * input as a Boolean.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkingFieldUpdater implements Function1<Object, Object> {
	public final int kind;
	public final MarkingViewModel viewModel;
	public final TemplateField field;

	public MarkingFieldUpdater(MarkingViewModel viewModel, TemplateField binding, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
		this.field = binding;
	}

	@Override
	public final Object invoke(Object p0) {
		// A kind that does not match the input's type fails at the cast with a ClassCastException
		// before any update.
		switch (kind) {
			case 0: {
				String it = (String) p0;
				Intrinsics.checkNotNullParameter(it, "it");
				viewModel.updateFieldValue(field.id, new TextValue(it));
				return Unit.INSTANCE;
			}
			case 1: {
				String it = (String) p0;
				Intrinsics.checkNotNullParameter(it, "it");
				viewModel.updateFieldValue(field.id, new TextValue(it));
				return Unit.INSTANCE;
			}
			case 2: {
				String it = (String) p0;
				Intrinsics.checkNotNullParameter(it, "it");
				viewModel.updateFieldValue(field.id, new MultiLineTextValue(it));
				return Unit.INSTANCE;
			}
			case 3: {
				Set it = (Set) p0;
				Intrinsics.checkNotNullParameter(it, "it");
				viewModel.updateFieldValue(field.id, new MultiValues(it));
				return Unit.INSTANCE;
			}
			case 4: {
				String it = (String) p0;
				Intrinsics.checkNotNullParameter(it, "it");
				viewModel.updateFieldValue(field.id, new Sensor2(it));
				return Unit.INSTANCE;
			}
			case 5: {
				String it = (String) p0;
				Intrinsics.checkNotNullParameter(it, "it");
				viewModel.updateFieldValue(field.id, new TextValue(it));
				return Unit.INSTANCE;
			}
			case 6: {
				String it = (String) p0;
				Intrinsics.checkNotNullParameter(it, "it");
				viewModel.updateFieldValue(field.id, new NumberValue(it));
				return Unit.INSTANCE;
			}
			default: {
				// Unboxing throws if the input is null, and the cast throws if it is not a
				// Boolean; this branch has no explicit null check.
				boolean it = ((Boolean) p0).booleanValue();
				viewModel.updateFieldValue(field.id, new BoolValue(it));
				return Unit.INSTANCE;
			}
		}
	}
}
