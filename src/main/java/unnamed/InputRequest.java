/*
 * Value pair of an image reference and a view host, with equality, hashing and toString over both
 * fields.
 */
package unnamed;

public final class InputRequest {
    public final ImageRef image;
    public final ViewHost frameInfo;

    public InputRequest(ImageRef image, ViewHost frameInfo) {
        this.image = image;
        this.frameInfo = frameInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj instanceof InputRequest) {
            return this.image.equals(((InputRequest)obj).image) && this.frameInfo.equals(((InputRequest)obj).frameInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: an image hash of 2 and a frameInfo hash of 5 give 2 * 31 + 5 = 67. Both fields
        // must be non-null, both here and in equals.
        return this.frameInfo.hashCode() + this.image.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputRequest(image=");
        sb.append(this.image);
        sb.append(", frameInfo=");
        sb.append(this.frameInfo);
        sb.append(")");
        return sb.toString();
    }
}
