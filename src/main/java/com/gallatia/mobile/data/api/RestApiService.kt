/*
 * Declares the Retrofit contract for the app's REST backend: each method binds one HTTP verb and
 * path under /RestAPI/Service/v1 to typed arguments and a typed result. The endpoints cover
 * content, announcements, messages, profile and devices, cash movements, orders, watch lists,
 * login, statements, FIDO2, password recovery and device OTP. Authorization and Accept-Language
 * are per-call parameters, so each caller must pass them every time. Every method except
 * notifyPushAuth attaches a Statistics.ApiKey as an OkHttp request tag, which OkHttp-side code can
 * read back with request.tag(Statistics.ApiKey::class.java). Results come in four styles (suspend
 * body, suspend Response, Call, and LiveData of ApiResponse), and each style handles errors
 * differently.
 */
package com.gallatia.mobile.data.api

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.fido.AssertionOptionsResponse
import com.gallatia.mobile.data.model.fido.MakeAssertionOptionsRequest
import com.gallatia.mobile.data.model.fido.MakeAssertionRequest
import com.gallatia.mobile.data.model.fido.MakeAssertionResponse
import com.gallatia.mobile.data.model.fido.MakeCredentialOptionsRequest
import com.gallatia.mobile.data.model.fido.MakeCredentialOptionsResponse
import com.gallatia.mobile.data.model.fido.MakeCredentialRequest
import com.gallatia.mobile.data.model.fido.MakeCredentialResponse
import com.gallatia.mobile.data.model.request.AddBankAccountRequest
import com.gallatia.mobile.data.model.request.ChangePasswordRequest
import com.gallatia.mobile.data.model.request.DeleteMyDeviceRequest
import com.gallatia.mobile.data.model.request.DepositRequestBody
import com.gallatia.mobile.data.model.request.EmptyRequest
import com.gallatia.mobile.data.model.request.InitOTPRequest
import com.gallatia.mobile.data.model.request.LatestUpcomingAnnounceRequest
import com.gallatia.mobile.data.model.request.LoginMessageDoNotShowAgainRequest
import com.gallatia.mobile.data.model.request.LoginRequest
import com.gallatia.mobile.data.model.request.MessageReadStatusRequest
import com.gallatia.mobile.data.model.request.OTPResendRequest
import com.gallatia.mobile.data.model.request.OTPVerifyRequest
import com.gallatia.mobile.data.model.request.PasswordRecoveryChangePasswordRequest
import com.gallatia.mobile.data.model.request.PasswordRecoveryResendRequest
import com.gallatia.mobile.data.model.request.PasswordRecoveryValidateRequest
import com.gallatia.mobile.data.model.request.PlaceOrderRequest
import com.gallatia.mobile.data.model.request.RejectPushAuthRequest
import com.gallatia.mobile.data.model.request.StatementRequest
import com.gallatia.mobile.data.model.request.TestPushAuth
import com.gallatia.mobile.data.model.request.WithdrawRequest
import com.gallatia.mobile.data.model.response.ActionInfoList
import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.data.model.response.BannerItem
import com.gallatia.mobile.data.model.response.CashBankAccountRegStatusInfo
import com.gallatia.mobile.data.model.response.CashDepositInfo
import com.gallatia.mobile.data.model.response.CashWithdrawalInfo
import com.gallatia.mobile.data.model.response.EIPOSummaryInfo
import com.gallatia.mobile.data.model.response.HomeContentSummary
import com.gallatia.mobile.data.model.response.HomeDisplaySet
import com.gallatia.mobile.data.model.response.HotInfoItem
import com.gallatia.mobile.data.model.response.LoginResult
import com.gallatia.mobile.data.model.response.Message
import com.gallatia.mobile.data.model.response.MyAssets
import com.gallatia.mobile.data.model.response.MyDevicesInfo
import com.gallatia.mobile.data.model.response.OTPInfo
import com.gallatia.mobile.data.model.response.PlaceOrderResponse
import com.gallatia.mobile.data.model.response.Result
import com.gallatia.mobile.data.model.response.StatementList
import com.gallatia.mobile.data.model.response.StockPick
import com.gallatia.mobile.data.model.response.SystemParameters
import com.gallatia.mobile.data.model.response.UnreadCount
import com.gallatia.mobile.data.model.response.UpdateLanguage
import com.gallatia.mobile.data.model.response.UserProfile
import com.gallatia.mobile.data.model.response.VersionInfo
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.data.model.response.WatchListUpdateResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Tag

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path segments the base URL has. Methods returning LiveData<ApiResponse<...>> only work on a
 * Retrofit instance with a call adapter for that type, because Retrofit's built-in adapters do not
 * produce LiveData.
 */
