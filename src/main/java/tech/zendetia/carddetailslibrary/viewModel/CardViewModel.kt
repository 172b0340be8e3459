/*
 * Holds the state for a card and customer screen and talks to three remote services: an admin
 * service for credentials and tokens, a card service and a customer service. Callers first get an
 * auth token and set the client and customer ids. They then ask for the card status, which stores
 * the virtual card id that the detail, flag and block calls need. Results go into MutableLiveData
 * fields for the UI, and each method also reports a short result string through its callback.
 * RxJava requests are held in one CompositeDisposable, while the MPIN and login calls use
 * Retrofit's Call.enqueue.
 */
package tech.zendetia.carddetailslibrary.viewModel

import android.app.Application
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zendetia.carddetailslibrary.model.CardDetailsData
import tech.zendetia.carddetailslibrary.model.network.RetrofitClient
import tech.zendetia.carddetailslibrary.model.network.requests.AuthRequest
import tech.zendetia.carddetailslibrary.model.network.requests.CardActionRequest
import tech.zendetia.carddetailslibrary.model.network.requests.CardCreateRequest
import tech.zendetia.carddetailslibrary.model.network.requests.ChangeMpinRequest
import tech.zendetia.carddetailslibrary.model.network.requests.CustomerDetailsRequest
import tech.zendetia.carddetailslibrary.model.network.requests.EnableDisableTransactionsRequest
import tech.zendetia.carddetailslibrary.model.network.requests.ForgotMpinRequest
import tech.zendetia.carddetailslibrary.model.network.requests.LoginRequest
import tech.zendetia.carddetailslibrary.model.network.requests.VerifyMobileOtpRequest
import tech.zendetia.carddetailslibrary.model.network.responses.AuthenticationResponse
import tech.zendetia.carddetailslibrary.model.network.responses.BasicResponse
import tech.zendetia.carddetailslibrary.model.network.responses.CardCreationResponse
import tech.zendetia.carddetailslibrary.model.network.responses.CardDetailsResponse
import tech.zendetia.carddetailslibrary.model.network.responses.CustomerCredentials
import tech.zendetia.carddetailslibrary.model.network.responses.CustomerDetailsResponse
import tech.zendetia.carddetailslibrary.model.network.responses.CustomerDetailsResponseData
import tech.zendetia.carddetailslibrary.model.network.responses.SpecificCardDetailsResponse
import tech.zendetia.carddetailslibrary.model.util.SharedPreferencesHelper

/**
 * Takes the Application so it can reach getApplication() for the shared preferences helper and for
 * toasts.
 */
class CardViewModel(application: Application) : BaseViewModel(application) {
    private val authHashId = "YOUR_AUTH_HASH_ID"
    /**
     * Only getAuthToken writes to it here, keeping the token beyond this ViewModel; the requests
     * below read the LiveData copy, not this one.
     */
    private var prefHelper = SharedPreferencesHelper(getApplication())
    /**
     * The three service instances are fetched once per ViewModel and reused by every request
     * below.
     */
    private val adminService = RetrofitClient.getRetrofitAdminInstance()
    private val cardService = RetrofitClient.getRetrofitYesPayCardInstance()
    private val customerService = RetrofitClient.getRetrofitYesPayCustomerInstance()

    /**
     * Holds every RxJava subscription made below so onCleared can drop them all at once.
     */
    private val disposable = CompositeDisposable()

    /**
     * Set by getAuthToken; every other request sends it as a "Bearer" header, so getAuthToken has
     * to finish before they run.
     */
    val authToken = MutableLiveData<String>()
    val cardDetails = MutableLiveData<CardDetailsData>()
    /**
     * Sent with card and customer calls; set through the setters or as a side effect of
     * getCustomerCredentials and getCustomerDetails.
     */
    val customerHashId = MutableLiveData<String>()
    val clientHashId = MutableLiveData<String>()

    val primaryColor = MutableLiveData<String>()
    val secondaryColor = MutableLiveData<String>()
    val textColor = MutableLiveData<String>()
    val buttonColor = MutableLiveData<String>()

