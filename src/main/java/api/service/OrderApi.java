/*
 * Retrofit calls for the running list, one order's detail with its bill, making a bill, cancelling
 * an order and the order history; only the running list is a GET without a body.
 */
package api.service;

import retrofit.request.CancelOrderRequest;
import retrofit.request.MakeBillRequest;
import retrofit.request.OrderHistoryRequest;
import retrofit.request.OrderWithBillRequest;
import retrofit.response.GenericResponse;
import retrofit.response.MakeBillResponse;
import retrofit.response.OrderWithBillResponse;
import retrofit.response.OrdersResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The cashier's order calls; each carries the login token in the Authorization header.
 */
public interface OrderApi {

    @GET("orders/running")
    Call<OrdersResponse> getRunningOrders(@Header("Authorization") String token);

    /**
     * The order to show goes in the JSON body, so this read is a POST.
     */
    @POST("orders/detail")
    Call<OrderWithBillResponse> getOrderWithBill(@Header("Authorization") String token, @Body OrderWithBillRequest request);

    @POST("bills")
    Call<MakeBillResponse> makeBill(@Header("Authorization") String token, @Body MakeBillRequest request);

    /**
     * Refusals arrive as a successful GenericResponse whose msg explains them, as RulesTest does
     * with an already closed order.
     */
    @POST("orders/cancel")
    Call<GenericResponse> cancelOrder(@Header("Authorization") String token, @Body CancelOrderRequest request);

    /**
     * Answered with the same OrdersResponse as the running list; the date range travels in the
     * body.
     */
    @POST("orders/history")
    Call<OrdersResponse> getOrderHistory(@Header("Authorization") String token, @Body OrderHistoryRequest request);
}
