/*
 * Drives the running orders screen after a login: its list, the table chips, swipe reloads,
 * opening an order, and dropping it when the order screen reports back. openRunning also serves
 * BillingJobsTest as its way into the order screen.
 */
package online.weldarel.leafcashier;

import android.app.Activity;
import android.content.Intent;

import adapter.RunningOrderAdapter;

import api.ApiServiceProvider;
import api.service.OrderApi;

import application.App;

import com.google.android.material.chip.Chip;

import mvvm.model.Order;

import org.junit.Test;

import retrofit.request.MakeBillRequest;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RunningOrdersJobTest extends StandInTest {

    static List<String> ids(List<Order> orders) {
        List<String> ids = new ArrayList<>();
        for (Order order : orders) ids.add(order.orderId);
        return ids;
    }

    /**
     * The screen counts as loaded once the first load has produced an adapter.
     */
    static RunningOrderActivity openRunning() {
        logIn("asha", "leaf123");
        RunningOrderActivity running = Robolectric.buildActivity(RunningOrderActivity.class).setup().get();
        idleUntil(() -> running.adapter != null);
        return running;
    }

    @Test
    public void listsFiltersReloadsOpensAndDropsRunningOrders() throws Exception {
        RunningOrderActivity running = openRunning();
        assertEquals("Leaf Cafe - Pune", running.location.getText().toString());
        assertEquals(Arrays.asList("1001", "1002", "1003", "1004"), ids(running.adapter.orders));
        assertEquals(3 + 4, running.chipGroup.getChildCount());

        // Row 0 is order 1001: its two dishes are joined by ", ", and its time ends in " ago)".
        RunningOrderAdapter.Row row = (RunningOrderAdapter.Row) running.adapter.onCreateViewHolder(running.recycler, 0);
        running.adapter.onBindViewHolder(row, 0);
        assertEquals("Masala Dosa, Filter Coffee", row.dishes.getText().toString());
        assertEquals("320", row.price.getText().toString());
        assertEquals("Table 1", row.table.getText().toString());
        assertEquals("Meera", row.name.getText().toString());
        assertEquals("Asha Verma", row.waiter.getText().toString());
        assertTrue(row.moment.getText().toString().endsWith(" ago)"));

        ((Chip) running.chipGroup.findViewById(R.id.chip1)).setChecked(true);
        // chip1 leaves only 1004, the order that its own order screen labels Online.
        idleUntil(() -> running.adapter.orders.size() == 1);
        assertEquals(Arrays.asList("1004"), ids(running.adapter.orders));
        RunningOrderAdapter online = running.adapter;
        running.onRefresh();
        // The reload builds a new adapter, and the chosen chip still applies to it.
        idleUntil(() -> running.adapter != online && running.adapter.orders.size() == 1);
        assertEquals(Arrays.asList("1004"), ids(running.adapter.orders));
        ((Chip) running.chipGroup.findViewById(3)).setChecked(true);
        idleUntil(() -> ids(running.adapter.orders).equals(Arrays.asList("1002")));
        // Another till bills order 1001; a swipe reloads and keeps the checked table.
        ApiServiceProvider.getClient().create(OrderApi.class)
                .makeBill(App.getToken(), new MakeBillRequest("1001", 1, 0, 320, 0)).execute();
        RunningOrderAdapter before = running.adapter;
        running.onRefresh();
        idleUntil(() -> running.adapter != before);
        assertEquals(Arrays.asList("1002"), ids(running.adapter.orders));
        // Unchecking the last chip checks "all" again.
        ((Chip) running.chipGroup.findViewById(3)).setChecked(false);
        // Unchecking the last chip brings back chip0 and every order: three, because 1001 is now
        // billed.
        idleUntil(() -> running.adapter.orders.size() == 3);
        assertEquals(R.id.chip0, running.chipGroup.getCheckedChipId());
        assertFalse(running.swipe.isRefreshing());

        // Bound again on the filtered list, row 0 is now 1002; its click starts BillingActivity
        // with the notifyChange action and the order as an extra.
        running.adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Intent open = shadowOf(running).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("notifyChange", open.getAction());
        Order order = (Order) open.getSerializableExtra("order");
        assertEquals("1002", order.orderId);

        // A RESULT_OK carrying the order removes 1002 from the list, leaving 1003 and 1004.
        shadowOf(running).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("order", order));
        idleUntil(() -> running.adapter.orders.size() == 2);
        assertEquals(Arrays.asList("1003", "1004"), ids(running.adapter.orders));
    }
}
