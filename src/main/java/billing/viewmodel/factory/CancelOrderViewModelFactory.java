/*
 * Lets ViewModelProvider build a CancelOrderViewModel with an Order. create ignores modelClass and
 * always returns a new CancelOrderViewModel, so use this factory only for that class.
 */
package billing.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import billing.viewmodel.CancelOrderViewModel;

import mvvm.model.Order;

public class CancelOrderViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Order order;

    public CancelOrderViewModelFactory(Application application, Order order) {
        this.application = application;
        this.order = order;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CancelOrderViewModel(application, order);
    }
}
