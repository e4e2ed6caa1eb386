/*
 * Models one menu item mapped from JSON by Gson, plus a local quantity counter that is raised and
 * lowered while an order is built. The constructors take the veg flag as a boolean but store it as
 * 1 or 0, and isVeg reads it back. Being Serializable, a dish with its current count can be passed
 * in an Intent or Bundle.
 */
package mvvm.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dish implements Serializable {
  public static final String TAG = "Dish";
  @SerializedName("id")
  public String id;

  @SerializedName("name")
  public String name;

  @SerializedName("veg")
  public int veg;

  @SerializedName("description")
  public String description;

  @SerializedName("localPrice")
  public double localPrice;

  @SerializedName("onlinePrice")
  public double onlinePrice;

  @SerializedName("profit")
  public double profit;

  /**
   * Starts at 0 for every new dish and is carried over by the copy constructor.
   */
  public int quantity = 0;

  public Dish(String id, String name, boolean veg, String desc, double lPrice, double oPrice, double profit) {
    this.id = id;
    this.name = name;
    this.veg = veg ? 1 : 0;
    this.description = desc;
    this.localPrice = lPrice;
    this.onlinePrice = oPrice;
    this.profit = profit;
  }

  /**
   * Leaves id null.
   */
  public Dish(String name, boolean veg, String desc, double lPrice, double oPrice, double profit) {
    this.name = name;
    this.veg = veg ? 1 : 0;
    this.description = desc;
    this.localPrice = lPrice;
    this.onlinePrice = oPrice;
    this.profit = profit;
  }

  public Dish(Dish dish) {
    this.id = dish.id;
    this.name = dish.name;
    this.veg = dish.veg;
    this.description = dish.description;
    this.localPrice = dish.localPrice;
    this.onlinePrice = dish.onlinePrice;
    this.profit = dish.profit;
    this.quantity = dish.quantity;
  }

  public String getDescription() {
    return description;
  }

  public String getId() {
    return id;
  }

  public double getLocalPrice() {
    return localPrice;
  }

  public String getName() {
    return name;
  }

  public double getOnlinePrice() {
    return onlinePrice;
  }

  public int getQuantity() {
    return quantity;
  }

  public void incQuantity() {
    Log.d(TAG, "Quantity before inc: " + quantity);
    this.quantity += 1;
    Log.d(TAG, "Quantity after inc: " + quantity);
  }

  public void decQuantity() {
    // No lower bound is checked, so calling this at 0 gives -1.
    this.quantity -= 1;
  }

  public boolean isVeg() {
    // Only the value 1 counts as vegetarian; any other stored number reads as false.
    return veg == 1;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }
}
