/*
 * Shows past orders for a date range picked in a Material range date picker. A confirmed range
 * goes through onPositiveButtonClick() to the view model's loadOrders() and updateDateRange(). The
 * view model then pushes results back through LiveData. statusEvent drives the swipe spinner and
 * replaces or clears the list adapter, and dateRangeEvent sets the range label. onCreate() must
 * run first, since it builds the view model, the picker and every listener the callbacks rely on.
 */
package online.weldarel.leafcashier;

import adapter.OrderHistoryAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import application.App;
import application.AppException;

import billing.event.Event;
import billing.viewmodel.OrderHistoryViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.datepicker.RangeDateSelector;

import java.util.List;

import mvvm.model.Order;

/**
 * Lists past orders for a chosen date range. The activity handles view clicks, swipe refresh, and,
 * once added to the picker's positive-button listeners, the date selection passed to
 * onPositiveButtonClick().
 */
public class OrderHistoryActivity
        extends AppCompatActivity
        implements View.OnClickListener,
        MaterialPickerOnPositiveButtonClickListener, SwipeRefreshLayout.OnRefreshListener {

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

    @BindView(R.id.picker)
    public View pickerBtn;

    @BindView(R.id.range)
    public TextView rangeText;

    /**
     * Obtained through ViewModelProvider in onCreate(), so the same instance survives
     * configuration changes and keeps the last loaded range.
     */
    public OrderHistoryViewModel viewModel;
    /**
     * Replaced by a new adapter every time a code 6 event arrives, so it always reflects only the
     * latest load.
     */
    public OrderHistoryAdapter adapter;

    /**
     * Wildcard type because onCreate() builds the picker from the raw MaterialDatePicker class.
     */
    public MaterialDatePicker<?> datePicker;

    /**
     * Any code other than 3 turns the spinner off, so every event that ends a load, including an
     * error code with no case below, stops the refresh indicator.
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
                    OrderHistoryActivity.redirectToLogin(OrderHistoryActivity.this);
                    break;
                // orders loaded
                case 6:
                    // The event payload is cast unchecked to List<Order>, so a code 6 event must
                    // carry an order list.
                    adapter = new OrderHistoryAdapter(OrderHistoryActivity.this, (List<Order>) e.data);
                    // A tapped row opens BillingActivity with the order under the extra "order";
                    // startActivity() is used, so nothing comes back to this screen.
                    adapter.listener = new OrderHistoryAdapter.OrderListener() {
                        @Override
                        public void onOrderSelected(Order order) {
                            Intent intent = new Intent(OrderHistoryActivity.this.getApplicationContext(), BillingActivity.class);
                            intent.putExtra("order", order);
                            OrderHistoryActivity.this.startActivity(intent);
                        }
                    };
                    recycler.setAdapter(adapter);
                    break;
                // no orders
                case 7:
                    // Detaching the adapter empties the list, so rows from the previous range
                    // don't stay visible.
                    recycler.setAdapter(null);
                    break;
            }
        }
    };

    public Observer<Integer> tableObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer index) {
        }
    };

    public Observer<String> rangeObserver = new Observer<String>() {
        @Override
        public void onChanged(String range) {
            // Shows whatever string dateRangeEvent carries; the text is not built here.
            rangeText.setText(range);
        }
    };

    /**
     * Date picker callback
     */
    @Override
    public void onPositiveButtonClick(Object selection) {
        // A RangeDateSelector yields a Pair of start and end times in epoch milliseconds.
        Pair<Long, Long> dateRange = (Pair<Long, Long>) selection;
        try {
            // Loading comes first; if it throws AppException, updateDateRange() is skipped, so the
            // label keeps the old range and only the snackbar reports the failure.
            viewModel.loadOrders(dateRange.first, dateRange.second);
            // Each millisecond value is turned into decimal text before App.formatDate() receives
            // it.
            viewModel.updateDateRange(
                    App.formatDate(String.valueOf(dateRange.first)),
                    App.formatDate(String.valueOf(dateRange.second)));
        } catch (AppException e) {
            Snackbar.make(root, e.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
        // Dismissing is wrapped on its own so that any failure there is swallowed and can't undo
        // the load already started.
        try {
            datePicker.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Reloads with the range the view model already holds, so a swipe repeats the current
            // filter. The held endDate is taken back from the end of its day, which loadOrders adds.
            viewModel.loadOrders(viewModel.startDate, viewModel.endDate - (86400000 - 1000));
        } catch (AppException e) {
            // Failures surface as a short snackbar; the spinner is then left to statusEvent to
            // stop.
            Snackbar.make(root, e.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.picker) {
            // The tag check keeps a picker that is already showing from being added a second time.
            if (getSupportFragmentManager().findFragmentByTag("OrderHistoryA") == null)
                datePicker.show(getSupportFragmentManager(), "OrderHistoryA");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Must run before any view field is touched; it fills them through
        // OrderHistoryActivity_ViewBinding.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The toolbar title is cleared, and the up arrow it enables is handled in
            // onOptionsItemSelected().
            getSupportActionBar().setTitle(null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SharedPreferences prefs = App.getBranchPreferences();
        // The fallbacks "Sample Cafe" and "India" are shown when the branch preferences lack these
        // keys.
        location.setText(prefs.getString("name", "Sample Cafe") + " - " + prefs.getString("location", "India"));

        viewModel = new ViewModelProvider(this).get(OrderHistoryViewModel.class);

        // vertical dividers
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        /**
         * Date Range Picker
         */
        DateSelector<Pair<Long, Long>> dateSelector = new RangeDateSelector();
        // Default constraints place no bounds on the selectable dates.
        CalendarConstraints constraints = new CalendarConstraints.Builder().build();

        int titleResId = dateSelector.getDefaultTitleResId();

        // Built directly instead of through the Builder, so the picker takes its selector,
        // constraints and title only from the argument bundle below; the key strings must be
        // exactly those the picker reads.
        MaterialDatePicker datePicker = new MaterialDatePicker();

        Bundle args = new Bundle();
        // Set up arguments for the dialog fragment.
        args.putInt("OVERRIDE_THEME_RES_ID", 0);
        args.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        args.putInt("TITLE_TEXT_RES_ID_KEY", titleResId);
        args.putCharSequence("TITLE_TEXT_KEY", "Filter Orders by date");

        datePicker.setArguments(args);
        // onClick and onPositiveButtonClick read the field, so it must hold this instance before
        // either can run.
        this.datePicker = datePicker;

        // Registers this activity, so a confirmed range reaches onPositiveButtonClick().
        datePicker.addOnPositiveButtonClickListener(this);

        /**
         * Data Fetch
         */
        swipe.setOnRefreshListener(this);
        // Picker button taps are routed to onClick(), which checks the id.
        pickerBtn.setOnClickListener(this);

        /**
         * Observers
         */
        viewModel.dateRangeEvent.observe(this, rangeObserver);
        // Observers are bound to this activity's lifecycle, so they receive values only while it
        // is started.
        viewModel.tableEvent.observe(this, tableObserver);
        viewModel.statusEvent.observe(this, eventObserver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, yet true is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        return true;
    }

    /**
     * The login screen gets the message "Session Expired", and finish() takes this screen off the
     * back stack so back doesn't return to it.
     */
    public static void redirectToLogin(OrderHistoryActivity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        intent.putExtra("msg", "Session Expired");
        activity.startActivity(intent);
        activity.finish();
    }
}
