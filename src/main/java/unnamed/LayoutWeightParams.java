/*
 * Extends margin layout params with a weight and a gravity, read from XML or left at 0 and -1.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LayoutWeightParams extends ViewGroup.MarginLayoutParams {
    public float weight;
    public int gravity = -1;

    public LayoutWeightParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 3 of the LinearLayoutCompat_Layout styleable gives the weight and index 0 the
        // gravity. recycle returns the TypedArray, so it must come after both reads.
        TypedArray arr = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.LinearLayoutCompat_Layout);
        this.weight = arr.getFloat(3, 0.0f);
        this.gravity = arr.getInt(0, -1);
        arr.recycle();
    }

    public LayoutWeightParams(int width, int height) {
        super(width, height);
        this.weight = 0.0f;
    }

    public LayoutWeightParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