interface RestApiService {
    /**
     * A suspend method returning a plain body type throws retrofit2.HttpException on a non-2xx
     * status and IOException on a network failure, so callers need try/catch. It sends no
     * Authorization header.
     */
    @GET("/RestAPI/Service/v1/system-parameters")
    suspend fun getSystemParameters(@Header("Accept-Language") acceptLanguage: String,
                                    @Tag apiKey: Statistics.ApiKey): SystemParameters.Wrapper?

    @GET("/RestAPI/Service/v1/stock-picks/{IPAddress}")
    fun getStockPicks(
            @Header("Accept-Language") acceptLanguage: String,
            @Path("IPAddress") ipAddress: String,
            @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<StockPick.Wrapper>>

    /**
     * The category fills one percent-encoded path segment, so a value containing "/" stays a
     * single segment; for example, "a/b" is sent as "a%2Fb".
     */
    @GET("/RestAPI/Service/v1/content/{Category}")
    fun getHomeContent(@Header("Authorization") authorization: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Path("Category") category: String,
                       @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<HomeContentSummary.Wrapper>>

    /**
     * This is a fixed path, but getHomeContent with category "news" would build the same URL and
     * decode it into a different wrapper type.
     */
    @GET("/RestAPI/Service/v1/content/news")
    fun getNews(@Header("Authorization") authorization: String,
                @Header("Accept-Language") acceptLanguage: String,
                @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<HotInfoItem.Wrapper>>

    /**
     * Sends no Authorization header, only the language.
     */
    @GET("/RestAPI/Service/v1/content/banners")
    fun getBanners(@Header("Accept-Language") acceptLanguage: String,
                   @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<BannerItem.Wrapper>>

    /**
     * Both Long values go into one segment joined by the literal comma from the template; skip 20
     * and max 10 request ".../announce-list/20,10".
     */
    @GET("/RestAPI/Service/v1/announce-list/{skip},{max}")
    fun getAnnounceList(@Path("skip") skip: Long,
                        @Path("max") max: Long,
                        @Header("Accept-Language") acceptLanguage: String,
                        @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<AnnounceListResult>>

    /**
     * Uses the same skip,max segment layout as getAnnounceList under the my/ prefix, with
     * Authorization added.
     */
    @GET("/RestAPI/Service/v1/my/announce-list/{skip},{max}")
    fun getMyAnnounceList(@Path("skip") skip: Long,
                          @Path("max") max: Long,
                          @Header("Authorization") authorization: String,
                          @Header("Accept-Language") acceptLanguage: String,
                          @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<AnnounceListResult>>

    /**
     * The request object is serialized by the Retrofit body converter, and the result decodes into
     * the same AnnounceListResult type as the paged list calls.
     */
    @POST("/RestAPI/Service/v1/latest-upcoming-announce")
    fun getLatestUpcomingAnnounce(@Header("Accept-Language") acceptLanguage: String,
                                  @Body latestUpcomingAnnounceRequest: LatestUpcomingAnnounceRequest,
                                  @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<AnnounceListResult>>

    /**
     * The stock code takes its own segment before "skip,max"; because a "/" inside the code is
     * encoded as %2F, it cannot shift the later segments.
     */
    @GET("/RestAPI/Service/v1/announce-list/{stockcode}/{skip},{max}")
    fun getStockAnnounceList(@Path("stockcode") stockcode: String,
                             @Path("skip") skip: Long,
                             @Path("max") max: Long,
                             @Header("Accept-Language") acceptLanguage: String,
                             @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<AnnounceListResult>>

    /**
     * A suspend method returning Response does not throw on HTTP error statuses: it returns a
     * Response with isSuccessful false and a null body, while network failures still throw.
     * pageNum 1 with pageSize 20 builds ".../messages/{type}/1/20".
     */
    @GET("/RestAPI/Service/v1/my/messages/{type}/{pageNum}/{pageSize}")
    suspend fun getMessages(@Header("Authorization") authorization: String,
                            @Path("type") type: String,
                            @Path("pageNum") pageNum: Int,
                            @Path("pageSize") pageSize: Int,
                            @Tag apiKey: Statistics.ApiKey): Response<Message.Wrapper>

    /**
     * Follows the same Response contract as getMessages and returns the same UnreadCount type as
     * getUnreadMessageCount.
     */
    @POST("/RestAPI/Service/v1/my/message/read")
    suspend fun markMessageRead(@Header("Authorization") authorization: String,
                                @Body messageReadStatusRequest: MessageReadStatusRequest,
                                @Tag apiKey: Statistics.ApiKey): Response<UnreadCount>

    /**
     * Sends only Authorization, with no Accept-Language.
     */
    @GET("/RestAPI/Service/v1/my/unread-message-count")
    suspend fun getUnreadMessageCount(@Header("Authorization") authorization: String,
                                      @Tag apiKey: Statistics.ApiKey): Response<UnreadCount>

    /**
     * Success and failure both arrive as ApiResponse values emitted by the LiveData, not as
     * exceptions.
     */
    @GET("/RestAPI/Service/v1/my/profile")
    fun getMyProfile(@Header("Authorization") authorization: String,
                     @Header("Accept-Language") acceptLanguage: String,
                     @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<UserProfile.Wrapper>>

    /**
     * Reads the same path that deleteMyDevice targets with the DELETE verb.
     */
    @GET("/RestAPI/Service/v1/my/devices")
    fun getMyDevices(@Header("Authorization") authorization: String,
                     @Header("Accept-Language") acceptLanguage: String,
                     @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<MyDevicesInfo.Wrapper>>

    // DELETE with a request body, which @DELETE does not allow
    @HTTP(hasBody = true, method = "DELETE", path = "/RestAPI/Service/v1/my/devices")
    fun deleteMyDevice(@Header("Authorization") authorization: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Body deleteMyDeviceRequest: DeleteMyDeviceRequest,
                       @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<String>>

    /**
     * TimePeriod is sent as a path segment, not as a query parameter, so it is percent-encoded as
     * one segment.
     */
    @GET("/RestAPI/Service/v1/my/assets/{TimePeriod}")
    fun getMyAssets(@Header("Authorization") authorization: String,
                    @Header("Accept-Language") acceptLanguage: String,
                    @Path("TimePeriod") timePeriod: String,
                    @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<MyAssets.Wrapper>>

    /**
     * Reads from the cash-withdraw path; createCashWithdrawal posts to the same path and
     * deleteCashWithdrawal appends a RefNo segment.
     */
    @GET("/RestAPI/Service/v1/cash-withdraw")
    fun getCashWithdrawal(@Header("Authorization") authorization: String,
                          @Header("Accept-Language") acceptLanguage: String,
                          @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<CashWithdrawalInfo.Wrapper>>

    /**
     * The WithdrawRequest body is serialized by the converter; the result is the shared
     * Result.Wrapper type also used by the deposit calls.
     */
    @POST("/RestAPI/Service/v1/cash-withdraw")
    fun createCashWithdrawal(@Header("Authorization") authorization: String,
                             @Header("Accept-Language") acceptLanguage: String,
                             @Body withdrawRequest: WithdrawRequest,
                             @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<Result.Wrapper>>

    /**
     * RefNo is sent as one encoded segment; a "/" in it becomes %2F instead of adding a path
     * level.
     */
    @DELETE("/RestAPI/Service/v1/cash-withdraw/{RefNo}")
    fun deleteCashWithdrawal(@Header("Authorization") authorization: String,
                             @Header("Accept-Language") acceptLanguage: String,
                             @Path("RefNo") refNo: String,
                             @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<Result.Wrapper>>

    /**
     * This is the deposit counterpart of getCashWithdrawal, with the same GET, POST and
     * DELETE-by-RefNo layout on cash-deposit.
     */
    @GET("/RestAPI/Service/v1/cash-deposit")
    fun getCashDeposit(@Header("Authorization") authorization: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<CashDepositInfo.Wrapper>>

    /**
     * Posts a DepositRequestBody to the same path the GET reads and returns Result.Wrapper.
     */
    @POST("/RestAPI/Service/v1/cash-deposit")
    fun createCashDeposit(@Header("Authorization") authorization: String,
                          @Header("Accept-Language") acceptLanguage: String,
                          @Body depositRequestBody: DepositRequestBody,
                          @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<Result.Wrapper>>

    /**
     * Deletes a deposit by RefNo, encoded as a single segment like deleteCashWithdrawal.
     */
    @DELETE("/RestAPI/Service/v1/cash-deposit/{RefNo}")
    fun deleteCashDeposit(@Header("Authorization") authorization: String,
                          @Header("Accept-Language") acceptLanguage: String,
                          @Path("RefNo") refNo: String,
                          @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<Result.Wrapper>>

    /**
     * Returns LiveData, while addCashBankAccount on the same path is a suspend call with a
     * different error style.
     */
    @GET("/RestAPI/Service/v1/cash-bank-account")
    fun getCashBankAccountStatus(@Header("Authorization") authorization: String,
                                 @Header("Accept-Language") acceptLanguage: String,
                                 @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<CashBankAccountRegStatusInfo.Wrapper>>

    /**
     * A suspend method returning the body directly, so a failed status throws HttpException
     * instead of yielding an ApiResponse error as getCashBankAccountStatus does.
     */
    @POST("/RestAPI/Service/v1/cash-bank-account")
    suspend fun addCashBankAccount(@Header("Authorization") authorization: String,
                                   @Header("Accept-Language") acceptLanguage: String,
                                   @Body addBankAccountRequest: AddBankAccountRequest,
                                   @Tag apiKey: Statistics.ApiKey): Result.Wrapper

    @Headers("Content-Type: application/json")
    @POST("/RestAPI/Service/v1/Orders2")
    fun placeOrder(@Header("Authorization") authorization: String,
                   @Header("Accept-Language") acceptLanguage: String,
                   @Body placeOrderRequest: PlaceOrderRequest,
                   @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<PlaceOrderResponse.AddWrapper>>

    /**
     * Sends the same PlaceOrderRequest type as placeOrder, addressed by OrderNo, but decodes into
     * UpdateWrapper rather than AddWrapper.
     */
    @Headers("Content-Type: application/json")
    @PUT("/RestAPI/Service/v1/Orders2/{OrderNo}")
    fun updateOrder(@Header("Authorization") authorization: String,
                    @Header("Accept-Language") acceptLanguage: String,
                    @Path("OrderNo") orderNo: String,
                    @Body placeOrderRequest: PlaceOrderRequest,
                    @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<PlaceOrderResponse.UpdateWrapper>>

    /**
     * Deletion goes to the Orders/{OrderNo} path, a different root from the Orders2 path used by
     * placeOrder and updateOrder, and it returns the raw reply as a String.
     */
    @DELETE("/RestAPI/Service/v1/Orders/{OrderNo}")
    fun deleteOrder(@Header("Authorization") authorization: String,
                    @Header("Accept-Language") acceptLanguage: String,
                    @Path("OrderNo") orderNo: String,
                    @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<String>>

    /**
     * Reads the whole WatchListGroup in one call.
     */
    @GET("/RestAPI/Service/v1/my/watch-lists")
    fun getMyWatchLists(@Header("Authorization") authorization: String,
                        @Header("Accept-Language") acceptLanguage: String,
                        @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<WatchListGroup.Wrapper>>

    /**
     * PUT sends the complete WatchListGroup, and its Content-Type is forced to application/json
     * like the order calls.
     */
    @Headers("Content-Type: application/json")
    @PUT("/RestAPI/Service/v1/my/watch-lists")
    fun updateWatchLists(@Header("Authorization") authorization: String,
                         @Header("Accept-Language") acceptLanguage: String,
                         @Body watchListGroup: WatchListGroup,
                         @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<WatchListUpdateResult>>

    /**
     * Takes the same body and result types as updateWatchLists on a separate path, so a single
     * WatchListGroup instance can be sent to either call.
     */
    @Headers("Content-Type: application/json")
    @PUT("/RestAPI/Service/v1/my/watch-lists-validate")
    fun validateWatchLists(@Header("Authorization") authorization: String,
                           @Header("Accept-Language") acceptLanguage: String,
                           @Body watchListGroup: WatchListGroup,
                           @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<WatchListUpdateResult>>

    /**
     * The ChangePasswordRequest body is sent with a forced JSON Content-Type, and the reply is
     * returned as a String.
     */
    @Headers("Content-Type: application/json")
    @PUT("/RestAPI/Service/v1/my/password")
    fun changePassword(@Header("Authorization") authorization: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Body changePasswordRequest: ChangePasswordRequest,
                       @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<String>>

    /**
     * Retrofit omits a header whose value is null, so the ARN header is only sent when
     * refreshToken is non-null. OSVersion is an Int turned into text; for example, 33 is sent as
     * "33".
     */
    @POST("/RestAPI/Service/v1/login")
    fun login(@Header("Authorization") authorization: String,
              @Header("Accept-Language") acceptLanguage: String,
              @Header("ARN") refreshToken: String?,
              @Header("DeviceID") deviceId: String,
              @Header("DeviceName") deviceName: String,
              @Header("OSVersion") osVersion: Int,
              @Header("Manufacturer") manufacturer: String,
              @Header("Model") model: String,
              @Header("AppVersion") appVersion: String,
              @Body loginRequest: LoginRequest,
              @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<LoginResult.Wrapper>>

    /**
     * A Call sends nothing until execute() or enqueue() is called, and it can run only once, so a
     * retry needs clone().
     */
    @POST("/RestAPI/Service/v1/logout")
    fun logout(@Header("Authorization") authorization: String,
               @Header("Accept-Language") acceptLanguage: String,
               @Tag apiKey: Statistics.ApiKey): Call<String>

    /**
     * The date is added as a ?date= query parameter with its value URL-encoded, and a failed
     * status throws HttpException.
     */
    @GET("/RestAPI/Service/v1/my/statement-list")
    suspend fun getStatementList(@Header("Authorization") authorization: String,
                                 @Header("Accept-Language") acceptLanguage: String,
                                 @Query("date") date: String,
                                 @Tag apiKey: Statistics.ApiKey): StatementList

    @Streaming
    @POST("/RestAPI/Service/v1/my/statement")
    suspend fun getStatement(@Header("Authorization") authorization: String,
                             @Header("Accept-Language") acceptLanguage: String,
                             @Body statementRequest: StatementRequest,
                             @Tag apiKey: Statistics.ApiKey): ResponseBody

    /**
     * The platform is fixed in the path, and the two query values are Strings, so the caller
     * decides the exact text of the Google Play services flag.
     */
    @GET("/RestAPI/Service/v1/app/version-info/Android")
    fun getVersionInfo(@Header("Accept-Language") acceptLanguage: String,
                       @Query("app-version") appVersion: String,
                       @Query("is-google-play-service-installed") isGooglePlayServiceInstalled: String,
                       @Tag apiKey: Statistics.ApiKey): Call<VersionInfo.Wrapper>

    @PUT("/RestAPI/Service/v1/my/preferred-language")
    fun updatePreferredLanguage(@Header("Authorization") authorization: String,
                                @Header("Accept-Language") acceptLanguage: String,
                                @Tag apiKey: Statistics.ApiKey): Call<UpdateLanguage>

    /**
     * Sends no Accept-Language header; the Response wrapper reports HTTP errors without throwing.
     */
    @POST("/RestAPI/Service/v1/my/login-message/do-not-show-again")
    suspend fun setDoNotShowLoginMessageAgain(@Header("Authorization") authorization: String,
                                              @Body loginMessageDoNotShowAgainRequest: LoginMessageDoNotShowAgainRequest,
                                              @Tag apiKey: Statistics.ApiKey): Response<String>

    /**
     * Sends the same device headers as login, except ARN, and returns a Call, so nothing happens
     * until it is executed or enqueued.
     */
    @POST("/RestAPI/Service/v1/fido2/makeCredentialOptions")
    fun makeCredentialOptions(@Header("Authorization") authorization: String,
                              @Header("Accept-Language") acceptLanguage: String,
                              @Header("DeviceName") deviceName: String,
                              @Header("DeviceID") deviceId: String,
                              @Header("OSVersion") osVersion: Int,
                              @Header("Manufacturer") manufacturer: String,
                              @Header("Model") model: String,
                              @Header("AppVersion") appVersion: String,
                              @Body makeCredentialOptionsReq: MakeCredentialOptionsRequest,
                              @Tag apiKey: Statistics.ApiKey): Call<MakeCredentialOptionsResponse.Wrapper>

    /**
     * Posts a MakeCredentialRequest with Authorization and Accept-Language, and returns a Call
     * like makeCredentialOptions.
     */
    @POST("/RestAPI/Service/v1/fido2/makeCredential")
    fun makeCredential(@Header("Authorization") authorization: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Body makeCredentialReq: MakeCredentialRequest,
                       @Tag apiKey: Statistics.ApiKey): Call<MakeCredentialResponse>

    /**
     * Sends no Authorization header; it identifies the device through DeviceID and Manufacturer,
     * and it drops ARN when refreshToken is null.
     */
    @POST("/RestAPI/Service/v1/fido2/makeAssertionOptions")
    fun makeAssertionOptions(@Header("Accept-Language") acceptLanguage: String,
                             @Header("DeviceID") deviceId: String,
                             @Header("Manufacturer") manufacturer: String,
                             @Header("ARN") refreshToken: String?,
                             @Body makeAssertionOptionsRequest: MakeAssertionOptionsRequest,
                             @Tag apiKey: Statistics.ApiKey): Call<AssertionOptionsResponse.Wrapper>

    /**
     * Sends only Accept-Language and the body, with no Authorization header.
     */
    @POST("/RestAPI/Service/v1/fido2/makeAssertion")
    fun makeAssertion(@Header("Accept-Language") acceptLanguage: String,
                      @Body makeAssertionRequest: MakeAssertionRequest,
                      @Tag apiKey: Statistics.ApiKey): Call<MakeAssertionResponse>

    /**
     * This is the only password-recovery call without an Authorization header; the other pwr calls
     * below all require one.
     */
    @POST("/RestAPI/Service/v1/pwr/validate")
    fun validatePasswordRecovery(@Header("Accept-Language") acceptLanguage: String,
                                 @Body passwordRecoveryValidateRequest: PasswordRecoveryValidateRequest,
                                 @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<OTPInfo.Wrapper>>

    /**
     * Uses the same OTPVerifyRequest body type as verifyDeviceOtp on the pwr path.
     */
    @POST("/RestAPI/Service/v1/pwr/verify-otp")
    fun verifyPasswordRecoveryOtp(@Header("Authorization") authorization: String,
                                  @Header("Accept-Language") acceptLanguage: String,
                                  @Body otpVerifyRequest: OTPVerifyRequest,
                                  @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<String>>

    /**
     * Takes a PasswordRecoveryResendRequest, not the OTPResendRequest that resendDeviceOtp uses.
     */
    @POST("/RestAPI/Service/v1/pwr/resend-otp")
    fun resendPasswordRecoveryOtp(@Header("Authorization") authorization: String,
                                  @Header("Accept-Language") acceptLanguage: String,
                                  @Body otpResendRequest: PasswordRecoveryResendRequest,
                                  @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<String>>

    /**
     * This recovery change is a PUT on the pwr path, separate from changePassword on my/password.
     */
    @PUT("/RestAPI/Service/v1/pwr/change-password")
    fun changePasswordRecovery(@Header("Authorization") authorization: String,
                               @Header("Accept-Language") acceptLanguage: String,
                               @Body passwordRecoveryChangePasswordRequest: PasswordRecoveryChangePasswordRequest,
                               @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<String>>

    /**
     * The parameter order differs from most methods (Accept-Language comes before Authorization);
     * headers are matched by annotation name, so the order only matters to positional callers.
     */
    @POST("/RestAPI/Service/v1/device-registration/init-otp")
    fun initDeviceOtp(@Header("Accept-Language") acceptLanguage: String,
                      @Header("Authorization") authorization: String,
                      @Body initOtpRequest: InitOTPRequest,
                      @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<OTPInfo.Wrapper>>

    /**
     * Sends the same OTPVerifyRequest body type as verifyPasswordRecoveryOtp, but on the
     * device-registration path.
     */
    @POST("/RestAPI/Service/v1/device-registration/verify-otp")
    fun verifyDeviceOtp(@Header("Authorization") authorization: String,
                        @Header("Accept-Language") acceptLanguage: String,
                        @Body otpVerifyRequest: OTPVerifyRequest,
                        @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<String>>

    /**
     * Resends the device OTP using OTPResendRequest.
     */
    @POST("/RestAPI/Service/v1/device-registration/resend-otp")
    fun resendDeviceOtp(@Header("Authorization") authorization: String,
                        @Header("Accept-Language") acceptLanguage: String,
                        @Body otpResendRequest: OTPResendRequest,
                        @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<String>>

    /**
     * Returns the summary through LiveData and ApiResponse, like the other dashboard reads.
     */
    @GET("/RestAPI/Service/v1/eipo-summary")
    fun getEipoSummary(@Header("Authorization") authorization: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<EIPOSummaryInfo.Wrapper>>

    /**
     * Uses POST with an EmptyRequest body, which the converter still serializes and sends, and
     * returns a single-use Call.
     */
    @POST("/RestAPI/Service/v1/my/action-info-list")
    fun getMyActionInfoList(@Header("Authorization") authorization: String,
                            @Header("Accept-Language") acceptLanguage: String,
                            @Body empty: EmptyRequest,
                            @Tag apiKey: Statistics.ApiKey): Call<ActionInfoList>

    @POST("/RestAPI/Service/v1/push-auth/notify")
    suspend fun notifyPushAuth(@Header("Accept-Language") acceptLanguage: String,
                               @Body testPushAuth: TestPushAuth): String

    /**
     * Shares the push-auth prefix with notifyPushAuth but carries a tag and returns a Response
     * instead of throwing.
     */
    @POST("/RestAPI/Service/v1/push-auth/reject")
    suspend fun rejectPushAuth(@Header("Accept-Language") acceptLanguage: String,
                               @Body rejectPushAuthRequest: RejectPushAuthRequest,
                               @Tag apiKey: Statistics.ApiKey): Response<String>

    /**
     * Sends Authorization but no Accept-Language.
     */
    @GET("/RestAPI/Service/v1/content/home-display-set")
    fun getHomeDisplaySet(@Header("Authorization") authorization: String,
                          @Tag apiKey: Statistics.ApiKey): LiveData<ApiResponse<HomeDisplaySet.Wrapper>>
}
