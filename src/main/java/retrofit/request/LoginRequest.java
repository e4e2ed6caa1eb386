/*
 * Body of the login call; Gson writes the two fields under the JSON names username and password.
 */
package retrofit.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    //------------------ ATTRIBUTES ---------
    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
