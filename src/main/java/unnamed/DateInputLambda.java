/*
 * Two-argument function object whose behaviour is chosen by variant. Variant 0 takes two IntRects
 * and writes a TransformOrigin into the shared MutableState. Any other variant acts as a
 * composable body that draws the state's string as Text unless it is blank. The same state field
 * holds a TransformOrigin in one case and a String in the other, so the caller must pair the
 * variant with the matching state type.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.unit.IntRect;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class DateInputLambda extends ml1 implements n41 {
	public final int variant;
	public final MutableState state;

	public DateInputLambda(MutableState mutableState, int i) {
		super(2);
		this.variant = i;
		this.state = mutableState;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int i = this.variant;
		Unit unit = Unit.INSTANCE;
		MutableState mutableState = this.state;
		switch (i) {
			case 0:
				IntRect intRect = (IntRect) obj;
				IntRect intRect2 = (IntRect) obj2;
				float ignored = r62.a_2;
				float pivotX;
				float pivotY = 1.0f;
				// Horizontal pivot: centre of the overlap between both rects, relative to the second one
				if (intRect2.getLeft() < intRect.getRight()) {
					if (intRect2.getRight() <= intRect.getLeft()) {
						// The second rect lies wholly to the left of the first, so the pivot sits
						// on its right edge; lying wholly to the right (the outer else) gives 0.
						pivotX = 1.0f;
					} else if (intRect2.getWidth() != 0) {
						// The integer halving happens before the float division: first rect left 0
						// and right 100, second left 50, right 150 and width 100 give ((100 + 50)
						// / 2 - 50) / 100 = 0.25.
						pivotX = ((float) (((Math.min(intRect.getRight(), intRect2.getRight()) + Math.max(intRect.getLeft(), intRect2.getLeft())) / 2) - intRect2.getLeft())) / intRect2.getWidth();
					} else {
						pivotX = 0.0f;
					}
				} else {
					pivotX = 0.0f;
				}
				// Vertical pivot, computed the same way
				if (intRect2.getTop() < intRect.getBottom()) {
					// pivotY keeps its initial 1.0 when the second rect ends above the first.
					if (intRect2.getBottom() > intRect.getTop()) {
						if (intRect2.getHeight() != 0) {
							pivotY = ((float) (((Math.min(intRect.getBottom(), intRect2.getBottom()) + Math.max(intRect.getTop(), intRect2.getTop())) / 2) - intRect2.getTop())) / intRect2.getHeight();
						} else {
							pivotY = 0.0f;
						}
					}
				} else {
					pivotY = 0.0f;
				}
				mutableState.setValue(TransformOrigin.box_impl(TransformOriginKt.TransformOrigin(pivotX, pivotY)));
				return unit;
			default:
				Composer composer = (Composer) obj;
				int intValue = ((Number) obj2).intValue();
				// Low two bits equal to 2 mean no argument changed, so the group composed before
				// is reused.
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-591991974, intValue, -1, "androidx.compose.material3.DateInputTextField.<anonymous> (DateInput.kt:191)");
					}
					// The text is drawn only when StringsKt.isBlank returns false for the state value.
					if (!StringsKt.isBlank((CharSequence) mutableState.getValue())) {
						TextComposables.Text((String) mutableState.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
					}
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return unit;
		}
	}
}
