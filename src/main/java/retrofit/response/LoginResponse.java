package retrofit.response;

import f.d.b.y.b_2;

import mvvm.model.Branch;
import mvvm.model.User;

/**
 * Does not extend GenericResponse; changes made there do not reach these repeated fields.
 */
public class LoginResponse  {


    //------------------ ATTRIBUTES ---------

    public LoginResponse(){

    }
    @b_2("token")
    public String token ;

    @b_2("role")
    public String role ;

    @b_2("msg")
    public String msg;

    @b_2("statusCode")
    public int statusCode;

    @b_2("cause")
    public int cause;


    /**
     * The user and branch objects are null until assigned; callers of the getters must handle
     * that.
     */
    @b_2("user")
    public User user;

    @b_2("branch")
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
