/*
 * Holds one user as read from JSON by Gson; every field, including counts of orders and revenue,
 * is a String, and each getter returns its field unchanged. Being Serializable, a user can be
 * passed in an Intent or Bundle.
 */
package mvvm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("phone")
    public String phone;

    @SerializedName("orders")
    public String orders;

    @SerializedName("revenue")
    public String revenue;

    @SerializedName("failedOrders")
    public String failedOrders;

    @SerializedName("successfulOrders")
    public String successfulOrders;

    public String getFailedOrders() {
        return failedOrders;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrders() {
        return orders;
    }

    public String getPhone() {
        return phone;
    }

    public String getRevenue() {
        return revenue;
    }

    public String getSuccessfulOrders() {
        return successfulOrders;
    }
}
