/*
 * Builds one Retrofit service per backend at first use of this object, each bound to the matching
 * base address in ApiConfigurations, and hands them out through the three getters. All three share
 * the same setup: Gson for JSON bodies, the RxJava2 adapter so interface methods can return
 * Single, and their own OkHttpClient with basic request logging. Base addresses are read once when
 * the object initializes, so later changes to the ApiConfigurations variables do not reach
 * services already built.
 */
package tech.zendetia.carddetailslibrary.model.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tech.zendetia.carddetailslibrary.model.network.apiInterfaces.AdminApiInterface
import tech.zendetia.carddetailslibrary.model.network.apiInterfaces.CardApiInterface
import tech.zendetia.carddetailslibrary.model.network.apiInterfaces.CustomerApiInterface

/**
 * Retrofit client initializes the retrofit instances
 */
object RetrofitClient {

    // Logging is kept to request lines so tokens, OTPs and MPINs never reach the log
    private val retrofitAdminInstance: AdminApiInterface = Retrofit.Builder()
            .baseUrl(ApiConfigurations.ADMIN_BASE_DOMAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)).build())
            .build()
            .create(AdminApiInterface::class.java)

    /**
     * Relative paths resolve against this base, so "app/customer/login" becomes
     * ".../yespay/api/v1/app/customer/login"; the trailing slash Retrofit requires is part of the
     * configured value.
     */
    private val retrofitYesPayCustomerInstance: CustomerApiInterface = Retrofit.Builder()
            .baseUrl(ApiConfigurations.CUSTOMER_YESPAY_BASE_DOMAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)).build())
            .build()
            .create(CustomerApiInterface::class.java)

    /**
     * Has its own OkHttpClient, so it shares no connection pool or interceptor state with the
     * other two services.
     */
    private val retrofitYesPayCardInstance: CardApiInterface = Retrofit.Builder()
            .baseUrl(ApiConfigurations.CARD_YESPAY_BASE_DOMAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)).build())
            .build()
            .create(CardApiInterface::class.java)

    /**
     * Returns the same instance every time.
     */
    fun getRetrofitAdminInstance(): AdminApiInterface {
        return retrofitAdminInstance
    }

    /**
     * Returns the same instance every time.
     */
    fun getRetrofitYesPayCustomerInstance(): CustomerApiInterface {
        return retrofitYesPayCustomerInstance
    }

    /**
     * Returns the same instance every time.
     */
    fun getRetrofitYesPayCardInstance(): CardApiInterface {
        return retrofitYesPayCardInstance
    }


}
