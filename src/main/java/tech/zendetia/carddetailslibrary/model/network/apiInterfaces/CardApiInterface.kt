/*
 * Declares the card backend calls, each sent with an Authorization token and the client hash
 * header. The two GET calls pass their identifiers as headers rather than as query parameters. The
 * three POST calls send a JSON body and return a Single, so nothing goes out until subscription
 * and each subscription repeats the request.
 */
package tech.zendetia.carddetailslibrary.model.network.apiInterfaces

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import tech.zendetia.carddetailslibrary.model.network.requests.CardActionRequest
import tech.zendetia.carddetailslibrary.model.network.requests.CardCreateRequest
import tech.zendetia.carddetailslibrary.model.network.requests.EnableDisableTransactionsRequest
import tech.zendetia.carddetailslibrary.model.network.responses.BasicResponse
import tech.zendetia.carddetailslibrary.model.network.responses.CardCreationResponse
import tech.zendetia.carddetailslibrary.model.network.responses.CardDetailsResponse
import tech.zendetia.carddetailslibrary.model.network.responses.SpecificCardDetailsResponse

/**
 * Card Api interface contains all the details of Card APIs
 */
interface CardApiInterface {

    /**
     * The customer is chosen by the "customer-Hash-Id" header, not by a path or query value.
     */
    @GET("card/getCardsByCustomerHash")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * All three headers accept null; Retrofit leaves out any header whose value is null instead of
     * sending it empty.
     */
    fun getCardStatus(@Header("Authorization") authToken: String?, @Header("customer-Hash-Id") customerId: String?, @Header("client-Hash-Id") clientId: String?): Single<CardDetailsResponse>

    /**
     * The card is chosen by the "card-Hash-Id" header.
     */
    @GET("card/cardDetails")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * Nullable headers are left out of the request when null.
     */
    fun getCardDetails(@Header("Authorization") authToken: String?, @Header("card-Hash-Id") cardId: String?, @Header("client-Hash-Id") clientId: String?): Single<SpecificCardDetailsResponse>

    /**
     * The token and client hash must be non-null here, unlike the GET calls above.
     */
    @POST("card/change/channelStatus")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * A null body still reaches the converter, and Gson writes it as JSON null.
     */
    fun changeTransactionAction(@Header("Authorization") authToken: String, @Header("client-Hash-Id") clientId: String, @Body request: EnableDisableTransactionsRequest?): Single<BasicResponse>

    /**
     * Posts the requested status change for a card.
     */
    @POST("card/cardStatus")
    @Headers(
            "Content-Type: application/json"
    )
    /**
     * Returns the same BasicResponse type as the channel change call.
     */
    fun changeCardStatus(@Header("Authorization") authToken: String, @Header("client-Hash-Id") clientId: String, @Body request: CardActionRequest?): Single<BasicResponse>

    /**
     * Posts a card creation request.
     */
    @POST("card/create")
    @Headers(
        "Content-Type: application/json"
    )
    /**
     * Returns CardCreationResponse; non-success statuses become errors in the Single.
     */
    fun createCard(@Header("Authorization") authToken: String, @Header("client-Hash-Id") clientId: String, @Body request: CardCreateRequest?): Single<CardCreationResponse>
}
