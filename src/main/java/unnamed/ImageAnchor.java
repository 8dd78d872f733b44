/*
 * Immutable value pairing a grid position, row and column, with an EncodedImage, with equality,
 * hashing and text form built from all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAnchor {
    public final int col;
    public final EncodedImage image;
    public final int row;

    public ImageAnchor(int i, int i2, EncodedImage encodedImage) {
        this.row = i;
        this.col = i2;
        this.image = encodedImage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageAnchor)) {
            return false;
        }
        ImageAnchor imageAnchor = (ImageAnchor) obj;
        return this.row == imageAnchor.row && this.col == imageAnchor.col && Intrinsics.areEqual(this.image, imageAnchor.image);
    }

    /**
     * Folds row, then col, then image with factor 31: row 2, col 3 gives (2*31+3)*31 = 2015 plus
     * the image hash; image must be non-null here.
     */
    public final int hashCode() {
        return this.image.hashCode() + (((Integer.hashCode(this.row) * 31) + this.col) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageAnchor(row=");
        sb.append(this.row);
        sb.append(", col=");
        sb.append(this.col);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(")");
        return sb.toString();
    }
}
