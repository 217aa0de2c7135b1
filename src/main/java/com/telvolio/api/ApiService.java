/*
 * Declares the HTTP calls the app makes through Retrofit, which builds an implementation from
 * these annotations. Most methods take the target address as a @Url argument, so the caller picks
 * the endpoint per call and the annotations only fix the verb and how each argument is encoded:
 * @Field values go into a form-encoded body, @Query values onto the URL, @Header("cid") into a
 * request header. The geocode and place-search methods instead use fixed relative paths resolved
 * against the Retrofit instance's base URL. Each method returns an unexecuted Call that runs once
 * through execute or enqueue and must be cloned to retry.
 */
package com.telvolio.api;

import com.telvolio.models.data.PlacesList;
import com.telvolio.models.request.LoginWithFBRequest;
import com.telvolio.models.request.RegisterWithFbRequest;
import com.telvolio.models.response.CancelScheduleTripResponse;
import com.telvolio.models.response.ChangePinResponse;
import com.telvolio.models.response.CheckPromoResponse;
import com.telvolio.models.response.ClientTokenResponse;
import com.telvolio.models.response.CommonResponse;
import com.telvolio.models.response.ContactNumbersResponse;
import com.telvolio.models.response.FareEstimationResponse;
import com.telvolio.models.response.GeocoderApi;
import com.telvolio.models.response.GetCardResponse;
import com.telvolio.models.response.GetMaskedNoResponse;
import com.telvolio.models.response.GetPromoResponse;
import com.telvolio.models.response.LoginResponse;
import com.telvolio.models.response.MaskedNoBusyResponse;
import com.telvolio.models.response.PhoneNumberCheckResponse;
import com.telvolio.models.response.PlaceDetailsResponse;
import com.telvolio.models.response.RegisterResponse;
import com.telvolio.models.response.SchedulePostResponse;
import com.telvolio.models.response.ScheduleTripsResponse;
import com.telvolio.models.response.ScheduleUpdateResponse;
import com.telvolio.models.response.SetPaymentMethodResponse;
import com.telvolio.models.response.SettingsResponse;
import com.telvolio.models.response.TripHistoryResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UpdateProfileResponse;
import com.telvolio.models.response.UpdateRegIDResponse;
import com.telvolio.models.response.UploadAudioFile;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.models.response.WalletHistoryResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    @FormUrlEncoded
    @POST
    Call<SchedulePostResponse> createSchedule(@Url String url,
                                              @Header("cid") String cid,
                                              @Field("_id") String _id,
                                              @Field("token_id") String tokenId,
                                              @Field("pLat") String pLat,
                                              @Field("pLng") String pLng,
                                              @Field("eLat") String eLat,
                                              @Field("eLng") String eLng,
                                              @Field("eAddr") String eAddr,
                                              @Field("pAddr") String pAddr,
                                              @Field("vType") String vType,
                                              @Field("from") String from,
                                              @Field("scDate") String scDate);

    /**
     * Targets an existing schedule by tid; it sends the same kinds of values as createSchedule but
     * in a different order, so callers must match arguments by position to this list, not to
     * createSchedule's.
     */
    @FormUrlEncoded
    @POST
    Call<ScheduleUpdateResponse> updateSchedule(@Url String url,
                                                @Header("cid") String cid,
                                                @Field("tid") String tId,
                                                @Field("_id") String _id,
                                                @Field("pLat") String pLat,
                                                @Field("pLng") String pLng,
                                                @Field("pAddr") String pAddr,
                                                @Field("from") String from,
                                                @Field("scDate") String scDate,
                                                @Field("vType") String vType,
                                                @Field("token_id") String token_id,
                                                @Field("eLat") String eLat,
                                                @Field("eLng") String eLng,
                                                @Field("eAddr") String eAddr);


    /**
     * Sends only the document id as _id, with no token_id, unlike most other session calls here.
     */
    @FormUrlEncoded
    @POST
    Call<CommonResponse> logout(@Url String url,
                                         @Header("cid") String cid,
                                         @Field("_id") String docId);

    /**
     * As a GET, the id, token and from values travel as URL query parameters; a null value drops
     * that parameter from the URL.
     */
    @GET
    Call<ScheduleTripsResponse> getScheduledTrips(@Url String url,
                                                  @Header("cid") String cid,
                                                  @Query("_id") String docId,
                                                  @Query("token_id") String tokenId,
                                                  @Query("from") String from);

    /**
     * The trip is identified by tid; the argument named fromT goes out as the from field.
     */
    @FormUrlEncoded
    @POST
    Call<CancelScheduleTripResponse> cancelScheduledTrip(@Url String url,
                                                         @Header("cid") String cid,
                                                         @Field("token_id") String token,
                                                         @Field("tid") String tripId,
                                                         @Field("_id") String docId,
                                                         @Field("from") String fromT);

    /**
     * Coordinates are passed as strings, so the caller decides their number format; they are
     * appended as lat and lng query parameters.
     */
    @GET
    Call<VehicleListResponse> getVehicleList(@Url String url,
                                             @Header("cid") String cid,
                                             @Query("_id") String docId,
                                             @Query("token_id") String tokenId,
                                             @Query("lat") String latit,
                                             @Query("lng") String longt);

    /**
     * The start point goes out as s_lat and s_lng and the end point as e_lat and e_lng; distance,
     * time, type and v_type are forwarded as text exactly as given, with no unit conversion here.
     */
    @GET
    Call<FareEstimationResponse> getFareEstimation(@Url String url,
                                                   @Header("cid") String cid,
                                                   @Query("_id") String docId,
                                                   @Query("token_id") String tokenId,
                                                   @Query("s_lat") String sLatit,
                                                   @Query("s_lng") String sLongt,
                                                   @Query("e_lat") String eLatit,
                                                   @Query("e_lng") String eLongt,
                                                   @Query("distance") String distance,
                                                   @Query("time") String time,
                                                   @Query("type") String type,
                                                   @Query("v_type") String vType);

    /**
     * Paging uses the page query parameter, filled from the argument named offset; the user kind
     * goes out as uType.
     */
    @GET
    Call<WalletHistoryResponse> getWalletHistory(@Url String url,
                                                 @Header("cid") String cid,
                                                 @Query("_id") String docId,
                                                 @Query("token_id") String token,
                                                 @Query("uType") String userType,
                                                 @Query("page") String offset);

    /**
     * Takes only the session pair _id and token_id besides the cid header.
     */
    @GET
    Call<TripStatusResponse> getTripStatus(@Url String url,
                                           @Header("cid") String cid,
                                           @Query("_id") String docId,
                                           @Query("token_id") String token);

    /**
     * Same parameter set and encoding as getWalletHistory, so one page value and user kind can
     * drive both.
     */
    @GET
    Call<TripHistoryResponse> getTripHistory(@Url String url,
                                             @Header("cid") String cid,
                                             @Query("_id") String docId,
                                             @Query("token_id") String token,
                                             @Query("uType") String userType,
                                             @Query("page") String offset);


    /**
     * Identifies the user by phone alone, with no session token; the argument named rider is sent
     * as uType.
     */
    @FormUrlEncoded
    @POST
    Call<CommonResponse> resendOtp(@Url String url,
                                   @Header("cid") String cid,
                                   @Field("phone") String phone,
                                   @Field("uType") String rider);

    /**
     * _id and token_id identify the session while token carries the card token; the response type
     * is the same one listCards and deleteCard return.
     */
    @FormUrlEncoded
    @POST
    Call<GetCardResponse> addCard(@Url String url,
                                  @Header("cid") String cid,
                                  @Field("_id") String docId,
                                  @Field("token_id") String tokenId,
                                  @Field("token") String token
    );

    /**
     * Query-string form of the session pair; no card data is sent.
     */
    @GET
    Call<GetCardResponse> listCards(@Url String url,
                                    @Header("cid") String cid,
                                    @Query("_id") String docId,
                                    @Query("token_id") String tokenId);

    /**
     * Field order differs from addCard: the card token comes first, then token_id and _id.
     */
    @FormUrlEncoded
    @POST
    Call<GetCardResponse> deleteCard(@Url String url,
                                         @Header("cid") String cid,
                                         @Field("token") String token,
                                         @Field("token_id") String tokenId,
                                         @Field("_id") String docId
    );

    /**
     * Sends the code as promocode together with the caller's current lat and lng.
     */
    @FormUrlEncoded
    @POST
    Call<GetPromoResponse> redeemPromo(@Url String url,
                                    @Header("cid") String cid,
                                    @Field("promocode") String promoCode,
                                    @Field("_id") String docId,
                                    @Field("token_id") String tokenId,
                                    @Field("lat") String lat,
                                    @Field("lng") String lng);

    /**
     * Sends only the session pair as query parameters; no promo code is passed.
     */
    @GET
    Call<CheckPromoResponse> checkPromo(@Url String url,
                                        @Header("cid") String cid,
                                        @Query("_id") String docId,
                                        @Query("token_id") String tokenId);

    /**
     * Writes _id, then token_id, then the card token as form fields.
     */
    @FormUrlEncoded
    @POST
    Call<SetPaymentMethodResponse> changeCard(@Url String url,
                                                    @Header("cid") String cid,
                                                    @Field("_id") String docId,
                                                    @Field("token_id") String tokenId,
                                                    @Field("token") String token);

    /**
     * Unlike changeCard, token_id comes before _id here.
     */
    @FormUrlEncoded
    @POST
    Call<SetPaymentMethodResponse> setPaymentType(@Url String url,
                                                  @Header("cid") String cid,
                                                  @Field("token_id") String tokenId,
                                                  @Field("_id") String docId,
                                                  @Field("payment_type") String payment_type);

    /**
     * POSTs the session pair as a form body; the argument named token is sent as token_id.
     */
    @FormUrlEncoded
    @POST
    Call<ClientTokenResponse> getClientToken(@Url String url,
                                             @Header("cid") String cid,
                                             @Field("_id") String docId,
                                             @Field("token_id") String token
    );

    @GET("maps/api/geocode/json")
    Call<PlaceDetailsResponse> getPlaceDetailsById(@Query("place_id") String placeId,
                                                   @Query("key") String key
    );

    /**
     * Unlike most calls above, sends no cid header, only the session pair as query parameters.
     */
    @GET
    Call<GetMaskedNoResponse> getMaskedNumber(@Url String url,
                                              @Query("_id") String docId,
                                              @Query("token_id") String token
    );

    /**
     * Form body with no cid header; the last parameter, Did, is sent as tid while did receives its
     * own argument, so the two must not be swapped.
     */
    @FormUrlEncoded
    @POST
    Call<MaskedNoBusyResponse> assignMaskedNumber(@Url String url,
                                                  @Field("_id") String docId,
                                                  @Field("token_id") String token,
                                                  @Field("number") String mNumber,
                                                  @Field("type") String type,
                                                  @Field("pid") String pid,
                                                  @Field("did") String did,
                                                  @Field("phone") String pPhone,
                                                  @Field("tid") String Did
    );

    /**
     * Also sends no cid header; the argument named userType goes out as uType.
     */
    @GET
    Call<ContactNumbersResponse> getContactNumbers(@Url String url,
                                                   @Query("_id") String docId,
                                                   @Query("token_id") String token,
                                                   @Query("uType") String userType
    );

    /**
     * The boolean agree is written as its text form, true or false; reff_code is filled from
     * refCode, c_code from couponCode and pImg from imgUrl.
     */
    @FormUrlEncoded
    @POST
    Call<RegisterResponse> registerUser(@Url String url,
                                        @Header("cid") String cid,
                                        @Field("fname") String firstName,
                                        @Field("lname") String lastName,
                                        @Field("phone") String mobileNumber,
                                        @Field("pin_code") String pPin,
                                        @Field("email") String email,
                                        @Field("address") String address,
                                        @Field("device_type") String deviceType,
                                        @Field("uType") String userType,
                                        @Field("reg_id") String deviceId,
                                        @Field("lat") String lat,
                                        @Field("lng") String lng,
                                        @Field("agree") boolean isAgree,
                                        @Field("puType") String proType,
                                        @Field("app_version") String appVersion,
                                        @Field("reff_code") String refCode,
                                        @Field("c_code") String couponCode,
                                        @Field("app_version") String avString,
                                        @Field("pImg") String imgUrl);

    /**
     * demo is sent as the text true or false; the device type goes out as devicetype and the
     * registration id as regid, without the underscores registerUser uses in device_type and
     * reg_id.
     */
    @FormUrlEncoded
    @POST
    Call<LoginResponse> loginWithPhone(@Url String url,
                                       @Header("cid") String cid,
                                       @Field("demo") boolean demo,
                                       @Field("phone") String phone,
                                       @Field("pin_code") String pinCode,
                                       @Field("devicetype") String type,
                                       @Field("regid") String deviceId,
                                       @Field("app_version") String appVersion,
                                       @Field("lat") String lat,
                                       @Field("lng") String lng,
                                       @Field("app_version") String av,
                                       @Field("u_type") String uType);

    /**
     * Sends the request object as the whole body, serialized by the converter configured on the
     * Retrofit instance, instead of as form fields.
     */
    @POST
    Call<LoginResponse> loginWithFb(@Url String url,
                                    @Header("cid") String cid,
                                    @Body LoginWithFBRequest body);

    /**
     * Same signature and body type as loginWithFb; only the URL the caller passes tells the two
     * apart.
     */
    @POST
    Call<LoginResponse> socialLogin(@Url String url,
                                    @Header("cid") String cid,
                                    @Body LoginWithFBRequest body);

    /**
     * Body-serialized like loginWithFb, but with the registration request type and a
     * RegisterResponse result.
     */
    @POST
    Call<RegisterResponse> registerWithFb(@Url String url,
                                          @Header("cid") String cid,
                                          @Body RegisterWithFbRequest body);

    /**
     * Carries two separate registration values whose names cross: the argument regId is sent as
     * id, while registerId is sent as regId.
     */
    @FormUrlEncoded
    @POST
    Call<UpdateRegIDResponse> updateRegId(@Url String url,
                                          @Header("cid") String cid,
                                          @Field("id") String regId,
                                          @Field("_id") String docId,
                                          @Field("token_id") String tokenId,
                                          @Field("regId") String registerId,
                                          @Field("device_type") String deviceType,
                                          @Field("type") String providerType);

    /**
     * Field names here are camel case, fName and lName, where registerUser uses fname and lname;
     * pImg takes a file name string, not file bytes.
     */
    @FormUrlEncoded
    @POST
    Call<UpdateProfileResponse> updateProfile(@Url String url,
                                              @Header("cid") String cid,
                                              @Field("token_id") String tokenId,
                                              @Field("_id") String docId,
                                              @Field("fName") String firstName,
                                              @Field("lName") String lastName,
                                              @Field("email") String email,
                                              @Field("address") String pAddress,
                                              @Field("pImg") String fileName);

    /**
     * Needs no session; only the phone number is sent.
     */
    @FormUrlEncoded
    @POST
    Call<PhoneNumberCheckResponse> checkPhoneNumber(@Url String url,
                                                    @Header("cid") String cid,
                                                    @Field("phone") String phone);

    /**
     * The new and old PIN go in the same form body, new first, with uType from userType.
     */
    @FormUrlEncoded
    @POST
    Call<ChangePinResponse> changePin(@Url String url,
                                      @Header("cid") String cid,
                                      @Field("_id") String docId,
                                      @Field("token_id") String tokenId,
                                      @Field("newPinCode") String newPinCode,
                                      @Field("oldPinCode") String oldPinCode,
                                      @Field("uType") String userType);

    /**
     * latlng takes one coordinate string the caller has already joined; rType is sent as
     * result_type.
     */
    @GET("maps/api/geocode/json")
    Call<GeocoderApi> reverseGeocode(@Query("latlng") String latlng,
                                     @Query("result_type") String rType,
                                     @Query("key") String key);

    /**
     * The argument named userId is sent as uType and sVer as s_ver.
     */
    @GET
    Call<SettingsResponse> getSettings(@Url String url,
                                       @Header("cid") String cid,
                                       @Query("uType") String userId,
                                       @Query("s_ver") String sVer);

    /**
     * Same fixed path and response type as getPlaceDetailsById, but the lookup is by address text.
     */
    @GET("maps/api/geocode/json")
    Call<PlaceDetailsResponse> getPlaceDetailsByAddress(@Query("address") String pAddr,
                                                        @Query("key") String key);

    /**
     * Passing null for nextPageToken leaves pagetoken off the URL entirely, and the same holds for
     * any other null query value.
     */
    @GET("maps/api/place/search/json")
    Call<PlacesList> searchNearbyPlaces(@Query("location") String location,
                                        @Query("type") String type,
                                        @Query("radius") String radius,
                                        @Query("key") String key,
                                        @Query("pagetoken") String nextPageToken);

    /**
     * Same path as searchNearbyPlaces but takes no type argument.
     */
    @GET("maps/api/place/search/json")
    Call<PlacesList> searchNearbyPlacesPage(@Query("location") String location,
                                            @Query("radius") String radius,
                                            @Query("key") String key,
                                            @Query("pagetoken") String nextPageToken);

    /**
     * The part name closes its own quote and appends a filename, so the part header reads
     * name="file"; filename="audio.wav"; the media type comes from the RequestBody the caller
     * builds.
     */
    @Multipart
    @POST
    Call<UploadAudioFile> uploadAudio(@Url String uploadUrl,
                                      @Part("file\"; filename=\"audio.wav\" ") RequestBody audioFile);

    /**
     * Sends only the phone number; verifyPhoneCode sends the same phone field plus phoneCode and
     * uType.
     */
    @FormUrlEncoded
    @POST
    Call<CommonResponse> requestVerificationCode(@Url String url,
                                                 @Header("cid") String cid,
                                                 @Field("phone") String phone);

    /**
     * The argument named code is sent as phoneCode.
     */
    @FormUrlEncoded
    @POST
    Call<CommonResponse> verifyPhoneCode(@Url String url,
                                         @Header("cid") String cid,
                                         @Field("phone") String phone,
                                         @Field("phoneCode") String code,
                                         @Field("uType") String uType);
}
