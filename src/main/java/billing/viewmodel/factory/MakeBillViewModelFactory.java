/*
 * Lets ViewModelProvider build a MakeBillViewModel with an Order. create ignores modelClass and
 * always returns a new MakeBillViewModel, so use this factory only for that class.
 */
package billing.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import billing.viewmodel.MakeBillViewModel;

import mvvm.model.Order;

public class MakeBillViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Order order;

    public MakeBillViewModelFactory(Application application, Order order) {
        this.application = application;
        this.order = order;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MakeBillViewModel(application, order);
    }
}
