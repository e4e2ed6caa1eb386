/*
 * Reply that holds a list of orders under the orders key, on top of the common fields.
 */
package retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvvm.model.Order;

public class OrdersResponse extends GenericResponse {

    //------------------ ATTRIBUTES ---------
    @SerializedName("orders")
    public List<Order> orders ;

}
