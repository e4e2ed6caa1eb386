/*
 * Holds one branch as read from JSON by Gson, with each of its six fields kept as a String,
 * including numeric-looking ones such as revenue, successful orders and tables. Being
 * Serializable, a branch can be passed in an Intent or Bundle.
 */
package mvvm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Branch implements Serializable {
  @SerializedName("address")
  public String address;

  @SerializedName("location")
  public String location;

  @SerializedName("name")
  public String name;

  @SerializedName("revenue")
  public String revenue;

  @SerializedName("successfulOrders")
  public String successfulOrders;

  @SerializedName("tables")
  public String tables;

  public String getAddress() {
    return address;
  }

  public String getLocation() {
    return location;
  }

  public String getName() {
    return name;
  }

  public String getRevenue() {
    return revenue;
  }

  public String getSuccessfulOrders() {
    return successfulOrders;
  }

  public String getTables() {
    return tables;
  }
}
