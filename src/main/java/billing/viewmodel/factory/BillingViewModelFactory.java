/*
 * Lets ViewModelProvider build a BillingViewModel that needs an Order. create ignores modelClass
 * and always returns a new BillingViewModel, so use this factory only for that class.
 */
package billing.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import billing.viewmodel.BillingViewModel;

import mvvm.model.Order;

public class BillingViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Order order;

    public BillingViewModelFactory(Application application, Order order) {
        this.application = application;
        this.order = order;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new BillingViewModel(application, order);
    }
}
