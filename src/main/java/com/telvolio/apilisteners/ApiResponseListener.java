/*
 * Declares one callback for each result model from the models packages, plus generic callbacks for
 * an error code, an error message, a string, a boolean and a bare success. An implementation
 * receives whichever method matches the result it is waiting for. The interface has no default
 * methods, so every implementer must define every callback. ApiResponseListenerAdapter supplies
 * empty ones so a caller can override only what it uses.
 */
package com.telvolio.apilisteners;

import com.telvolio.models.data.ContactUsData;
import com.telvolio.models.data.PlacesList;
import com.telvolio.models.response.AdPostResponse;
import com.telvolio.models.response.AdsListByCategoryResponse;
import com.telvolio.models.response.CancelScheduleTripResponse;
import com.telvolio.models.response.ChangePinResponse;
import com.telvolio.models.response.CheckPromoResponse;
import com.telvolio.models.response.ClientTokenResponse;
import com.telvolio.models.response.CommonResponse;
import com.telvolio.models.response.DeleteCardResponse;
import com.telvolio.models.response.FareEstimationResponse;
import com.telvolio.models.response.GetAdsCategoriesResponse;
import com.telvolio.models.response.GetCardResponse;
import com.telvolio.models.response.GetCinemaResponse;
import com.telvolio.models.response.GetCitiesForCinemaResponse;
import com.telvolio.models.response.GetCitiesResponse;
import com.telvolio.models.response.GetJobsByCityResponse;
import com.telvolio.models.response.GetMaskedNoResponse;
import com.telvolio.models.response.GetMoviesResponse;
import com.telvolio.models.response.GetProfileResponse;
import com.telvolio.models.response.GetPromoResponse;
import com.telvolio.models.response.InsurancePostResponse;
import com.telvolio.models.response.InsuranceResponse;
import com.telvolio.models.response.JobPostResponse;
import com.telvolio.models.response.JobTitlesResponse;
import com.telvolio.models.response.LoginResponse;
import com.telvolio.models.response.MaskedNoBusyResponse;
import com.telvolio.models.response.MovieTicketPostResponse;
import com.telvolio.models.response.PhoneNumberCheckResponse;
import com.telvolio.models.response.RatesResponse;
import com.telvolio.models.response.RegisterResponse;
import com.telvolio.models.response.SchedulePostResponse;
import com.telvolio.models.response.ScheduleTripsResponse;
import com.telvolio.models.response.ScheduleUpdateResponse;
import com.telvolio.models.response.SetPaymentMethodResponse;
import com.telvolio.models.response.TicketPostResponse;
import com.telvolio.models.response.ToFromDataResponse;
import com.telvolio.models.response.TripHistoryInProgressResponse;
import com.telvolio.models.response.TripHistoryResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UpdateProfileResponse;
import com.telvolio.models.response.UpdateRegIDResponse;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.models.response.WalletHistoryResponse;

/**
 * Adding, removing or changing a method here breaks compilation of ApiResponseListenerAdapter, and
 * of any class implementing this interface directly, until they are updated to match.
 */
public interface ApiResponseListener {

    /**
     * Carries only a numeric code with no text. onErrorMessage is the text-only counterpart, so an
     * implementation that wants both kinds of error detail must handle both methods.
     */
    void onErrorCode (int errorCode);

    /**
     * Takes a data model rather than a response wrapper, as onPlacesList below does.
     */
    void onContactUs(ContactUsData message);

    void onPlacesList(PlacesList placesList);

    void onAdPosted(AdPostResponse response);

    void onAdsByCategory(AdsListByCategoryResponse response);

    void onScheduleTripCancelled(CancelScheduleTripResponse response);

    void onPinChanged(ChangePinResponse response);

    void onPromoChecked(CheckPromoResponse response);

    void onClientToken(ClientTokenResponse response);

    /**
     * Takes the shared CommonResponse type. An implementation that issues more than one request
     * answered with CommonResponse cannot tell from the argument type alone which one replied.
     */
    void onCommonResponse(CommonResponse response);

    void onCardDeleted(DeleteCardResponse response);

    void onFareEstimated(FareEstimationResponse response);

    void onAdsCategories(GetAdsCategoriesResponse response);

    void onCardLoaded(GetCardResponse response);

    void onCinemaLoaded(GetCinemaResponse response);

    /**
     * GetCitiesForCinemaResponse and GetCitiesResponse are distinct types with separate callbacks,
     * so an implementation handling both city lists needs both methods.
     */
    void onCinemaCitiesLoaded(GetCitiesForCinemaResponse response);

    void onCitiesLoaded(GetCitiesResponse response);

    void onJobsByCity(GetJobsByCityResponse response);

    void onMaskedNumber(GetMaskedNoResponse response);

    void onMoviesLoaded(GetMoviesResponse response);

    void onProfileLoaded(GetProfileResponse response);

    void onPromoLoaded(GetPromoResponse response);

    void onInsurancePosted(InsurancePostResponse response);

    void onInsuranceLoaded(InsuranceResponse response);

    void onJobPosted(JobPostResponse response);

    void onJobTitlesLoaded(JobTitlesResponse response);

    void onLogin(LoginResponse response);

    void onMaskedNumberBusy(MaskedNoBusyResponse response);

    void onMovieTicketPosted(MovieTicketPostResponse response);

    void onPhoneNumberChecked(PhoneNumberCheckResponse response);

    void onRatesLoaded(RatesResponse response);

    void onRegistered(RegisterResponse response);

    void onSchedulePosted(SchedulePostResponse response);

    void onScheduleTripsLoaded(ScheduleTripsResponse response);

    void onScheduleUpdated(ScheduleUpdateResponse response);

    void onPaymentMethodSet(SetPaymentMethodResponse response);

    void onTicketPosted(TicketPostResponse response);

    void onToFromLoaded(ToFromDataResponse response);

    void onTripHistoryInProgress(TripHistoryInProgressResponse response);

    void onTripHistoryLoaded(TripHistoryResponse response);

    void onTripStatus(TripStatusResponse response);

    void onProfileUpdated(UpdateProfileResponse response);

    void onRegIdUpdated(UpdateRegIDResponse response);

    void onVehicleListLoaded(VehicleListResponse response);

    void onWalletHistoryLoaded(WalletHistoryResponse response);

    /**
     * onStringResult and onBooleanResult carry bare values with no response wrapper, so they hold
     * no fields beyond the value itself.
     */
    void onStringResult(String message);

    void onBooleanResult(boolean result);

    void onErrorMessage(String message);

    /**
     * Has no argument: it signals completion only and carries no result data.
     */
    void onSuccess();

}
