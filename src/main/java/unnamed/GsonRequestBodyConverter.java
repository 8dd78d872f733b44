/*
 * Turns a value into an OkHttp JSON request body for Retrofit. The Gson TypeAdapter writes the
 * value through a UTF-8 writer into an in-memory okio Buffer. The buffer's bytes then become the
 * body, with the application/json media type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

public final class GsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) {
        try {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(new SinkOutputStream(buffer), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer chain so every byte is in the buffer before it is read.
            // Reading earlier could give a partial body.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString(buffer.size()));
        } catch (Throwable thrown) {
            // Any Throwable, including an IOException from the adapter, is rethrown unchanged,
            // even though convert declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
