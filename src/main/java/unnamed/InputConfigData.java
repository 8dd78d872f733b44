/*
 * Immutable value holding a width, a height and a format as ints. Two instances are equal exactly
 * when all three ints match, and the hash and text form are built from the same three fields.
 */
package unnamed;

public final class InputConfigData {

    public final int width;
    public final int height;
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputConfigData)) {
            return false;
        }
        InputConfigData inputConfigData = (InputConfigData) obj;
        return this.width == inputConfigData.width && this.height == inputConfigData.height && this.format == inputConfigData.format;
    }

    @Override
    public final int hashCode() {
        // Only the three fields that equals compares feed the hash, so equal objects always hash
        // alike.
        return Integer.hashCode(this.format) + ComposeNodeUpdater.hashCombine(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputConfigData(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", format=");
        // With width 640, height 480 and format 1, the result reads InputConfigData(width=640,
        // height=480, format=1).
        return MiscUtils.appendIntChar(sb, this.format, ')');
    }
}
