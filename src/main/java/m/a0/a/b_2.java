package m.a0.a;

import f.d.b.w;

import i.b0;
import i.v;

import j.e_2;
import j.f_2;
import j.i_2;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import m.j_2;

/**
 * Turns a value into a UTF-8 JSON request body, following the formatting flags of the object
 * passed in as gson.
 */
public final class b_2<T> implements j_2 {
    public static final v c = v.a("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");
    public final f.d.b.j_2 a;
    public final w<T> b;

    public b_2(f.d.b.j_2 a, w<T> adapter) {
        this.a = a;
        b = adapter;
    }

    @Override
    public Object a(Object value) {
        try {
            f_2 buffer = new f_2();
            // Characters are encoded as UTF-8, the same charset that the media type c declares.
            Writer writer = new OutputStreamWriter(new e_2(buffer), d);
            f.d.b.j_2 gson = this.a;
            // When f_4 is set, the body starts with the five characters )]}' and a newline, ahead
            // of the JSON.
            if (gson.f_4) {
                writer.write(")]}'\n");
            }
            f.d.b.b0.c_2 jsonWriter = new f.d.b.b0.c_2(writer);
            // Pretty output puts a two-space indent on each level and ": " between each name and
            // its value.
            if (gson.g) {
                jsonWriter.e = "  ";
                jsonWriter.f_4 = ": ";
            }
            jsonWriter.i = gson.e;
            b.a(jsonWriter, (T) value);
            // The writer must be closed before the buffer is read, because characters it still
            // holds reach the buffer only when flushed.
            jsonWriter.close();
            v mediaType = b_2.c;
            i_2 content = buffer.g();
            return new b0(mediaType, content);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
