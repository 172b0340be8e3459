/*
 * Declares the customer backend calls for MPIN recovery and change, login and customer lookup.
 * Each sends an Authorization token and the client hash header. Every POST here returns Call<Any>
 * rather than Single, so the caller must run or enqueue it, and Gson turns the body into generic
 * maps, lists or primitives. Only the customer lookup returns a typed Single.
 */
package tech.zendetia.carddetailslibrary.model.network.apiInterfaces

import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import tech.zendetia.carddetailslibrary.model.network.requests.ChangeMpinRequest
import tech.zendetia.carddetailslibrary.model.network.requests.ForgotMpinRequest
import tech.zendetia.carddetailslibrary.model.network.requests.LoginRequest
import tech.zendetia.carddetailslibrary.model.network.requests.VerifyMobileOtpRequest
import tech.zendetia.carddetailslibrary.model.network.responses.CustomerDetailsResponseData

/**
 * Customer interface contains details for all the customer APIs
 */
interface CustomerApiInterface {

    /**
     * Sends the request whose response the caller may then confirm through verifyOtpForForgotMpin.
     */
    @POST("app/customer/forgotMpin")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * The Call runs only when executed or enqueued, and can be run once.
     */
    fun sendOtpForForgotMpin(@Header("Authorization") authToken: String,@Header("client-Hash-Id") clientId: String, @Body request: ForgotMpinRequest?): Call<Any>

    /**
     * The customer is selected by header, like the card lookups.
     */
    @GET("customer/getCustomerById")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * All headers are non-null here, so a missing value has to be handled before the call.
     */
    fun getCustomerDetails(@Header("Authorization") authToken: String,@Header("client-Hash-Id") clientId: String, @Header("customer-Hash-Id") customerId: String): Single<CustomerDetailsResponseData>

    /**
     * Confirms the code sent by sendOtpForForgotMpin.
     */
    @POST("app/customer/verifyMobileOtp")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * The untyped response has to be inspected as a generic map.
     */
    fun verifyOtpForForgotMpin(@Header("Authorization") authToken: String,@Header("client-Hash-Id") clientId: String, @Body request: VerifyMobileOtpRequest?): Call<Any>

    @POST("app/customer/setMpin")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * Returns an untyped Call, like the other POST calls.
     */
    fun changeMpin(@Header("Authorization") authToken: String,@Header("client-Hash-Id") clientId: String, @Body request: ChangeMpinRequest?): Call<Any>

    @POST("app/customer/login")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * The login result is untyped as well, so its fields are read from the generic map.
     */
    fun login(@Header("Authorization") authToken: String,@Header("client-Hash-Id") clientId: String, @Body request: LoginRequest?): Call<Any>
}
