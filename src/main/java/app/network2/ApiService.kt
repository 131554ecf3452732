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
import kb.a_2
import kb.b_2
import kb.f_2
import kb.o_2
import kb.p_2
import kb.t_2

/**
 * Each method names its endpoint path in its annotation, and each call returns an ib.b_2 typed
 * with the expected response model. Parameter annotations carry the wire names, so renaming a
 * Kotlin parameter leaves the request unchanged.
 */
interface ApiService {

    @o_2("sendMobileOtp")
    fun sendMobileOtp(@a_2 requestModel: SendOtpRequestModel?): ib.b_2<StatusMessageModel>

    @o_2("refreshLinkAnalyticsData")
    fun refreshLinkAnalytics(@a_2 requestModel: RefreshNorbeVikRequestModel?): ib.b_2<StatusMessageModel>

    @f_2("dashboard")
    fun getDashboard(@t_2("user_id")id: String): ib.b_2<DashBoardListModel>

    @o_2("login") fun login(@a_2 requestModel: LoginRequestModel?): ib.b_2<LoginResponseModel>

    @o_2("checkUrlAvailable")
    fun checkUrlAvailable(@a_2 requestModel: CheckUrlAvailableRequestModel?): ib.b_2<CheckUrlAvailableResponseDataModel>

    @o_2("createLinkWithoutLogin")
    fun createLinkWithoutLogin(@a_2 requestModel: SmartUrlRequestModel?): ib.b_2<SmartLinkResponseModel>

    @b_2("deleteUrl")
    fun deleteUrl(@t_2("user_id")userid:String,
        @t_2("url_id") urlId:String): ib.b_2<StatusMessageModel>

    @o_2("createLink") fun createLink(@a_2 requestModel: CreateLinkRequestModel?): ib.b_2<CreateLinkResponseDataModel>

    @p_2("updateUrl") fun updateUrl(@a_2 requestModel: UpdateUrlRequestModel?): ib.b_2<UpdateUrlResponseDataModel>

    @o_2("verifyMobileOtp")
    fun verifyMobileOtp(@a_2 requestModel: VerifyOtpRequestModel?): ib.b_2<LoginMobileMessageModel>

    /**
     * The Kotlin parameter named token is sent under the name url_id. The annotation string is the
     * name the request uses, not the parameter name.
     */
    @f_2("linkAnalytics")
    fun getLinkAnalytics(
        @t_2("user_id")xUserId: String,
        @t_2("url_id") token: String, @t_2("since") since: String
    ): ib.b_2<NorbeVikDataModel>

    @o_2("refreshUserAnalyticsData")
    fun refreshUserAnalytics(
        @a_2 refreshUserAnalyticsRequestModel: RefreshUserAnalyticsRequestModel?
    ): ib.b_2<StatusMessageModel>

    @f_2("frequentlyAskedQuestion") fun getFaq(): ib.b_2<FaqDataModel>

    /**
     * This takes no arguments. Any credential it sends must come from headers the client adds,
     * such as the Authorization header built by AuthHeaderInterceptor.
     */
    @f_2("refreshToken")
    fun refreshToken(): ib.b_2<RefreshTokenDataModel>

    @f_2("userAnalytics")
    fun getUserAnalytics(
        @t_2("user_id")xUserId: String,
        @t_2("since") since: String
    ): ib.b_2<UserAnalyticsDataModel>

    @f_2("landingScreenContent") fun getLandingContent(): ib.b_2<LandingItemDataModel>


}
