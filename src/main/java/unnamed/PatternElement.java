/*
 * Holder for pattern attributes: unit flags, transform, position, size and href, each null until
 * assigned. It reports the type name "pattern".
 */
package unnamed;

import android.graphics.Matrix;

public final class PatternElement extends BaseElement implements TypedElement {
    public Boolean patternUnits;
    public Boolean patternContentUnits;
    public Matrix patternTransform;
    public ElementStop x;
    public ElementStop y;
    public ElementStop width;
    public ElementStop height;
    public String href;

    @Override // unnamed.TypedElement
    public final String getTypeName() {
        return "pattern";
    }
}
