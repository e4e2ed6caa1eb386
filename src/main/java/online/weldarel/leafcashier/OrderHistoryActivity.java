package online.weldarel.leafcashier;

import adapter.OrderHistoryAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import application.App;
import application.AppException;

import billing.event.Event;
import billing.viewmodel.OrderHistoryViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import d.b.k.h_2;
import d.l.r;
import d.l.z;
import d.o.d.l_2;

import f.d.a.a.u.e_2;
import f.d.a.a.u.o;
import f.d.a.a.u.q;
import f.d.a.a.u.y;

import java.util.List;

import mvvm.model.Order;

/**
 * Lists past orders for a chosen date range. The activity handles view clicks, swipe refresh, and,
 * once added to datePicker.k0, the date selection passed to a().
 */
public class OrderHistoryActivity
        extends h_2
        implements View.OnClickListener,
        q, SwipeRefreshLayout.h_2 {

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

    public OrderHistoryViewModel viewModel;
    public OrderHistoryAdapter adapter;

    public o<?> datePicker;

    public r<Event> eventObserver = new r() {
        @Override
        public void a(Object event) {
            Event e = (Event) event;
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
                    // Each load builds a new adapter and replaces the whole list. Tapping an order
                    // opens BillingActivity with it as the "order" extra.
                    adapter = new OrderHistoryAdapter(OrderHistoryActivity.this, (List<Order>) e.data);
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
                    // Detaching the adapter empties the list, so orders from the previous range
                    // are not left on screen.
                    recycler.setAdapter(null);
                    break;
            }
        }
    };

    public r<Integer> tableObserver = new r() {
        @Override
        public void a(Object table) {
            Integer index = (Integer) table;
        }
    };

    public r<String> rangeObserver = new r() {
        @Override
        public void a(Object selection) {
            String range = (String) selection;
            rangeText.setText(range);
        }
    };

    /**
     * Date picker callback
     */
    @Override
    public void a(Object selection) {
        // If loadOrders throws, updateDateRange is skipped and the range label keeps its old text.
        // Both bounds are sent to formatDate as decimal strings.
        d.g.k.b_2<Long, Long> dateRange = (d.g.k.b_2<Long, Long>) selection;
        try {
            viewModel.loadOrders(dateRange.a_4, dateRange.b);
            viewModel.updateDateRange(
                    App.formatDate(String.valueOf(dateRange.a_4)),
                    App.formatDate(String.valueOf(dateRange.b)));
        } catch (AppException e) {
            Snackbar.a(root, e.getMessage(), Snackbar.LENGTH_SHORT).f();
        }
        try {
            // Runs whether or not loading failed, and any exception from it is swallowed.
            datePicker.E();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void f() {
        try {
            // Reloads with the range the view model already holds, so a swipe repeats the current
            // filter.
            viewModel.loadOrders(viewModel.startDate, viewModel.endDate);
        } catch (AppException e) {
            Snackbar.a(root, e.getMessage(), Snackbar.LENGTH_SHORT).f();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.picker) {
            // The picker is shown under the same tag that is checked here, so a second tap while
            // one is attached does nothing.
            if (h().b("OrderHistoryA") == null)
                datePicker.a(h(), "OrderHistoryA");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.a(this);

        a(toolbar);
        if (k() != null) {
            k().a((CharSequence) null);
            k().c(true);
        }

        SharedPreferences prefs = App.getBranchPreferences();
        // Falls back to "Sample Cafe" and "India" when the branch preferences lack a name or
        // location.
        location.setText(prefs.getString("name", "Sample Cafe") + " - " + prefs.getString("location", "India"));

        viewModel = new z(this).a(OrderHistoryViewModel.class);

        // vertical dividers
        recycler.addItemDecoration(new l_2(this, 1));

        /**
         * Date Range Picker
         */
        e_2<d.g.k.b_2<Long, Long>> dateSelector = new y();
        f.d.a.a.u.a constraints = new f.d.a.a.u.a.b_2().a();

        int inputMode = dateSelector.l();

        o datePicker = new o();

        Bundle args = new Bundle();
        // Set up arguments for the dialog fragment.
        args.putInt("OVERRIDE_THEME_RES_ID", 0);
        args.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        args.putInt("TITLE_TEXT_RES_ID_KEY", inputMode);
        args.putCharSequence("TITLE_TEXT_KEY", "Filter Orders by date");

        datePicker.e(args);
        // onClick and a() read the field, so it must hold this instance before either can run.
        this.datePicker = datePicker;

        datePicker.k0.add(this);

        /**
         * Data Fetch
         */
        swipe.setOnRefreshListener(this);
        pickerBtn.setOnClickListener(this);

        /**
         * Observers
         */
        viewModel.dateRangeEvent.a(this, rangeObserver);
        viewModel.countEvent.a(this, tableObserver);
        viewModel.statusEvent.a(this, eventObserver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                g.a();
                break;
        }
        // Returns true for every item, so no menu selection reaches default handling.
        return true;
    }

    /**
     * Finishes this screen after starting LoginActivity, so Back does not return to it.
     */
    public static void redirectToLogin(OrderHistoryActivity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        intent.putExtra("msg", "Session Expired");
        activity.startActivity(intent);
        activity.finish();
    }
}
