package retrofit.request;

import f.d.b.y.b_2;

import retrofit.response.GenericResponse;

/**
 * Inherits token, msg, statusCode and cause from GenericResponse, so each instance also carries
 * those fields.
 */
public class OrderHistoryRequest extends GenericResponse {

    //------------------ ATTRIBUTES ---------
    @b_2("startDate")
    public Long startDate;

    @b_2("endDate")
    public Long endDate;

    public OrderHistoryRequest(Long startDate, Long endDate) {
        super();
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
