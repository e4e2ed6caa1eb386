/*
 * Billing reply made of the common GenericResponse fields plus the Bill read from the bill key.
 */
package retrofit.response;

import com.google.gson.annotations.SerializedName;

import mvvm.model.Bill;

public class MakeBillResponse extends GenericResponse {

    //------------------ ATTRIBUTES ---------
    @SerializedName("bill")
    public Bill bill ;

}
