package mvvm.model;

import f.d.b.y.b_2;

import java.io.Serializable;

public class Order implements Serializable {
  /**
   * Status codes are not contiguous: 1 to 3 are running, cooking and served, 10 is paid, 11 is
   * cancelled.
   */
  public static final int STATUS_RUNNING = 1, STATUS_COOKING = 2, STATUS_SERVED = 3,
      STATUS_CANCELLED = 11, STATUS_PAID = 10;
  public static final int TYPE_ONLINE = -3;

  @b_2("id")
  public String orderId;

  @b_2("customerName")
  public String customerName;

  @b_2("customerPhone")
  public String customerPhone;

  @b_2("dishes")
  public String dishes;

  @b_2("moment")
  public String moment;

  @b_2("price")
  public String price;

  @b_2("profit")
  public double profit;

  @b_2("table")
  public int tableNumber;

  @b_2("waiterName")
  public String waiterName;

  @b_2("status")
  public int status;

  public String getTable() {
    // A positive number gives "Table 5" for 5; -2 gives "Takeaway"; every other value, including
    // TYPE_ONLINE and 0, gives "Online".
    if (tableNumber > 0) return new String("Table ") + String.valueOf(tableNumber);
    else if (tableNumber == -2) return "Takeaway";
    else return "Online";
  }
}
