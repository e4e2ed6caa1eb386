package retrofit.response;

import f.d.b.y.b_2;

/**
 * The int fields read 0 and the String fields null until assigned.
 */
public class GenericResponse {

    //------------------ ATTRIBUTES ---------
    @b_2("token")
    public String token ;

    @b_2("msg")
    public String msg;

    @b_2("statusCode")
    public int statusCode;

    @b_2("cause")
    public int cause;


    public int getCause() {
        return cause;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getToken() { return token; }
}
