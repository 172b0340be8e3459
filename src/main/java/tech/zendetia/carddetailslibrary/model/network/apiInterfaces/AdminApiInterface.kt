/*
 * Describes the admin backend calls: one exchanges credentials for an authentication token, the
 * other looks up customer details. Both post JSON bodies and return a Single, so a request is sent
 * only when it is subscribed to.
 */
package tech.zendetia.carddetailslibrary.model.network.apiInterfaces

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import tech.zendetia.carddetailslibrary.model.network.requests.AuthRequest
import tech.zendetia.carddetailslibrary.model.network.requests.CustomerDetailsRequest
import tech.zendetia.carddetailslibrary.model.network.responses.AuthenticationResponse
import tech.zendetia.carddetailslibrary.model.network.responses.CustomerDetailsResponse

/**
 * Admin api interface contains all the details of Admin APIs
 */
interface AdminApiInterface {

    /**
     * Relative to the admin base, this posts to ".../api/v1/authenticate". A non-success status
     * surfaces as an error in the Single rather than as a response.
     */
    @POST("authenticate")
    fun getAuthenticationToken(@Body request: AuthRequest?): Single<AuthenticationResponse>

    /**
     * Unlike the call above, it takes no Authorization header.
     */
    @POST("client/getUserNameById")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * Each subscription sends a new request.
     */
    fun getCustomerCredentials(@Body request: CustomerDetailsRequest): Single<CustomerDetailsResponse>
}
