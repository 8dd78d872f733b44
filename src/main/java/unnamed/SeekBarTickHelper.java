/*
 * Adds tick-mark support to a seek bar. loadFromAttributes reads the thumb, the tick drawable and
 * the tick tint attributes, and keeps the tick drawable attached to the view. applyTickTint
 * reapplies the tint after a drawable or tint changes. drawTickMarks paints one tick per step
 * along the track onto the canvas it is given, and draws nothing until a tick drawable is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.WeakHashMap;

public final class SeekBarTickHelper extends FrameProcessor {
	public final AppCompatSeekBar seekBar;
	public ColorStateList tickTintList = null;
	public PorterDuff.Mode tickTintMode = null;
	public boolean hasTickTint = false;
	public boolean hasTickTintMode = false;
	public Drawable tickMark;

	public SeekBarTickHelper(AppCompatSeekBar view) {
		super(view, 1);
		this.seekBar = view;
	}

	@Override
	public final void loadFromAttributes(AttributeSet attr, int i) {
		super.loadFromAttributes(attr, i);
		AppCompatSeekBar seekBarView = this.seekBar;
		Context context = seekBarView.getContext();
		int[] attrs = StyleableArrays.SEEK_BAR;
		StyledAttributes obtainStyledAttributes = StyledAttributes.obtain(context, attr, attrs, i);
		TypedArray typedArray = (TypedArray) obtainStyledAttributes.typedArray;
		Drawable thumb = obtainStyledAttributes.getDrawableIfKnown(0);
		if (thumb != null) {
			seekBarView.setThumb(thumb);
		}
		Drawable drawable = obtainStyledAttributes.getDrawable(1);
		// The old drawable's callback is cleared before it is replaced, so it can no longer
		// invalidate this view.
		Drawable drawable2 = this.tickMark;
		if (drawable2 != null) {
			drawable2.setCallback(null);
		}
		this.tickMark = drawable;
		if (drawable != null) {
			// Binding the callback lets the drawable's state changes redraw the seek bar. Copying
			// the layout direction and the drawable state makes it match the view.
			drawable.setCallback(seekBarView);
			WeakHashMap viewMap = ViewRegistry.viewMap;
			DrawableDirection.setLayoutDirection(drawable, seekBarView.getLayoutDirection());
			if (drawable.isStateful()) {
				drawable.setState(seekBarView.getDrawableState());
			}
			applyTickTint();
		}
		seekBarView.invalidate();
		// Index 3 is parsed as the tint mode and index 2 as the tint list. Each one sets its flag
		// only when its attribute is present, and the final applyTickTint call applies them.
		if (typedArray.hasValue(3)) {
			this.tickTintMode = TintModes.parse(typedArray.getInt(3, -1), this.tickTintMode);
			this.hasTickTintMode = true;
		}
		if (typedArray.hasValue(2)) {
			this.tickTintList = obtainStyledAttributes.getColorStateList(2);
			this.hasTickTint = true;
		}
		obtainStyledAttributes.recycle();
		applyTickTint();
	}

	public final void applyTickTint() {
		Drawable tickMark = this.tickMark;
		if (tickMark != null) {
			if (this.hasTickTint || this.hasTickTintMode) {
				// mutate gives the drawable its own state before tinting, so the tint does not
				// spread to other drawables that share its state.
				Drawable mutate = tickMark.mutate();
				this.tickMark = mutate;
				if (this.hasTickTint) {
					DrawableTint.setTintList(mutate, this.tickTintList);
				}
				if (this.hasTickTintMode) {
					DrawableTint.setTintMode(this.tickMark, this.tickTintMode);
				}
				if (this.tickMark.isStateful()) {
					this.tickMark.setState(this.seekBar.getDrawableState());
				}
			}
		}
	}

	public final void drawTickMarks(Canvas canvas) {
		int i;
		int i2;
		if (this.tickMark != null) {
			AppCompatSeekBar appCompatSeekBar = this.seekBar;
			int max = appCompatSeekBar.getMax();
			// A max of 0 or 1 draws no ticks.
			if (max > 1) {
				int intrinsicWidth = this.tickMark.getIntrinsicWidth();
				int intrinsicHeight = this.tickMark.getIntrinsicHeight();
				// A negative intrinsic size means the drawable has none, so a half-size of 1 is
				// used. For example, a width of 10 gives horizontal bounds from -5 to 5.
				if (intrinsicWidth >= 0) {
					i = intrinsicWidth / 2;
				} else {
					i = 1;
				}
				if (intrinsicHeight >= 0) {
					i2 = intrinsicHeight / 2;
				} else {
					i2 = 1;
				}
				this.tickMark.setBounds(-i, -i2, i, i2);
				// Spacing is the padded track width divided by max, and the loop draws max+1 ticks
				// so both ends get one. For example, width 220, padding 10 on each side and max 4
				// give ticks 50 px apart at 0, 50 … 200, centred vertically.
				float width = (float) ((appCompatSeekBar.getWidth() - appCompatSeekBar.getPaddingLeft()) - appCompatSeekBar.getPaddingRight()) / max;
				int save = canvas.save();
				canvas.translate(appCompatSeekBar.getPaddingLeft(), appCompatSeekBar.getHeight() / 2);
				for (int i3 = 0; i3 <= max; i3++) {
					this.tickMark.draw(canvas);
					canvas.translate(width, 0.0f);
				}
				// Restoring the saved count undoes both translations, so later drawing is not
				// shifted.
				canvas.restoreToCount(save);
			}
		}
	}
}
