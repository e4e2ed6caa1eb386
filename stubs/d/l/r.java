// Stand-in adapter: the app's short name for androidx.lifecycle.Observer.
package d.l;

import androidx.lifecycle.Observer;

public interface r<T> extends Observer<T> {

    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
