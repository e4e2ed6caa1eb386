/*
 * Holds one order mapped from JSON by Gson, with price and dishes kept as strings, and table and
 * status as ints compared against the constants below.
 */
package mvvm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order implements Serializable {
  public static final int STATUS_RUNNING = 1, STATUS_COOKING = 2, STATUS_SERVED = 3,
      STATUS_CANCELLED = 11, STATUS_PAID = 10;
  public static final int TYPE_ONLINE = -3;

  @SerializedName("id")
  public String orderId;

  @SerializedName("customerName")
  public String customerName;

  @SerializedName("customerPhone")
  public String customerPhone;

  @SerializedName("dishes")
  public String dishes;

  @SerializedName("moment")
  public String moment;

  @SerializedName("price")
  public String price;

  @SerializedName("profit")
  public double profit;

  @SerializedName("table")
  public int tableNumber;

  @SerializedName("waiterName")
  public String waiterName;

  @SerializedName("status")
  public int status;

  public String getTable() {
    // Maps the table number to a label: 5 gives "Table 5", -2 gives "Takeaway", and any other
    // value of 0 or below, including TYPE_ONLINE (-3), gives "Online".
    if (tableNumber > 0) return "Table " + tableNumber;
    else if (tableNumber == -2) return "Takeaway";
    else return "Online";
  }
}
