/*
 * Turns one HTTP response body into a T with the adapter its factory picked, and closes the body
 * whether reading succeeds or throws.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // The body keeps one reader, in the charset its content type names, UTF-8 by default.
        Reader reader = responseBody.charStream();
        // The reader takes its settings, such as leniency, from the Gson instance.
        JsonReader jsonReader = gson.newJsonReader(reader);
        T result;
        try {
            result = adapter.read(jsonReader);
            // Trailing content is rejected: for a body of {"a":1} {"b":2} the adapter reads the
            // first object, peek sees another, and the call fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
        return result;
    }
}
