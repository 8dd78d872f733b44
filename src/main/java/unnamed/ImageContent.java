/*
 * Restart lambda that re-invokes OffsetStateHelper.content with an image, modifier, content scale,
 * an extra object, two Function0 values and a state-change callback, all captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;

public final class ImageContent implements ComposableFunction2 {
	public final ImageBitmap image;
	public final Modifier modifier;
	public final ContentScale contentScale;
	/**
	 * Passed as the fourth argument to OffsetStateHelper.content; it is not used as composer flags
	 * here.
	 */
	public final Object changedFlags;
	public final Function0 colorFilter;
	public final Function0 alignment;
	public final Function1 onStateChange;
	public final int extra;
	public ImageContent(ImageBitmap image, Modifier modifier, ContentScale contentScale, Object changedFlags, Function0 colorFilter, Function0 alignment, Function1 onStateChange, int extra) {
		this.image = image;
		this.modifier = modifier;
		this.contentScale = contentScale;
		this.changedFlags = changedFlags;
		this.colorFilter = colorFilter;
		this.alignment = alignment;
		this.onStateChange = onStateChange;
		this.extra = extra;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		((Integer)changedArg).getClass();
		// The incoming changed argument is only cast, which fails on a non-Integer, and then
		// dropped; the flags come from extra with its low bit set, run through updateChangedFlags.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.extra | 1);
		OffsetStateHelper.content(this.image, this.modifier, this.contentScale, this.changedFlags, this.colorFilter, this.alignment, this.onStateChange, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
