/*
 * A Gson TypeAdapterFactory that applies one given TypeAdapter to the base class and all its
 * subtypes. For any other type it returns null, so Gson goes on to its other factories. Reads are
 * checked: a non-null result that is not an instance of the requested type raises
 * JsonSyntaxException instead of passing on a wrongly typed object.
 */
package json.typefilter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TypeFilterAdapterFactory implements TypeAdapterFactory {
    public final Class typeHierarchy;

    public final TypeAdapter adapter;

    public TypeFilterAdapterFactory(Class c, TypeAdapter adapter) {
        this.typeHierarchy = c;
        this.adapter = adapter;
    }

    @Override
    public <T2> TypeAdapter<T2> create(Gson gson, final TypeToken<T2> typeToken) {
        final Class<? super T2> requestedType = typeToken.getRawType();
        // isAssignableFrom accepts the base class itself and every subtype. With Number as the
        // base, a request for Integer is served and one for String is not.
        if (!typeHierarchy.isAssignableFrom(requestedType)) {
            return null;
        }
        return new TypeAdapter<T2>() {
            @Override
            public void write(JsonWriter out, T2 value) throws IOException {
                // Writes are passed through unchecked, since the value already has the requested
                // type.
                adapter.write(out, value);
            }

            @Override
            public T2 read(JsonReader in) throws IOException {
                T2 result = (T2) adapter.read(in);
                // The shared adapter may return any member of the hierarchy. If a field asks for
                // Integer and the adapter yields a Double, the error is raised here and not as a
                // ClassCastException later. A null result passes through.
                if (result != null && !requestedType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + requestedType.getName()
                            + " but was " + result.getClass().getName());
                }
                return result;
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + typeHierarchy.getName() + ",adapter=" + adapter + "]";
    }
}
