package retrofit.request;

import f.d.b.y.b_2;

public class MakeBillRequest {

    public final static String TAG = "MakeBillRequest";


    //------------------ ATTRIBUTES ---------
    @b_2("orderId")
    public String orderId;
    @b_2("method")
    public int method;
    @b_2("discount")
    public double discount;
    @b_2("finalAmount")
    public double finalAmount;
    @b_2("profit")
    public double profit;


    /**
     * The three doubles sit next to each other, so swapped arguments still compile; callers must
     * pass discount, finalAmount, profit in that order.
     */
    public MakeBillRequest(String orderId, int method,double discount,double finalAmount,double profit) {
        this.orderId = orderId;
        this.method = method;
        this.discount = discount;
        this.finalAmount = finalAmount;
        this.profit = profit;
    }
}
