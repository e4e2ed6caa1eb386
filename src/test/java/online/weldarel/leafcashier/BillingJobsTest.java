/*
 * Each test opens an order the way the app does: it binds a row of the running list by hand,
 * clicks it and builds BillingActivity from the intent that the click started. Bottom sheets are
 * then found by fragment tag, and results are read from views, the latest toast, the view models
 * and the activity's result intent. The backend's data fixes the numbers: positions 0 and 1 are
 * orders 1001 and 1002, and position 3 is an online order.
 */
package online.weldarel.leafcashier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import mvvm.model.Bill;
import mvvm.model.Order;

import org.junit.Test;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order screen, make bill and cancel order, opened from the running list as the app does. */
public class BillingJobsTest extends StandInTest {

    /** Taps the running order at this position and starts the order screen it asks for. */
    static ActivityController<BillingActivity> openRunningOrder(int position) {
        // Logs in and returns once the running list has its adapter.
        RunningOrderActivity running = RunningOrdersJobTest.openRunning();
        // The row is made and bound by hand because no layout pass fills the list in a test, so
        // the click reaches the same handler as a real row's.
        RecyclerView.ViewHolder row = running.adapter.onCreateViewHolder(running.recycler, position);
        running.adapter.onBindViewHolder(row, position);
        row.itemView.performClick();
        ActivityController<BillingActivity> controller =
                Robolectric.buildActivity(BillingActivity.class, shadowOf(running).getNextStartedActivity()).setup();
        BillingActivity billing = controller.get();
        // The screen counts as loaded once paidEvent holds the order's outcome and the item
        // adapter exists, so callers can read totals and rows at once.
        idleUntil(() -> billing.viewModel.paidEvent.getValue() != null && billing.adapter != null);
        // The controller is returned rather than the activity so that a test can recreate the
        // screen.
        return controller;
    }

