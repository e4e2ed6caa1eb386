// Stand-in adapter: the app's short name for retrofit2.Response.
package m;

import retrofit2.Response;

public final class w<T> {

    /** The raw response; its field d is the HTTP code. */
    public final Raw a;

    /** The body. */
    public final T b;

    private final boolean successful;

    public w(Response<T> response) {
        a = new Raw(response.code());
        b = response.body();
        successful = response.isSuccessful();
    }

    /** isSuccessful */
    public boolean a() {
        return successful;
    }

    public static final class Raw {
        public final int d;

        Raw(int code) {
            d = code;
        }
    }
}
