package retrofit.response;

import f.d.b.y.b_2;

import java.util.List;

import mvvm.model.Order;

/**
 * Adds the orders list to the inherited fields; it is null, not empty, unless assigned.
 */
public class OrdersResponse extends GenericResponse {

    //------------------ ATTRIBUTES ---------
    @b_2("orders")
    public List<Order> orders ;

}
