package retrofit.request;

import f.d.b.y.b_2;

public class LoginRequest {

    //------------------ ATTRIBUTES ---------
    @b_2("username")
    public String username;

    @b_2("password")
    public String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
