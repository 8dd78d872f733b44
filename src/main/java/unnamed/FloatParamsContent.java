/*
 * Restart lambda that re-runs SizedContent.render with a width, height, content and change bits
 * captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

public final class FloatParamsContent extends Lambda<Object> implements ComposableFunction2 {
	public final float width;
	public final float height;
	public final ComposableFunction2 content;
	public final int changedBits;
	public FloatParamsContent(float width, float height, ComposableFunction2 content, int changedBits) {
		super(2);
		this.width = width;
		this.height = height;
		this.content = content;
		this.changedBits = changedBits;
	}

	@Override
	public Object invoke(Object $composer, Object $changed) {
		Composer composer = (Composer)$composer;
		((Number)$changed).intValue();
		// The incoming changed value is read and discarded; rendering uses the stored bits with
		// the low bit set, passed through updateChangedFlags.
		int flags = this.changedBits;
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
		SizedContent.render(this.width, this.height, this.content, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