    static <T> T sheet(BillingActivity billing, String tag) {
        // Idling first commits the fragment transaction started by the click. The result is null
        // when no fragment has the tag, which tests use to confirm a dismissal; the cast is
        // unchecked and takes the caller's type.
        shadowOf(getMainLooper()).idle();
        return (T) billing.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void orderScreenShowsTheOrderItsItemsAndTheUnbilledPanel() {
        BillingActivity billing = openRunningOrder(3).get();
        assertEquals("Leaf Cafe - Pune", billing.location.getText().toString());
        // The total reads "150" here, while the item row at the end shows the same amount as
        // "150.0".
        assertEquals("150", billing.total.getText().toString());
        assertEquals("Online", billing.table.getText().toString());
        assertEquals("Dev", billing.name.getText().toString());
        assertEquals(View.VISIBLE, billing.unBilledBottom.getVisibility());
        assertEquals(View.GONE, billing.billedBottom.getVisibility());
        // An online order's items are priced online: 2 x 75.
        assertEquals(1, billing.adapter.getItemCount());
        adapter.OrderItemAdapter.Row row = (adapter.OrderItemAdapter.Row) billing.adapter.onCreateViewHolder(billing.recycler, 0);
        billing.adapter.onBindViewHolder(row, 0);
        assertEquals("Idli", row.name.getText().toString());
        assertEquals("2", row.quantity.getText().toString());
        assertEquals("150.0", row.price.getText().toString());
    }

    @Test
    public void makeBillFollowsTheDiscountAndTurnsTheScreenToBilled() {
        BillingActivity billing = openRunningOrder(0).get();
        billing.confirm.performClick();
        BillingSheet sheet = sheet(billing, "BillingSheet");
        // Order 1001 costs 320. A discount of "." is not a number and leaves 320, 500 exceeds the
        // price and shows 0, empty restores 320, and 20 gives 320 - 20 = 300.0, written as a
        // decimal.
        assertEquals("320", sheet.priceText.getText().toString());
        sheet.discount.setText(".");
        assertEquals("320", sheet.priceText.getText().toString());
        sheet.discount.setText("500");
        assertEquals("0", sheet.priceText.getText().toString());
        sheet.discount.setText("");
        assertEquals("320", sheet.priceText.getText().toString());
        sheet.discount.setText("20");
        assertEquals("300.0", sheet.priceText.getText().toString());
        // Card is chosen so that the saved bill's method can be checked as METHOD_CARD.
        sheet.group.check(R.id.card);
        sheet.confirm.performClick();
        idleUntil(() -> billing.billedBottom.getVisibility() == View.VISIBLE);

        assertEquals("Billing Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, billing.unBilledBottom.getVisibility());
        assertEquals("320", billing.orderTotal.getText().toString());
        assertEquals("20", billing.discountTotal.getText().toString());
        assertEquals("300", billing.finalTotal.getText().toString());
        assertEquals(Bill.METHOD_CARD, billing.viewModel.bill.method);
        // Once billed, the sheet is removed from the fragment manager and no longer observes its
        // statusEvent.
        assertNull(sheet(billing, "BillingSheet"));
        assertFalse(sheet.viewModel.statusEvent.hasObservers());
        // The result intent carries the billed order 1001; the running list uses this result to
        // drop the order.
        assertEquals(Activity.RESULT_OK, shadowOf(billing).getResultCode());
        assertEquals("1001", ((Order) shadowOf(billing).getResultIntent().getSerializableExtra("order")).orderId);
    }

    @Test
    public void aRefusedBillToastsTheServersMessageAndTheSheetStaysUsable() {
        BillingActivity billing = openRunningOrder(0).get();
        billing.confirm.performClick();
        BillingSheet sheet = sheet(billing, "BillingSheet");
        // 400 is above the price of 320; the server refuses the bill, and the toast shows its
        // message.
        sheet.discount.setText("400");
        sheet.confirm.performClick();
        idleUntil(() -> "Discount is more than the price".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the confirm button is enabled again and the screen is still unbilled, so
        // the cashier can try again.
        assertTrue(sheet.confirm.isEnabled());
        assertEquals("Make Bill", sheet.head.getText().toString());
        assertEquals(View.VISIBLE, billing.unBilledBottom.getVisibility());
    }

    @Test
    public void cancelOrderAsksAndTurnsTheScreenToCancelled() {
        BillingActivity billing = openRunningOrder(1).get();
        billing.cancel.performClick();
        CancelOrderSheet sheet = sheet(billing, "CancelOrderSheet");
        // "No" closes the sheet without cancelling and drops its observer; a second opening is
        // then answered "yes" and cancels order 1002.
        sheet.no.performClick();
        assertNull(sheet(billing, "CancelOrderSheet"));
        assertFalse(sheet.viewModel.cancelEvent.hasObservers());

        billing.cancel.performClick();
        sheet = sheet(billing, "CancelOrderSheet");
        sheet.yes.performClick();
        idleUntil(() -> billing.cancelledBottom.getVisibility() == View.VISIBLE);
        assertEquals("Order Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, billing.unBilledBottom.getVisibility());
        assertEquals("1002", ((Order) shadowOf(billing).getResultIntent().getSerializableExtra("order")).orderId);
    }

    @Test
    public void anExpiredSessionInTheSheetsLeadsToLogin() {
        BillingActivity billing = openRunningOrder(0).get();
        billing.confirm.performClick();
        BillingSheet sheet = sheet(billing, "BillingSheet");
        // With the backend reset, the confirm is expected to end the session: login opens with the
        // message "Session Expired" and the order screen finishes.
        backend.reset();
        sheet.confirm.performClick();
        Intent next = nextStarted(billing);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Session Expired", next.getStringExtra("msg"));
        assertTrue(billing.isFinishing());
    }

    @Test
    public void sheetsKeepWorkingAfterTheScreenIsRecreated() {
        ActivityController<BillingActivity> controller = openRunningOrder(1);
        controller.get().cancel.performClick();
        // Idling commits the sheet before recreation; the recreated screen finds it again by tag,
        // and its "yes" still cancels the order.
        shadowOf(getMainLooper()).idle();
        BillingActivity billing = controller.recreate().get();
        CancelOrderSheet sheet = sheet(billing, "CancelOrderSheet");
        sheet.yes.performClick();
        idleUntil(() -> billing.cancelledBottom.getVisibility() == View.VISIBLE);
        assertEquals("Order Cancelled", ShadowToast.getTextOfLatestToast());
    }
}
