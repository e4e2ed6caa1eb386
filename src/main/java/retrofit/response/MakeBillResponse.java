package retrofit.response;

import f.d.b.y.b_2;

import mvvm.model.Bill;

/**
 * Adds bill to the token, msg, statusCode and cause fields it inherits.
 */
public class MakeBillResponse extends GenericResponse {

    //------------------ ATTRIBUTES ---------
    @b_2("bill")
    public Bill bill ;

}
