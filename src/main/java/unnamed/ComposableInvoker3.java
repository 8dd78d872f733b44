/*
 * Captures every argument of a compact outlined text input so the call can be replayed later with
 * only a Composer. When invoke runs, it casts its first argument to Composer, ignores the second,
 * and forwards the stored fields with a fixed true between enabled and checked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposableInvoker3 implements ComposableFunction2 {

	public final Function1<Object, Object> state;
	public final String label;
	public final Modifier modifier;
	public final String contentDescription;
	public final boolean enabled;
	public final boolean checked;
	public final int flags;
	public final InputColors colors;
	public final InputInteractions interactionSource;
	public final int defaultFlags;
	public final int changed;

	/**
	 * Arguments arrive in a different order from the fields: label before state, and changed
	 * before defaultFlags.
	 */
	public ComposableInvoker3(
		final String label,
		final Function1<Object, Object> state,
		final Modifier modifier,
		final String contentDescription,
		final boolean enabled,
		final boolean checked,
		final int flags,
		final InputColors colors,
		final InputInteractions interactionSource,
		final int changed,
		final int defaultFlags
	) {
		this.label = label;
		this.state = state;
		this.modifier = modifier;
		this.contentDescription = contentDescription;
		this.enabled = enabled;
		this.checked = checked;
		this.flags = flags;
		this.colors = colors;
		this.interactionSource = interactionSource;
		this.changed = changed;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final Composer composer = (Composer) o;
		// The lowest bit of the changed mask is set before it passes through updateChangedFlags,
		// as Compose does when a composable restarts from its recompose scope.
		MarkFormStyle.compactOutlinedTextInput(
			this.label,
			this.state,
			this.modifier,
			this.contentDescription,
			this.enabled,
			true,
			this.checked,
			this.flags,
			this.colors,
			this.interactionSource,
			composer,
			RecomposeScopeImplKt.updateChangedFlags(
				(1 | this.changed)),
			this.defaultFlags
		);
		// Unit is returned because the Kotlin function type needs a value.
		return Unit.INSTANCE;
	}
}
