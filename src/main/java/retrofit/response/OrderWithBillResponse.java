/*
 * Reply for one order with its bill: the list of items, a float price, integer type and status
 * codes and the Bill, on top of the inherited common fields.
 */
package retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvvm.model.Bill;
import mvvm.model.OrderItem;

public class OrderWithBillResponse extends GenericResponse {

    //------------------ ATTRIBUTES ---------
    @SerializedName("items")
    public List<OrderItem> items ;
    @SerializedName("price")
    public float price ;
    @SerializedName("type")
    public int type ;
    @SerializedName("status")
    public int status ;
    @SerializedName("bill")
    public Bill bill ;

}
