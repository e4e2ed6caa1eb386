/*
 * Checks the rules behind the screens directly, without starting any activity: Order's table
 * label, App's time and date formatting, Bill's chip-to-method mapping, the running adapter's
 * table filter, removing an order from RunningOrderViewModel, and the login, bill and cancel
 * callbacks. The callbacks get built Retrofit responses and a null Call. Their outcomes are read
 * from the view models' LiveData after the main looper is idled.
 */
package online.weldarel.leafcashier;

import adapter.RunningOrderAdapter;

import application.App;

import billing.event.Event;
import billing.viewmodel.CancelOrderCallback;
import billing.viewmodel.CancelOrderViewModel;
import billing.viewmodel.LoginCallback;
import billing.viewmodel.MakeBillCallback;
import billing.viewmodel.MakeBillViewModel;
import billing.viewmodel.RunningOrderViewModel;
import billing.viewmodel.SignOutViewModel;

import mvvm.model.Bill;
import mvvm.model.Branch;
import mvvm.model.Order;
import mvvm.model.User;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import retrofit.response.GenericResponse;
import retrofit.response.LoginResponse;
import retrofit.response.MakeBillResponse;

import retrofit2.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules that the jobs rest on, each part's branches grouped. */
public class RulesTest extends StandInTest {

    /**
     * Price is fixed at "100"; only the id and the table number vary, and the table number drives
     * getTable.
     */
    static Order order(String id, int table) {
        Order order = new Order();
        order.orderId = id;
        order.tableNumber = table;
        order.price = "100";
        return order;
    }

    /**
     * An HTTP error of the given code with an empty body and no media type.
     */
    static <T> Response<T> error(int code) {
        return Response.<T>error(code, ResponseBody.create(null, ""));
    }

    @Test
    public void tablesTimesAndPaymentMethods() {
        // A positive number gives "Table n", -2 gives Takeaway, and both TYPE_ONLINE and 0 give
        // Online.
        assertEquals("Table 5", order("1", 5).getTable());
        assertEquals("Takeaway", order("1", -2).getTable());
        assertEquals("Online", order("1", Order.TYPE_ONLINE).getTable());
        assertEquals("Online", order("1", 0).getTable());

        // timeAgo takes seconds. Thirty seconds may read 30 s or 31 s if the clock ticks, 90 s
        // gives 1.5 m, 7200 s gives 2.0 h and three days give 3.0 d; seconds are whole numbers and
        // larger units have one decimal.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(App.timeAgo(String.valueOf(now - 30)).matches("3[01] s"));
        assertEquals("1.5 m", App.timeAgo(String.valueOf(now - 90)));
        assertEquals("2.0 h", App.timeAgo(String.valueOf(now - 7200)));
        assertEquals("3.0 d", App.timeAgo(String.valueOf(now - 3 * 86400)));
        // formatTimestamp takes seconds, formatDate milliseconds.
        TimeZone zone = TimeZone.getDefault();
        // UTC makes the results independent of the machine's zone, and the finally block restores
        // the zone for the other tests. 86400 s is one day after the epoch, midnight of 2 January
        // 1970, shown as 12:00 AM; true adds the year.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("02 Jan 12:00 AM", App.formatTimestamp("86400", false));
            assertEquals("02 Jan 1970 12:00 AM", App.formatTimestamp("86400", true));
            assertEquals("02 Jan 1970", App.formatDate("86400000"));
        } finally {
            TimeZone.setDefault(zone);
        }

