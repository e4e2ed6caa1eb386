/*
 * Request body that holds a start and an end date as boxed Long values under startDate and
 * endDate, and also inherits the GenericResponse fields.
 */
package retrofit.request;

import com.google.gson.annotations.SerializedName;

import retrofit.response.GenericResponse;

public class OrderHistoryRequest extends GenericResponse {

    //------------------ ATTRIBUTES ---------
    @SerializedName("startDate")
    public Long startDate;

    @SerializedName("endDate")
    public Long endDate;

    public OrderHistoryRequest(Long startDate, Long endDate) {
        super();
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
