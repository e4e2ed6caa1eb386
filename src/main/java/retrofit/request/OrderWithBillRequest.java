/*
 * Request body that carries a single order id, which Gson serializes under the orderId key.
 */
package retrofit.request;

import com.google.gson.annotations.SerializedName;

public class OrderWithBillRequest {

    public final static String TAG = "AddOrderRequest";


    //------------------ ATTRIBUTES ---------
    @SerializedName("orderId")
    public String orderId;

    public OrderWithBillRequest(String orderId) {
        this.orderId = orderId;
    }
}
