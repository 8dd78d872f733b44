/*
 * Immutable value object pairing a required string id and value class with an optional
 * capture-request key token; equals, hashCode and toString all cover the three fields.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    /**
     * id and valueClass are checked, and each throws NullPointerException when null. token is not
     * checked and may be null.
     */
    public CameraOption(String id, Class valueClass, CaptureRequest.Key token) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (valueClass == null) {
            throw new NullPointerException("Null valueClass");
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraOption) {
            CameraOption other = (CameraOption) obj;
            Object otherToken = other.token;
            if (this.id.equals(other.id) && this.valueClass.equals(other.valueClass)) {
                Object token = this.token;
                // This comparison tolerates null: two null tokens match, but a null token never
                // matches a non-null one.
                if (token == null ? otherToken == null : token.equals(otherToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The id and class hashes are mixed with the 1000003 multiplier before the token hash is
        // XOR-ed in. A null token adds 0, which matches how equals treats null tokens.
        int hash = ((this.id.hashCode() ^ 0xf4243) * 1000003 ^ this.valueClass.hashCode()) * 1000003;
        Object token = this.token;
        return hash ^ (token == null ? 0 : token.hashCode());
    }

    @Override
    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
