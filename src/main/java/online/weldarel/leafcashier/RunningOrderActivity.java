/*
 * Lists running orders and filters them by the checked chip in a ChipGroup. Filter ids flow from
 * onCheckedChanged() through the view model's tableEvent to tableObserver, which applies them to
 * the adapter. Loads arrive on statusEvent, which rebuilds the adapter and reapplies the current
 * chip. Tapping an order opens billing for a result. A successful result under request 102 removes
 * that order through the view model.
 */
package online.weldarel.leafcashier;

import adapter.RunningOrderAdapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import application.App;

import billing.event.Event;
import billing.viewmodel.RunningOrderViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

import mvvm.model.Order;

public class RunningOrderActivity
        extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedChangeListener {

    @BindView(R.id.root)
    public View root;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.location)
    public TextView location;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.chipGroup)
    public ChipGroup chipGroup;

    public RunningOrderViewModel viewModel;
    public RunningOrderAdapter adapter;

    /**
     * Empty on purpose; the snackbar's OK action only serves to dismiss it.
     */
    public View.OnClickListener snackbarAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * As in the history screen, every code except 3 stops the refresh spinner.
     */
    public Observer<Event> eventObserver = new Observer<Event>() {
        @Override
        public void onChanged(Event e) {
            // 3: loading
            if (e.code == 3) {
                swipe.setRefreshing(true);
            } else {
                swipe.setRefreshing(false);
            }

            switch (e.code) {
                // session expired
                case 202:
                    RunningOrderActivity.redirectToLogin(RunningOrderActivity.this);
                    break;
                // orders loaded
                case 6:
                    // A new adapter is built on each load with the same unchecked List<Order>
                    // cast.
                    adapter = new RunningOrderAdapter(RunningOrderActivity.this, (List<Order>) e.data);
                    adapter.listener = new RunningOrderAdapter.OrderListener() {
                        @Override
                        public void onOrderSelected(Order order) {
                            Intent intent = new Intent(RunningOrderActivity.this.getApplicationContext(), BillingActivity.class);
                            intent.putExtra("order", order);
                            intent.setAction("notifyChange");

                            // Request code 102 routes the billing result to the 102 case in
                            // onActivityResult().
                            RunningOrderActivity.this.startActivityForResult(intent, 102);
                        }
                    };
                    // Applies the currently checked chip before attaching, so a reload keeps the
                    // table filter; chip1 and chip2 map to -3 and -2 as in onCheckedChanged().
                    int checkedId = chipGroup.getCheckedChipId();
                    // For example, chip1 filters by Order.TYPE_ONLINE, chip2 by −2 and the "Table
                    // 3" chip by 3; with nothing checked, View.NO_ID is passed through unchanged.
                    adapter.filterByTable(checkedId == R.id.chip1 ? Order.TYPE_ONLINE : checkedId == R.id.chip2 ? -2 : checkedId);
                    recycler.setAdapter(adapter);
                    break;
            }
        }
    };

    @Override
    public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        // postValue() sends the filter to tableObserver on a later main-thread pass rather than
        // filtering here.
        if (checkedId != View.NO_ID) {
            switch (checkedId) {
                case R.id.chip1:
                    viewModel.tableEvent.postValue(Order.TYPE_ONLINE);
                    break;
                case R.id.chip2:
                    viewModel.tableEvent.postValue(-2);
                    break;
                default:
                    viewModel.tableEvent.postValue(checkedId);
                    break;
            }
        } else {
            // When the last chip is unchecked, chip0 from the layout is re-checked, so a filter is
            // always selected.
            Chip chip = chipGroup.findViewById(R.id.chip0);
            chip.setChecked(true);
            // The filter posted here is chip0's resource id itself, not a mapped value.
            viewModel.tableEvent.postValue(R.id.chip0);
        }
    }

    public Observer<Integer> tableObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer index) {
            // A filter can arrive before the first load, when no adapter exists yet; it is then
            // applied at load time from the checked chip.
            if (adapter!= null)
                adapter.filterByTable(index);
        }
    };

    @Override
    public void onRefresh() {
        // The spinner is stopped by the next status event, not by this call.
        viewModel.loadRunningOrders();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("RunningOrderA", "Activity Result: " + requestCode);
        switch (requestCode) {
            // Request 1 expects a serializable Event under the extra "event" when the result is
            // OK; event code 2 also removes the carried order.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Event event = (Event) data.getSerializableExtra("event");
                    // 2: the order is to be removed from the list
                    if (event.code == 2) {
                        Order order = (Order) event.data;
                        viewModel.removeOrder(order.orderId);
                    }
                    Snackbar snackbar = Snackbar.make(swipe, (String) event.data, Snackbar.LENGTH_LONG);
                    snackbar.setAction("OK", snackbarAction);
                    snackbar.show();
                }
                break;
            case 102:
                // Only an OK result with data removes anything; the order's id from the "order"
                // extra picks the entry for the view model to drop.
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("RunningOrderA", "Change has occurred");
                    if (data != null) {
                        Order order = (Order) data.getSerializableExtra("order");
                        Log.d("RunningOrderA", "Order to be removed: " + order.orderId);
                        viewModel.removeOrder(order.orderId);
                    } else
                        Log.d("RunningOrderA", "Result Data is null");
                } else {
                    Log.d("RunningOrderA", "No change occurred");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_running);
        // Must precede the toolbar, location and chip setup, since those use the bound fields.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SharedPreferences prefs = App.getBranchPreferences();
        // Uses the same preference fallbacks as the history screen.
        location.setText(prefs.getString("name", "Sample Cafe") + " - " + prefs.getString("location", "India"));

        viewModel = new ViewModelProvider(this).get(RunningOrderViewModel.class);

        // vertical dividers
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        /**
         * Data Fetch
         */
        swipe.setOnRefreshListener(this);

        // Adds one chip per table from the "tables" preference, default 1. Ids equal table
        // numbers, so 3 tables give ids 1, 2 and 3. A table id equal to R.id.chip1 or chip2 would
        // be routed as that chip in onCheckedChanged().
        for (int i = 1; i <= App.getBranchPreferences().getInt("tables", 1); i++) {
            // Chips are created in code, so only chip0, chip1 and chip2 come from the layout.
            Chip chip = new Chip(this);
            chip.setId(i);
            chip.setText("Table " + i);
            chip.setCheckable(true);
            chip.setCheckedIconVisible(true);
            chipGroup.addView(chip);
        }

        // The listener is attached after the table chips are added.
        chipGroup.setOnCheckedChangeListener(this);


        // Both observers follow the activity's lifecycle; tableEvent is registered before
        // statusEvent.
        viewModel.tableEvent.observe(this, tableObserver);
        viewModel.statusEvent.observe(this, eventObserver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Starts login with "Session Expired" and finishes this screen so back doesn't reopen it.
     */
    public static void redirectToLogin(RunningOrderActivity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        intent.putExtra("msg", "Session Expired");
        activity.startActivity(intent);
        activity.finish();
    }

}
