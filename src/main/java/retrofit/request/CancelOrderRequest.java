/*
 * Request body that carries only the id of the order, which Gson writes under the JSON key
 * orderId.
 */
package retrofit.request;

import com.google.gson.annotations.SerializedName;

public class CancelOrderRequest {

    public final static String TAG = "AddOrderRequest";


    //------------------ ATTRIBUTES ---------
    @SerializedName("orderId")
    public String orderId;

    public CancelOrderRequest(String orderId) {
        this.orderId = orderId;
    }
}
