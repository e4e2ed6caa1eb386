/*
 * Shows one order, passed as the Serializable "order" extra, and lets the user bill or cancel it.
 * A BillingViewModel built from that order feeds three observers: server state drives the progress
 * bar and error messages, the item list fills the recycler, and the paid flag picks which of three
 * bottom panels is visible. Confirm opens a BillingSheet and cancel opens a CancelOrderSheet;
 * their result listeners are kept on the view model so onCreate can hand them back to a sheet
 * restored after recreation. When a sheet reports success, the paid flag is set and, for an Intent
 * with action "notifyChange", the updated order is returned as the result.
 */
package online.weldarel.leafcashier;

import adapter.OrderItemAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import application.App;

import billing.event.Event;
import billing.viewmodel.factory.BillingViewModelFactory;
import billing.viewmodel.BillingViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import mvvm.model.Order;
import mvvm.model.OrderItem;

public class BillingActivity extends AppCompatActivity implements View.OnClickListener {

  private static final String TAG = "BillingA";

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.location)
  public TextView location;

  @BindView(R.id.total)
  public TextView total;

  @BindView(R.id.recycler)
  public RecyclerView recycler;

  @BindView(R.id.cnf)
  public MaterialButton confirm;

  @BindView(R.id.table)
  public TextView table;

  @BindView(R.id.name)
  public TextView name;

  @BindView(R.id.phone)
  public TextView phone;

  @BindView(R.id.moment)
  public TextView moment;

  @BindView(R.id.progress2)
  public ProgressBar progressBar;

  @BindView(R.id.root)
  public View root;

  @BindView(R.id.bottom)
  public View unBilledBottom;

  @BindView(R.id.bottom2)
  public View billedBottom;

  @BindView(R.id.bottom3)
  public View cancelledBottom;

  @BindView(R.id.orderTotal)
  public TextView orderTotal;

  @BindView(R.id.discountTotal)
  public TextView discountTotal;

  @BindView(R.id.finalTotal)
  public TextView finalTotal;

  @BindView(R.id.waiter)
  public TextView waiter;

  @BindView(R.id.cancel)
  public MaterialButton cancel;

  /**
   * Replaced with a new adapter each time the item list emits.
   */
  public OrderItemAdapter adapter;
  public BillingViewModel viewModel;

  /**
   * Observer to observe current state of server
   */
  public Observer<Event> stateObserver = event -> {
    // 3: request in progress
    if (event.code == 3) {
      progressBar.setIndeterminate(true);
      // Only confirm is detached while a request runs, so taps on it do nothing until any other
      // code arrives and reattaches it.
      confirm.setOnClickListener(null);
    } else {
      progressBar.setIndeterminate(false);
      confirm.setOnClickListener(this);
    }
    Log.d(TAG, "Event State: " + event.code);
    switch (event.code) {
      case 1:
        Log.d(TAG, "Event is Idle");
        break;
      case 6:
        Log.d(TAG, "Fetch Complete");
        break;
      // Code 5 must carry a String in data, since it is cast without a check.
      case 5:
        // error message stays until acknowledged, then the state goes back to idle
        Snackbar snackbar = Snackbar.make(root, (String) event.data, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", view -> viewModel.statusEvent.postValue(new Event(1)));
        snackbar.show();
        break;
      case 202:
        // Code 202 sends the user to LoginActivity with a "msg" extra and finishes this screen so
        // it is not left behind the login.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("msg", "Session Expired");
        startActivity(intent);
        finish();
        break;
    }
  };
  /**
   * Observer related to display of the actual item they ordered
   */
  public Observer<List<OrderItem>> orderItemsObserver = items -> {
    // The flag passed to the adapter is true only when the table number equals TYPE_ONLINE (-3).
    adapter =
        new OrderItemAdapter(
            this, items, viewModel.order.tableNumber == Order.TYPE_ONLINE);
    recycler.setAdapter(adapter);
  };
  public Observer<Boolean> billObserver = isBilled -> {
    // A null value changes nothing; every other value leaves exactly one of the three bottom
    // panels visible.
    if (isBilled == null) return;
    if (isBilled) {
      // True without a bill means a cancellation: the cancel listener posts true without setting
      // bill, while the billing listener stores the bill before posting.
      if (viewModel.bill == null) {
        unBilledBottom.setVisibility(View.GONE);
        billedBottom.setVisibility(View.GONE);
        cancelledBottom.setVisibility(View.VISIBLE);
      } else {
        unBilledBottom.setVisibility(View.GONE);
        billedBottom.setVisibility(View.VISIBLE);
        cancelledBottom.setVisibility(View.GONE);
        orderTotal.setText(viewModel.order.price);
        discountTotal.setText(viewModel.bill.discount);
        finalTotal.setText(viewModel.bill.finalAmount);
      }
    } else {
      unBilledBottom.setVisibility(View.VISIBLE);
      billedBottom.setVisibility(View.GONE);
      cancelledBottom.setVisibility(View.GONE);
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_billing);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(null);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    SharedPreferences branchPreferences = App.getBranchPreferences();
    // Falls back to "Leaf" and "India" when the branch preferences lack these keys.
    location.setText(
        branchPreferences.getString("name", "Leaf")
            + " - "
            + branchPreferences.getString("location", "India"));
    BillingViewModelFactory factory =
        new BillingViewModelFactory(
            getApplication(), (Order) getIntent().getSerializableExtra("order"));
    // ViewModelProvider returns the same view model across configuration changes, so its listeners
    // and bill outlive a rotation, and the factory is used only when none exists yet.
    viewModel = new ViewModelProvider(this, factory).get(BillingViewModel.class);
    viewModel.statusEvent.observe(this, stateObserver);
    viewModel.items.observe(this, orderItemsObserver);

    total.setText(viewModel.order.price);
    name.setText(viewModel.order.customerName);
    phone.setText(viewModel.order.customerPhone);
    waiter.setText(viewModel.order.waiterName);
    cancel.setOnClickListener(this);
    try {
      moment.setText(App.formatTimestamp(viewModel.order.moment, false));
    } catch (Exception e) {
      // moment stays empty when it cannot be formatted
    }
    table.setText(viewModel.order.getTable());
    viewModel.paidEvent.observe(this, billObserver);

    BillingSheet billingSheet;
    // A sheet restored by the fragment manager after recreation is a new instance, so the listener
    // kept on the view model is handed back to it here.
    if ((billingSheet = (BillingSheet) getSupportFragmentManager().findFragmentByTag("BillingSheet")) != null) {
      billingSheet.billingListener = this.viewModel.billingListener;
    }
    CancelOrderSheet cancelOrderSheet;
    if ((cancelOrderSheet = (CancelOrderSheet) getSupportFragmentManager().findFragmentByTag("CancelOrderSheet")) != null) {
      cancelOrderSheet.cancelListener = this.viewModel.cancelListener;
    }
  }

  public final void notifyOrderChanged() {
    // The result is set only for an Intent whose action is "notifyChange"; the caller then gets
    // the updated order under "order" with RESULT_OK.
    if (getIntent().getAction() != null
        && getIntent().getAction().equals("notifyChange")) {
      Intent result = new Intent();
      result.putExtra("order", viewModel.order);
      setResult(RESULT_OK, result);
    } else {
      Log.d(TAG, "Change cannot be notified as action is null");
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cancel:
        CancelOrderSheet cancelOrderSheet = new CancelOrderSheet();
        // Stored on the view model before the sheet gets it, so onCreate can reattach it after
        // recreation; posting true with no bill brings up the cancelled panel.
        viewModel.cancelListener =
            order -> {
              viewModel.paidEvent.postValue(true);
              notifyOrderChanged();
            };
        Bundle cancelBundle = new Bundle();
        cancelBundle.putSerializable("order", viewModel.order);
        cancelOrderSheet.setArguments(cancelBundle);
        cancelOrderSheet.cancelListener = viewModel.cancelListener;
        // The cancel sheet is not added while a "BillingSheet" or a "CancelOrderSheet" is
        // registered.
        if (getSupportFragmentManager().findFragmentByTag("BillingSheet") == null
            && getSupportFragmentManager().findFragmentByTag("CancelOrderSheet") == null)
          cancelOrderSheet.show(getSupportFragmentManager(), "CancelOrderSheet");
        break;
      case R.id.cnf:
        BillingSheet billingSheet = new BillingSheet();
        viewModel.billingListener =
            (order, bill) -> {
              // The bill is stored before posting, so billObserver finds it and shows the billed
              // panel with its discount and final amount.
              viewModel.bill = bill;
              viewModel.paidEvent.postValue(true);
              notifyOrderChanged();
            };
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", viewModel.order);
        billingSheet.setArguments(bundle);
        billingSheet.billingListener = viewModel.billingListener;
        // Unlike cancel, only an existing BillingSheet stops a new one from being shown.
        if (getSupportFragmentManager().findFragmentByTag("BillingSheet") == null)
          billingSheet.show(getSupportFragmentManager(), "BillingSheet");
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        // The up arrow is treated as back; true is returned for every menu item, handled or not.
        getOnBackPressedDispatcher().onBackPressed();
        break;
      }
    }
    return true;
  }
}