    val virtualCardStatus = MutableLiveData<String>()
    /**
     * Filled by getCardStatus and read by getCardDetails, changeOnlineTransactionsFlag and
     * blockCard, so getCardStatus must succeed before those are called.
     */
    val virtualCardHashId = MutableLiveData<String>()
    val virtualCardTransactionFlag = MutableLiveData<String>()
    val cardExpiryDate = MutableLiveData<String>()
    val cardCvv = MutableLiveData<String>()
    val cardImageUrl = MutableLiveData<String>()
    val cardNumber = MutableLiveData<String>()

    /**
     * Filled by getCustomerDetails; login reads it, so customer details must load before a login
     * attempt.
     */
    val mobileNumber = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()

    val showDetails = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the pending subscriptions so their callbacks do not run against a
        // cleared ViewModel. It also leaves the container usable, unlike dispose(). Calls started
        // with enqueue are not held here, so this does not stop them.
        disposable.clear()
    }

    fun setCustomerHashId(cusId: String){
        customerHashId.value = cusId
    }

    fun setClientHashId(clientId: String){
        clientHashId.value = clientId
    }

    /**
     * Answers with the client's credentials, or with null when the service refuses or cannot be reached.
     */
    fun getCustomerCredentials(clientId: String , customerId: String , callBack: (CustomerCredentials?) -> Unit){
        // The ids are stored before the request starts, so later calls can use them even when this
        // request fails.
        clientHashId.value = clientId
        customerHashId.value = customerId

        // Like the other RxJava calls, this runs on a new thread and observes on the main thread,
        // so setting LiveData.value and invoking the callback are allowed there.
        disposable.add(
            adminService.getCustomerCredentials(CustomerDetailsRequest(authHashId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerDetailsResponse>(){
                    override fun onSuccess(response: CustomerDetailsResponse) {
                        // Only an exact, case-sensitive "Success" code passes the credentials on;
                        // any other code answers null, just as a transport error does.
                        if(response.code=="Success") callBack(response.customerCredentials) else callBack(null)
                    }

                    override fun onError(e: Throwable) {
                        callBack(null)
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Reports "Success" or "Failure" through the callback. Unlike the card calls, it sends the
     * passed ids directly rather than reading them back from LiveData.
     */
    fun getCustomerDetails(clientId: String , customerId: String , callBack: (String) -> Unit){
        clientHashId.value = clientId
        customerHashId.value = customerId

        disposable.add(
            customerService.getCustomerDetails("Bearer ${authToken.value}",clientId,customerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerDetailsResponseData>(){
                    override fun onSuccess(response: CustomerDetailsResponseData) {
                        if (response.code=="Success") {
                            // When details is null, the safe call yields null and toString()
                            // stores the text "null" in each of the three fields.
                            mobileNumber.value = response.details?.mobileNumber.toString()
                            firstName.value = response.details?.firstName.toString()
                            lastName.value = response.details?.lastName.toString()

                            callBack("Success")
                        } else callBack("Failure")
                    }

                    override fun onError(e: Throwable) {
                        callBack("Failure")
                        e.printStackTrace()
                    }
                })
        )
    }

    fun getAuthToken(email: String, password: String , callBack: (String) -> Unit){
        disposable.add(
            adminService.getAuthenticationToken(AuthRequest(email, password))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<AuthenticationResponse>(){
                    // No response code is checked, so any successful HTTP reply is treated as
                    // carrying the token.
                    override fun onSuccess(response: AuthenticationResponse) {
                        authToken.value = response.authToken.toString()
                        prefHelper.authToken = response.authToken.toString()
                        // On success the callback receives the token itself rather than "Success",
                        // so callers detect an error by comparing with "Failure".
                        callBack(response.authToken.toString())
                    }

                    override fun onError(e: Throwable) {
                        callBack("Failure")
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Runs as two chained requests, status and then card details. It answers "Success" only when
     * both succeed.
     */
    fun getCardStatus(callBack: (String) -> Unit){
        disposable.add(
            cardService.getCardStatus("Bearer ${authToken.value}",customerHashId.value,clientHashId.value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CardDetailsResponse>(){
                    override fun onSuccess(response: CardDetailsResponse) {
                        // This must be stored before getCardDetails runs, because that request
                        // reads virtualCardHashId.value.
                        virtualCardHashId.value = response.details.virtualCardHashId.toString()
                        virtualCardStatus.value = response.details.virtualCardStatus.toString()
                        virtualCardTransactionFlag.value = response.details.virtualCardTransactionFlag.toString()

                        Log.i("CARD_DATA",response.details.virtualCardStatus.toString())
                        // The nested request decides the final answer. For example, a status reply
                        // that arrives but is followed by a failed detail request ends in
                        // "Failure".
                        getCardDetails {
                            if (it == "Success") callBack("Success") else callBack("Failure")
                        }
                    }

                    override fun onError(e: Throwable) {
                        callBack("Failure")
                        Log.i("ON_ERROR", e.message.toString())
                    }
                })
        )
    }

    fun getCardDetails(callBack: (String) -> Unit){
        disposable.add(
            cardService.getCardDetails(
                "Bearer ${authToken.value}",
                virtualCardHashId.value,
                clientHashId.value,
            ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<SpecificCardDetailsResponse>(){
                    // Each field is converted with toString(), so the UI always receives text,
                    // including for numeric values.
                    override fun onSuccess(response: SpecificCardDetailsResponse) {
                        cardCvv.value = response.details.cardCvv.toString()
                        cardExpiryDate.value = response.details.cardExpiryDate.toString()
                        cardImageUrl.value = response.details.cardImageUrl.toString()
                        cardNumber.value = response.details.cardNumber.toString()

                        callBack("Success")
                    }

                    override fun onError(e: Throwable) {
                        callBack("Failure")
                    }
                })
        )
    }

    /**
     * The flag is passed unchanged into the request, together with the stored virtual card id.
     */
    fun changeOnlineTransactionsFlag(flag: String , callBack: (String) -> Unit){
        disposable.add(
            cardService.changeTransactionAction("Bearer ${authToken.value}",
                clientHashId.value.toString(),
                EnableDisableTransactionsRequest(virtualCardHashId.value.toString(),flag))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<BasicResponse>(){
                    override fun onSuccess(response: BasicResponse) {
                        // After the change, the card is reloaded through getCardStatus, and the
                        // caller's callback gets that reload's result. A change that succeeds
                        // followed by a failed reload reports "Failure".
                        getCardStatus(callBack)
                        // The toast shows the server's message. It is safe to call here only
                        // because observeOn moved this callback to the main thread.
                        Toast.makeText(getApplication() , response.message,Toast.LENGTH_SHORT).show()
                        Log.i("ERROR" , response.message.toString())
                    }

                    override fun onError(e: Throwable) {
                        callBack("Failure")
                        e.printStackTrace()
                    }
                })
        )
    }

    fun blockCard(callBack: (String) -> Unit) {
        // Sends a fixed action code and reason with the stored card id. On success it reloads
        // status and details, so the LiveData reflect the new card state.
        disposable.add(
            cardService.changeCardStatus("Bearer ${authToken.value}",
                clientHashId.value.toString(),
                CardActionRequest(virtualCardHashId.value.toString() , "BL" , "Card Block from SDK"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<BasicResponse>(){
                    override fun onSuccess(response: BasicResponse) {
                        getCardStatus(callBack)
                    }

                    override fun onError(e: Throwable) {
                        callBack("Failure")
                    }

                })
        )
    }

    /**
     * Asks for a "VIRTUAL" card for the stored customer, then calls getCardStatus so the new
     * card's id and details land in the LiveData fields.
     */
    fun createVirtualCard(callBack: (String) -> Unit){
        disposable.add(
            cardService.createCard("Bearer ${authToken.value}" ,
                clientHashId.value.toString(),
                CardCreateRequest("VIRTUAL" ,customerHashId.value.toString()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CardCreationResponse>(){
                    override fun onSuccess(response: CardCreationResponse) {
                        getCardStatus(callBack)
                    }

                    override fun onError(e: Throwable) {
                        callBack("Failure")
                        e.printStackTrace()
                    }

                })
        )
    }

    // CHANGE MPIN
    fun sendOtpForForgotMpin(mobileNumber: String, callBack: (String) -> Unit) {
        // This uses a plain Retrofit Call. On Android, Retrofit delivers enqueue callbacks on the
        // main thread, which the toasts below need.
        val call: Call<Any> = customerService.sendOtpForForgotMpin(
            "Bearer " + authToken.value,
            clientHashId.value.toString(),
            ForgotMpinRequest(mobileNumber)
        )
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                try {
                    if (response.isSuccessful) {
                        callBack("Success")
                    } else {

                        // A non-2xx reply is read as a JSON error body and its "message" is shown.
                        // A missing body, non-JSON text or a missing "message" key throws, which
                        // the catch turns into "Error".
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        Log.i("ERR", jObjError.getString("message"))

                        Toast.makeText(
                            getApplication(),
                            jObjError.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                        callBack("Error")
                    }

                } catch (e: Exception) {
                    Log.e("exception -- > ", e.toString())
                    callBack("Error")
                }
            }

            // Network or conversion failures answer "Error" without a toast.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                callBack("Error")
            }
        })
    }

    /**
     * Verifies the OTP first and sets the new MPIN only after that succeeds.
     */
    fun verifyOtpForForgotMpin(mobileNumber: String, otp: String, mpin: String, callBack: (String) -> Unit) {
        val call: Call<Any> = customerService.verifyOtpForForgotMpin(
            "Bearer " + authToken.value,
            clientHashId.value.toString(),
            VerifyMobileOtpRequest(mobileNumber, otp)
        )
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                try {
                    if (response.isSuccessful) {
                        // The caller's callback is handed on, so its final answer comes from
                        // changeMpin rather than from the OTP check.
                        changeMpin(mpin, callBack)
                    } else {

                        val jObjError = JSONObject(response.errorBody()!!.string())
                        Log.i("ERR", jObjError.getString("message"))

                        Toast.makeText(
                            getApplication(),
                            jObjError.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                        callBack("Error")
                    }

                } catch (e: Exception) {
                    Log.e("exception -- > ", e.toString())
                    callBack("Error")
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callBack("Error")
            }
        })
    }


    /**
     * Sends the stored customer id with the new MPIN. It can be called on its own, but
     * verifyOtpForForgotMpin calls it only after the OTP passes.
     */
    fun changeMpin( newMpin: String, callBack: (String) -> Unit) {
        val call: Call<Any> = customerService.changeMpin(
            "Bearer " + authToken.value,
            clientHashId.value.toString(),
            ChangeMpinRequest(customerHashId.value.toString(), newMpin)
        )
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                try {
                    if (response.isSuccessful) {

                        // The body arrives as Any, so Gson writes it back to JSON text that
                        // org.json can read for "message".
                        val jObjResponse = JSONObject(Gson().toJson(response.body()))

                        Toast.makeText(
                            getApplication(),
                            jObjResponse.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()

                        // "Success" is reported only after the message is read. A 2xx reply
                        // without a "message" key throws first and ends in "Error".
                        callBack("Success")
                    } else {

                        val jObjError = JSONObject(response.errorBody()!!.string())
                        Log.i("ERR", jObjError.getString("message"))

                        Toast.makeText(
                            getApplication(),
                            jObjError.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                        callBack("Error")
                    }
                } catch (e: Exception) {
                    Log.e("exception -- > ", e.toString())
                    callBack("Error")
                }
            }
            override fun onFailure(call: Call<Any>, t: Throwable) {
                callBack("Error")
            }
        })
    }


    // LOGIN
    fun login(mobilePass: String, callBack: (String) -> Unit) {
        // The stored mobileNumber from getCustomerDetails is paired with the given password.
        val call: Call<Any> = customerService.login(
            "Bearer " + authToken.value,
            clientHashId.value.toString(),
            LoginRequest(mobileNumber.value.toString(), mobilePass)
        )

        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                try {
                    if (response.isSuccessful) {
                        // Only checks that the body parses as a JSON object
                        JSONObject(Gson().toJson(response.body()))

                        // Any 2xx reply whose body is a JSON object counts as a successful login.
                        callBack("Success")
                    } else {
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        Toast.makeText(
                            getApplication(),
                            jObjError.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                        callBack("Error")
                    }

                } catch (e: Exception) {
                    Log.e("exception -- > ", e.toString())
                    callBack("Error")
                }
            }

            // As in the MPIN calls, transport failures answer "Error" silently.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                callBack("Error")
            }
        })
    }

}
