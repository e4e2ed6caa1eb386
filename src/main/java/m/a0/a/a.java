package m.a0.a;

import f.d.b.w;

import i.d0;
import i.g0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.j_2;
import m.x;

/**
 * Builds converters in both directions, each backed by the adapter looked up for the exact
 * declared type; the annotations and retrofit arguments are never read.
 */
public final class a extends j_2.a {
    public final f.d.b.j_2 a;

    public a(f.d.b.j_2 gson) {
        a = gson;
    }

    @Override
    public j_2<g0, ?> a(Type type, Annotation[] annotations, x retrofit) {
        w adapter = a.a(new f.d.b.a0.a(type));
        return new c_2<>(a, adapter);
    }

    @Override
    public j_2<?, d0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, x retrofit) {
        w adapter = a.a(new f.d.b.a0.a(type));
        return new b_2<>(a, adapter);
    }
}
