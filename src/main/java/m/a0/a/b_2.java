package m.a0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * Turns a value into a UTF-8 JSON request body, following the formatting flags of the object
 * passed in as gson.
 */
public final class b_2<T> implements Converter {
    public static final MediaType c = MediaType.get("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");
    public final Gson a;
    public final TypeAdapter<T> b;

    public b_2(Gson a, TypeAdapter<T> adapter) {
        this.a = a;
        b = adapter;
    }

    @Override
    public Object convert(Object value) {
        try {
            Buffer buffer = new Buffer();
            // Characters are encoded as UTF-8, the same charset that the media type c declares.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), d);
            Gson gson = this.a;
            // The writer follows gson's settings: the )]}' prefix, pretty printing and nulls.
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            b.write(jsonWriter, (T) value);
            // The writer must be closed before the buffer is read, because characters it still
            // holds reach the buffer only when flushed.
            jsonWriter.close();
            MediaType mediaType = b_2.c;
            okio.ByteString content = buffer.readByteString();
            return RequestBody.create(mediaType, content);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
