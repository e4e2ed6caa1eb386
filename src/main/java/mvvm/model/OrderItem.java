/*
 * Holds one line of an order, a dish with its two unit prices, quantity and line totals, mapped to
 * JSON by Gson. An item is built from a Dish, copying that dish's quantity at that moment, or
 * copied from another item; the totals are filled in only when their getters are called.
 */
package mvvm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderItem implements Serializable {
  public static final String TAG = "OrderItem";

  public static final int TYPE_LOCAL = 1, TYPE_ONLINE = -3;
  @SerializedName("dishId")
  public String dishId;

  @SerializedName("dishName")
  public String dishName;

  @SerializedName("localPrice")
  public double localPrice;

  @SerializedName("onlinePrice")
  public double onlinePrice;

  @SerializedName("totalLPrice")
  public double totalLPrice;

  @SerializedName("totalOPrice")
  public double totalOPrice;

  @SerializedName("profit")
  public double profit = 0;

  @SerializedName("quantity")
  public int quantity = 0;

  @SerializedName("moment")
  public Long moment;

  /**
   * The totals and moment are not set here, so they stay at 0 and null until assigned or a total
   * getter runs.
   */
  public OrderItem(Dish dish) {
    this.dishId = dish.getId();
    this.dishName = dish.getName();
    this.localPrice = dish.getLocalPrice();
    this.onlinePrice = dish.getOnlinePrice();
    this.profit = dish.profit;
    this.quantity = dish.getQuantity();

  }

  public OrderItem(OrderItem item) {
    this.dishId = item.dishId;
    this.dishName = item.dishName;
    this.localPrice = item.localPrice;
    this.onlinePrice = item.onlinePrice;
    this.totalLPrice = item.totalLPrice;
    this.totalOPrice = item.totalOPrice;
    this.profit = item.profit;
    this.quantity = item.quantity;
    this.moment = item.moment;
  }

  public String getDishId() {
    return dishId;
  }

  public double getLocalPrice() {
    return localPrice;
  }

  public String getName() {
    return dishName;
  }

  public double getOnlinePrice() {
    return onlinePrice;
  }


  public double getTotalLPrice() {
    // Recomputed and stored on each call: localPrice 120 with quantity 3 gives 360, so the stored
    // total reflects the quantity at the last call.
    totalLPrice = localPrice * quantity;
    return totalLPrice;
  }

  public double getTotalOPrice() {
    totalOPrice = onlinePrice * quantity;
    return totalOPrice;
  }
}
