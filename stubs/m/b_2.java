// Stand-in adapter: the app's short name for the retrofit2.Call handed to its callbacks.
package m;

import retrofit2.Call;

public final class b_2<T> {
    public final Call<T> call;

    public b_2(Call<T> call) {
        this.call = call;
    }
}
