package billing.viewmodel.factory;

import android.app.Application;

import d.l.y;
import d.l.z;

import billing.viewmodel.CancelOrderViewModel;

import mvvm.model.Order;

/**
 * Every request is answered with a CancelOrderViewModel bound to this application and order.
 */
public class CancelOrderViewModelFactory implements z.b_2 {
    public Application application;
    public Order order;

    public CancelOrderViewModelFactory(Application application, Order order) {
        this.application = application;
        this.order = order;
    }

    @Override
    public <T extends y> T a(Class<T> modelClass) {
        // modelClass is ignored, so the unchecked cast only holds when CancelOrderViewModel was
        // asked for.
        return (T) new CancelOrderViewModel(application, order);
    }
}
