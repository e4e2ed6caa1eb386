// Stand-in adapter: the app's short name for androidx.lifecycle.MutableLiveData, handing on to it.
package d.l;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class q<T> extends MutableLiveData<T> {

    /** Observers registered and not yet removed. */
    public int c_4;

    public q() {
    }

    public q(T value) {
        super(value);
    }

    /** getValue */
    public T a() {
        return getValue();
    }

    /** postValue: callers may be on any thread. */
    public void a(T value) {
        postValue(value);
    }

    /** setValue; every value, posted ones included, passes here. */
    public void b(T value) {
        super.setValue(value);
    }

    @Override
    public void setValue(T value) {
        b(value);
    }

    /** observe */
    public void a(LifecycleOwner owner, r<? super T> observer) {
        observe(owner, observer);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, observer);
        c_4++;
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        super.removeObserver(observer);
        c_4--;
    }
}
