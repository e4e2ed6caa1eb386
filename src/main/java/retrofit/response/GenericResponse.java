/*
 * Common reply fields that Gson fills from JSON: a token, a message, a status code and a cause
 * code, each with a getter. The other response classes extend this one.
 */
package retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GenericResponse {

    //------------------ ATTRIBUTES ---------
    @SerializedName("token")
    public String token ;

    @SerializedName("msg")
    public String msg;

    @SerializedName("statusCode")
    public int statusCode;

    @SerializedName("cause")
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
