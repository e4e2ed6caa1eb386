package retrofit.request;

import f.d.b.y.b_2;

/**
 * Carries only the order id; the id is stored as given, with no null or empty check.
 */
public class CancelOrderRequest {

    public final static String TAG = "AddOrderRequest";


    //------------------ ATTRIBUTES ---------
    @b_2("orderId")
    public String orderId;

    public CancelOrderRequest(String orderId) {
        this.orderId = orderId;
    }
}
