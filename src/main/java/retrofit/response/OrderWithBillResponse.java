package retrofit.response;

import f.d.b.y.b_2;

import java.util.List;

import mvvm.model.Bill;
import mvvm.model.OrderItem;

public class OrderWithBillResponse extends GenericResponse {

    //------------------ ATTRIBUTES ---------
    @b_2("items")
    public List<OrderItem> items ;
    /**
     * A float here, while MakeBillRequest holds amounts as double.
     */
    @b_2("price")
    public float price ;
    @b_2("type")
    public int type ;
    @b_2("status")
    public int status ;
    @b_2("bill")
    public Bill bill ;

}
