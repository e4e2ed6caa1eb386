package mvvm.model;

import f.d.b.y.b_2;

import java.io.Serializable;

/**
 * Figures such as revenue and tables are held as strings; being Serializable, a branch can go into
 * a Bundle or Intent extra.
 */
public class Branch implements Serializable {
  @b_2("address")
  public String address;

  @b_2("location")
  public String location;

  @b_2("name")
  public String name;

  @b_2("revenue")
  public String revenue;

  @b_2("successfulOrders")
  public String successfulOrders;

  @b_2("tables")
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
