package m.a0.a;

import com.google.gson.JsonIOException;

import f.d.b.w;

import i.g0;
import i.v;

import j.h_2;

import java.io.Reader;
import java.nio.charset.Charset;

import m.j_2;

/**
 * Reads a single JSON value from a body and closes the body afterwards, whether or not parsing
 * succeeds.
 */
public final class c_2<T> implements j_2 {
    public final f.d.b.j_2 a;
    public final w<T> b;

    public c_2(f.d.b.j_2 gson, w<T> adapter) {
        a = gson;
        b = adapter;
    }

    @Override
    public Object a(Object value) {
        g0 responseBody = (g0) value;
        f.d.b.j_2 gson = a;
        // A reader already stored on the body is reused, so the charset is chosen only once per
        // body.
        Reader reader = responseBody.b;
        if (reader == null) {
            h_2 source = responseBody.g();
            v contentType = responseBody.f();
            // Default charset unless the content type names a valid one
            Charset charset = i.j0.c_2.i_3;
            if (contentType != null) {
                try {
                    if (contentType.c != null) {
                        charset = Charset.forName(contentType.c);
                    }
                } catch (IllegalArgumentException e) {
                    // unsupported charset: keep the default
                }
            }
            reader = new g0.a(source, charset);
            responseBody.b = reader;
        }
        f.d.b.b0.a jsonReader = new f.d.b.b0.a(reader);
        jsonReader.c = gson.h;
        Object result;
        try {
            result = b.a(jsonReader);
            // Anything left after the first value, such as a second object, fails the whole read.
            if (jsonReader.A() != f.d.b.b0.b_2.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
        return result;
    }
}
