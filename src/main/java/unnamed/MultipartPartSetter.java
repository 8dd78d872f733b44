/*
 * A shared setter that adds the given multipart part to the builder's multipart body. A null part
 * is skipped, so an absent optional part adds nothing and raises no error.
 */
package unnamed;

import okhttp3.MultipartBody;

public final class MultipartPartSetter extends FactoryRegistry {
    public static final MultipartPartSetter INSTANCE;

    @Override
    public final void setPart(final MultipartRequestBuilder multipartRequestBuilder, final Object o) {
        final MultipartBody.Part part = (MultipartBody.Part)o;
        if (part != null) {
            multipartRequestBuilder.multipartBuilder.addPart(part);
        }
    }

    static {
        INSTANCE = new MultipartPartSetter();
    }
}
