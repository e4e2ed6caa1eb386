/*
 * Drives the order history screen after a login: the first load covers today, a picked range
 * reloads the list, and its rows open the order screen. The helpers compute local midnights with
 * Calendar, collect the adapter's order ids, and open a row by binding it by hand and building
 * BillingActivity from the intent that its click started. The range tests check the 62-day limit,
 * and that a range's end is moved to the last second of its last day.
 */
package online.weldarel.leafcashier;

import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import adapter.OrderHistoryAdapter;

import application.App;
import application.AppException;

import mvvm.model.Order;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class OrderHistoryJobTest extends StandInTest {

    /**
     * 24 hours in milliseconds: 86400 s times 1000.
     */
    static final long DAY = 86400000L;

    /**
     * Local midnight today, moved back daysAgo calendar days. Calendar keeps the wall-clock time,
     * so across a daylight-saving change two midnights can lie an hour more or less than DAY
     * apart.
     */
    static long midnight(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return day.getTimeInMillis();
    }

    static List<String> ids(OrderHistoryAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (Order order : adapter.orders) ids.add(order.orderId);
        return ids;
    }

    /** Taps the history row at this position and starts the order screen it asks for. */
    static BillingActivity openRow(OrderHistoryActivity history, int position) {
        // The view type comes from the adapter because complete and failed orders use different
        // row layouts.
        RecyclerView.ViewHolder row = history.adapter.onCreateViewHolder(history.recycler, history.adapter.getItemViewType(position));
        history.adapter.onBindViewHolder(row, position);
        row.itemView.performClick();
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        idleUntil(() -> billing.viewModel.paidEvent.getValue() != null);
        return billing;
    }

    @Test
    public void loadsTodayThenPickedRangesAndOpensAnOrder() {
        logIn("asha", "leaf123");
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        idleUntil(() -> history.adapter != null);
        // Formatted the same way as the range text; on the first load both ends are today.
        String today = new SimpleDateFormat("dd MMM yyyy").format(new Date());
        assertEquals(today + " - " + today, history.rangeText.getText().toString());
        assertEquals(Arrays.asList("1005", "1006"), ids(history.adapter));
        // The view type is the row's layout id: 1005 is complete and 1006 failed.
        assertEquals(R.layout.row_complete_order, history.adapter.getItemViewType(0));
        assertEquals(R.layout.row_failed_order, history.adapter.getItemViewType(1));
        OrderHistoryAdapter.Row row = (OrderHistoryAdapter.Row) history.adapter.onCreateViewHolder(history.recycler, R.layout.row_complete_order);
        history.adapter.onBindViewHolder(row, 0);
        assertEquals("120", row.price.getText().toString());
        assertEquals("Filter Coffee", row.dishes.getText().toString());

        history.pickerBtn.performClick();
        shadowOf(getMainLooper()).idle();
        // The picker is shown under this tag; the test then calls onPositiveButtonClick directly
        // instead of tapping a date.
        assertNotNull(history.getSupportFragmentManager().findFragmentByTag("OrderHistoryA"));
        history.onPositiveButtonClick(new Pair<>(midnight(4), midnight(0)));
        OrderHistoryAdapter before = history.adapter;
        // Each load builds a new adapter, so a different adapter instance marks the end of the
        // reload; four days back adds order 1007.
        idleUntil(() -> history.adapter != before);
        assertEquals(Arrays.asList("1005", "1006", "1007"), ids(history.adapter));
        String range = App.formatDate(String.valueOf(midnight(4))) + " - " + today;
        assertEquals(range, history.rangeText.getText().toString());

        // A swipe repeats the range, no wider.
        history.onRefresh();
        OrderHistoryAdapter shown = history.adapter;
        idleUntil(() -> history.adapter != shown);
        // The stored end is today's midnight plus DAY less 1000 ms, 23:59:59, the same as before
        // the swipe.
        assertEquals(midnight(0) + DAY - 1000, (long) history.viewModel.endDate);

        // From 63 days ago to today spans 63 days, one more than allowed, so a snackbar shows and
        // the range text keeps the last good range.
        history.onPositiveButtonClick(new Pair<>(midnight(63), midnight(0)));
        shadowOf(getMainLooper()).idle();
        assertEquals("Maximum Range is 62 days", snackbarText(history));
        assertEquals(range, history.rangeText.getText().toString());

        history.onPositiveButtonClick(new Pair<>(midnight(10), midnight(9)));
        // A range with no orders leaves the list without any adapter.
        idleUntil(() -> history.recycler.getAdapter() == null);

        history.onPositiveButtonClick(new Pair<>(midnight(4), midnight(0)));
        idleUntil(() -> history.recycler.getAdapter() != null);
        // Row 0 is the billed order 1005: its price of 120 less a discount of 10 gives 110.
        BillingActivity billing = openRow(history, 0);
        assertEquals(View.VISIBLE, billing.billedBottom.getVisibility());
        assertEquals("10", billing.discountTotal.getText().toString());
        assertEquals("110", billing.finalTotal.getText().toString());

        BillingActivity second = openRow(history, 1);
        // The failed order 1006 opens on the cancelled panel, with no bill.
        assertEquals(View.VISIBLE, second.cancelledBottom.getVisibility());
        assertNull(second.viewModel.bill);
    }

    @Test
    public void theRangeRuleAllowsSixtyTwoDaysAndEndsOnTheLastDaysEnd() throws Exception {
        logIn("asha", "leaf123");
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        idleUntil(() -> history.adapter != null);
        long start = midnight(70);
        // Exactly 62 days is accepted; the end becomes start + 62 DAY + DAY - 1000 = start + 63
        // DAY - 1000.
        history.viewModel.loadOrders(start, start + 62 * DAY);
        assertEquals(start + 63 * DAY - 1000, (long) history.viewModel.endDate);
        // The next call is made only after this load has reported its status.
        idleUntil(() -> history.viewModel.statusEvent.getValue().code == 7);
        try {
            // One millisecond over 62 days throws AppException, and endDate keeps its earlier
            // value, so the check runs before the end is stored.
            history.viewModel.loadOrders(start, start + 62 * DAY + 1);
            fail("over 62 days");
        } catch (AppException e) {
            assertEquals("Maximum Range is 62 days", e.getMessage());
        }
        assertEquals(start + 63 * DAY - 1000, (long) history.viewModel.endDate);
    }
}
