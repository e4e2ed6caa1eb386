package mvvm.model;

import f.d.b.y.b_2;

import java.io.Serializable;

/**
 * Order counts and revenue stay as the strings received, not numbers; being Serializable, a user
 * can go into a Bundle or Intent extra.
 */
public class User implements Serializable {
    @b_2("id")
    public String id;

    @b_2("name")
    public String name;

    @b_2("phone")
    public String phone;

    @b_2("orders")
    public String orders;

    @b_2("revenue")
    public String revenue;

    @b_2("failedOrders")
    public String failedOrders;

    @b_2("successfulOrders")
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
