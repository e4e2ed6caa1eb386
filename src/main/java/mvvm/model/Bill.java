package mvvm.model;

import com.google.gson.annotations.SerializedName;

import online.weldarel.leafcashier.R;

/**
 * A payment record; amounts, discount and moment stay as the strings received, and only method is
 * an int.
 */
public class Bill {

  /**
   * Payment methods, as mapped from chip ids by {@link #getMethodByChip(int)}
   */
  public static final int METHOD_CASH = 1,
      METHOD_CARD = 2,
      METHOD_ONLINE = 3,
      METHOD_OTHER = 4;

  @SerializedName("id")
  public String billId;

  @SerializedName("orderId")
  public String orderId;

  @SerializedName("method")
  public int method;

  @SerializedName("discount")
  public String discount;

  @SerializedName("finalAmount")
  public String finalAmount;

  @SerializedName("moment")
  public String moment;

  @SerializedName("coupon")
  public String coupon;

  public Bill(
      String billId,
      String orderId,
      int method,
      String discount,
      String finalAmount,
      String moment,
      String coupon) {
    this.billId = billId;
    this.orderId = orderId;
    this.method = method;
    this.discount = discount;
    this.finalAmount = finalAmount;
    this.moment = moment;
    this.coupon = coupon;
  }

  /**
   * Parse the field method with chip id
   *
   * @param chipId id of selected chip
   * @return one of the constants above
   */
  public static int getMethodByChip(int chipId) {
    // Any chip id not listed here maps to METHOD_OTHER instead of failing.
    switch (chipId) {
      case R.id.cash:
        return METHOD_CASH;
      case R.id.card:
        return METHOD_CARD;
      case R.id.online:
        return METHOD_ONLINE;
      default:
        return METHOD_OTHER;
    }
  }
}