        assertEquals(Bill.METHOD_CASH, Bill.getMethodByChip(R.id.cash));
        assertEquals(Bill.METHOD_CARD, Bill.getMethodByChip(R.id.card));
        assertEquals(Bill.METHOD_ONLINE, Bill.getMethodByChip(R.id.online));
        // chip0 is not a payment chip and maps to METHOD_OTHER.
        assertEquals(Bill.METHOD_OTHER, Bill.getMethodByChip(R.id.chip0));
    }

    @Test
    public void tableFilterAndRemovingAnOrder() {
        List<Order> orders = Arrays.asList(order("1", 1), order("2", 2), order("3", 1), order("4", -3));
        RunningOrderAdapter adapter = new RunningOrderAdapter(RuntimeEnvironment.getApplication(), orders);
        // Table 1 keeps orders 1 and 3 in their list order; -3 keeps only order 4.
        adapter.filterByTable(1);
        idleUntil(() -> adapter.orders.size() == 2);
        assertEquals("3", adapter.orders.get(1).orderId);
        adapter.filterByTable(-3);
        idleUntil(() -> adapter.orders.size() == 1);
        // chip0 is sent as "-1", which restores every order.
        adapter.filterByTable(R.id.chip0);
        idleUntil(() -> adapter.orders.size() == 4);

        RunningOrderViewModel model = new RunningOrderViewModel(RuntimeEnvironment.getApplication());
        // The model starts its own load, and the list is set only once that load has left status
        // 3, so its later answer cannot replace the list set here.
        idleUntil(() -> model.statusEvent.getValue().code != 3);
        // A mutable copy, because the fixed-size list from Arrays.asList cannot shrink.
        model.statusEvent.setValue(new Event(6, new ArrayList<>(orders)));
        // An unknown id leaves all four orders; removing id 2 leaves three.
        model.removeOrder("9");
        shadowOf(getMainLooper()).idle();
        assertEquals(4, ((List<?>) model.statusEvent.getValue().data).size());
        model.removeOrder("2");
        shadowOf(getMainLooper()).idle();
        assertEquals(3, ((List<?>) model.statusEvent.getValue().data).size());
    }

    @Test
    public void loginOutcomes() {
        SignOutViewModel model = new SignOutViewModel(RuntimeEnvironment.getApplication());
        LoginCallback callback = new LoginCallback(model);
        LoginResponse answer = new LoginResponse();
        // Status 1 with tables "6" succeeds: the event code is 6, the tables are stored as the int
        // 6, and the name and token are saved.
        answer.statusCode = 1;
        answer.token = "t";
        answer.role = "cashier";
        answer.user = new User();
        answer.user.name = "Asha";
        answer.branch = new Branch();
        answer.branch.tables = "6";
        callback.onResponse(null, Response.success(answer));
        shadowOf(getMainLooper()).idle();
        assertEquals(6, model.signOutEvent.getValue().code);
        assertEquals(6, App.getBranchPreferences().getInt("tables", 0));
        assertEquals("Asha", App.getProfilePreferences().getString("name", null));
        assertEquals("t", App.getToken());

        // The credentials are cleared so that a token left over from the first call cannot pass
        // the second check.
        App.getCredPreferences().edit().clear().commit();
        // A table count that is not a number gives the configuration error, and no token is saved.
        answer.branch.tables = "six";
        callback.onResponse(null, Response.success(answer));
        shadowOf(getMainLooper()).idle();
        assertEquals("Configuration Error. Contact Acme.", model.signOutEvent.getValue().data);
        assertNull(App.getToken());

        // HTTP 500 on login gives a different message from the 500 on billing below.
        callback.onResponse(null, RulesTest.<LoginResponse>error(500));
        shadowOf(getMainLooper()).idle();
        assertEquals("Servers are down or too busy", model.signOutEvent.getValue().data);
    }

    @Test
    public void billAndCancelOutcomes() {
        MakeBillViewModel bill = new MakeBillViewModel(RuntimeEnvironment.getApplication(), order("1", 1));
        MakeBillCallback billed = new MakeBillCallback(bill);
        // Billing maps 401 to code 202, 500 to "Server is busy", and a network failure to
        // "Probable Network Issue".
        billed.onResponse(null, RulesTest.<MakeBillResponse>error(401));
        shadowOf(getMainLooper()).idle();
        assertEquals(202, bill.statusEvent.getValue().code);
        billed.onResponse(null, RulesTest.<MakeBillResponse>error(500));
        shadowOf(getMainLooper()).idle();
        assertEquals("Server is busy", bill.statusEvent.getValue().data);
        billed.onFailure(null, new IOException("down"));
        shadowOf(getMainLooper()).idle();
        assertEquals("Probable Network Issue", bill.statusEvent.getValue().data);

        CancelOrderViewModel cancel = new CancelOrderViewModel(RuntimeEnvironment.getApplication(), order("1", 1));
        CancelOrderCallback cancelled = new CancelOrderCallback(cancel);
        GenericResponse refused = new GenericResponse();
        refused.msg = "Order is already closed";
        // A successful response carrying a refusal sets cancelEvent to 5; a 401 gives 202, the
        // same code as for billing.
        cancelled.onResponse(null, Response.success(refused));
        shadowOf(getMainLooper()).idle();
        assertEquals(5, (int) cancel.cancelEvent.getValue());
        cancelled.onResponse(null, RulesTest.<GenericResponse>error(401));
        shadowOf(getMainLooper()).idle();
        assertEquals(202, (int) cancel.cancelEvent.getValue());
    }
}
