package retrofit.request;

import f.d.b.y.b_2;

/**
 * Carries only the order id; the constructor stores it unchecked.
 */
public class OrderWithBillRequest {

    public final static String TAG = "AddOrderRequest";


    //------------------ ATTRIBUTES ---------
    @b_2("orderId")
    public String orderId;

    public OrderWithBillRequest(String orderId) {
        this.orderId = orderId;
    }
}
