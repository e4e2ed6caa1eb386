/*
 * Declares the one login call: a POST to login with a LoginRequest body, answered by a
 * LoginResponse.
 */
package api.service;

import retrofit.request.LoginRequest;
import retrofit.response.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {

    @POST("login")
    Call<LoginResponse> login(@Body LoginRequest request);
}
