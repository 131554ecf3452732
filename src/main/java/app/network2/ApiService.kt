/*
 * Declares the backend's HTTP endpoints for Retrofit: OTP login, creating, checking, updating and
 * deleting short links, per-link and per-user analytics, the dashboard, FAQ, landing content and
 * token refresh. Retrofit builds the implementation, and each returned Call runs once through
 * execute or enqueue. No method declares a header, so any auth or client header has to come from
 * the HTTP client.
 */
package app.network2

import com.belravo.models.CheckUrlAvailableRequestModel
import com.belravo.models.CheckUrlAvailableResponseDataModel
import com.belravo.models.CreateLinkRequestModel
import com.belravo.models.CreateLinkResponseDataModel
import com.belravo.models.DashBoardListModel
import com.belravo.models.FaqDataModel
import com.belravo.models.LandingItemDataModel
import com.belravo.models.LoginMobileMessageModel
import com.belravo.models.LoginRequestModel
import com.belravo.models.LoginResponseModel
import com.belravo.models.NorbeVikDataModel
import com.belravo.models.RefreshNorbeVikRequestModel
import com.belravo.models.RefreshTokenDataModel
import com.belravo.models.RefreshUserAnalyticsRequestModel
import com.belravo.models.SendOtpRequestModel
import com.belravo.models.SmartLinkResponseModel
import com.belravo.models.SmartUrlRequestModel
import com.belravo.models.StatusMessageModel
import com.belravo.models.UpdateUrlRequestModel
import com.belravo.models.UpdateUrlResponseDataModel
import com.belravo.models.UserAnalyticsDataModel
import com.belravo.models.VerifyOtpRequestModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Each method names its endpoint path in its annotation, and each call returns a Call typed
 * with the expected response model. Parameter annotations carry the wire names, so renaming a
 * Kotlin parameter leaves the request unchanged.
 */
interface ApiService {

    @POST("sendMobileOtp")
    fun sendMobileOtp(@Body requestModel: SendOtpRequestModel?): Call<StatusMessageModel>

    /**
     * Answers with only a status message, not with analytics data.
     */
    @POST("refreshLinkAnalyticsData")
    fun refreshLinkAnalytics(@Body requestModel: RefreshNorbeVikRequestModel?): Call<StatusMessageModel>

    /**
     * user_id goes into the query string, since a GET here carries no body.
     */
    @GET("dashboard")
    fun getDashboard(@Query("user_id") userId: String): Call<DashBoardListModel>

    @POST("login") fun login(@Body requestModel: LoginRequestModel?): Call<LoginResponseModel>

    @POST("checkUrlAvailable")
    fun checkUrlAvailable(@Body requestModel: CheckUrlAvailableRequestModel?): Call<CheckUrlAvailableResponseDataModel>

    @POST("createLinkWithoutLogin")
    fun createLinkWithoutLogin(@Body requestModel: SmartUrlRequestModel?): Call<SmartLinkResponseModel>

    /**
     * Both ids travel as query parameters, and the DELETE sends no body.
     */
    @DELETE("deleteUrl")
    fun deleteUrl(@Query("user_id") userId: String,
        @Query("url_id") urlId:String): Call<StatusMessageModel>

    @POST("createLink") fun createLink(@Body requestModel: CreateLinkRequestModel?): Call<CreateLinkResponseDataModel>

    /**
     * This is the only PUT. The whole update model is sent as the JSON body.
     */
    @PUT("updateUrl") fun updateUrl(@Body requestModel: UpdateUrlRequestModel?): Call<UpdateUrlResponseDataModel>

    /**
     * Verification answers with a different model type than login does.
     */
    @POST("verifyMobileOtp")
    fun verifyMobileOtp(@Body requestModel: VerifyOtpRequestModel?): Call<LoginMobileMessageModel>

    /**
     * The Kotlin parameter named token is sent as url_id. since is passed through as a string,
     * with no formatting applied.
     */
    @GET("linkAnalytics")
    fun getLinkAnalytics(
        @Query("user_id") userId: String,
        @Query("url_id") token: String, @Query("since") since: String
    ): Call<NorbeVikDataModel>

    @POST("refreshUserAnalyticsData")
    fun refreshUserAnalytics(
        @Body refreshUserAnalyticsRequestModel: RefreshUserAnalyticsRequestModel?
    ): Call<StatusMessageModel>

    @GET("frequentlyAskedQuestion") fun getFaq(): Call<FaqDataModel>

    /**
     * This GET takes no parameters, so the request identifies the user only through headers the
     * client adds.
     */
    @GET("refreshToken")
    fun refreshToken(): Call<RefreshTokenDataModel>

    /**
     * since is sent as given, as in getLinkAnalytics.
     */
    @GET("userAnalytics")
    fun getUserAnalytics(
        @Query("user_id") userId: String,
        @Query("since") since: String
    ): Call<UserAnalyticsDataModel>

    @GET("landingScreenContent") fun getLandingContent(): Call<LandingItemDataModel>


}
