/*
 * Request body for billing an order. Gson writes the order id, an integer method code and three
 * double amounts, each under the key named in its annotation.
 */
package retrofit.request;

import com.google.gson.annotations.SerializedName;

public class MakeBillRequest {

    public final static String TAG = "MakeBillRequest";


    //------------------ ATTRIBUTES ---------
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("method")
    public int method;
    @SerializedName("discount")
    public double discount;
    @SerializedName("finalAmount")
    public double finalAmount;
    @SerializedName("profit")
    public double profit;


    /**
     * Each value is stored as given, and no amount is derived from or checked against another
     * here.
     */
    public MakeBillRequest(String orderId, int method,double discount,double finalAmount,double profit) {
        this.orderId = orderId;
        this.method = method;
        this.discount = discount;
        this.finalAmount = finalAmount;
        this.profit = profit;
    }
}
