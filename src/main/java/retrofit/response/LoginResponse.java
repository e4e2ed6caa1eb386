/*
 * Reply to a login, filled by Gson. Besides the token, message, status code and cause, it carries
 * the role string and the user and branch objects, and each field has a getter. It does not extend
 * GenericResponse, so the shared fields are declared again here.
 */
package retrofit.response;

import com.google.gson.annotations.SerializedName;

import mvvm.model.Branch;
import mvvm.model.User;

public class LoginResponse  {


    //------------------ ATTRIBUTES ---------

    public LoginResponse(){

    }
    @SerializedName("token")
    public String token ;

    @SerializedName("role")
    public String role ;

    @SerializedName("msg")
    public String msg;

    @SerializedName("statusCode")
    public int statusCode;

    @SerializedName("cause")
    public int cause;


    @SerializedName("user")
    public User user;

    @SerializedName("branch")
    public Branch branch;


    public String getToken() {
        return token;
    }

    public Branch getBranch() {
        return branch;
    }

    public int getCause() {
        return cause;
    }

    public User getUser() {
        return user;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRole() {
        return role;
    }
}
