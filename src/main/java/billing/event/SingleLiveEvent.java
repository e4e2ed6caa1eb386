package billing.event;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import d.l.q;
import d.l.r;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends q<T> {

    /**
     * Shared by all wrapped observers, so whichever clears it first consumes the value and the
     * others skip it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(final LifecycleOwner owner, final r<? super T> observer) {

        if (c_4 > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.a(owner, new r<T>() {
            @Override
            public void a(T t) {
                // Deliver only a value that was set since the last delivery
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void b(T t) {
        // Must be raised before super.b so the wrapper sees true when the value arrives.
        pending.set(true);
        super.b(t);
    }
}
