/*
 * Implements every ApiResponseListener callback with an empty body, so a subclass can override
 * just the results it cares about and ignore the rest. Nothing here stores, forwards or logs a
 * value, and calling a method that is not overridden returns without effect. The class is concrete
 * rather than abstract, so it can also be created directly as a listener that discards everything.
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

public class ApiResponseListenerAdapter implements ApiResponseListener {
    /**
     * Error codes are dropped by default, so a subclass that overrides only success callbacks gets
     * no failure signal through this method. Override it, or onErrorMessage, when failures matter.
     */
    @Override
    public void onErrorCode(int errorCode) {

    }

    @Override
    public void onContactUs(ContactUsData message) {

    }

    /**
     * Receives a data model, not a response wrapper, and ignores it like every other method here.
     */
    @Override
    public void onPlacesList(PlacesList placesList) {

    }

    @Override
    public void onAdPosted(AdPostResponse response) {

    }

    @Override
    public void onAdsByCategory(AdsListByCategoryResponse response) {

    }

    @Override
    public void onScheduleTripCancelled(CancelScheduleTripResponse response) {

    }

    @Override
    public void onPinChanged(ChangePinResponse response) {

    }

    @Override
    public void onPromoChecked(CheckPromoResponse response) {

    }

    @Override
    public void onClientToken(ClientTokenResponse response) {

    }

    @Override
    public void onCommonResponse(CommonResponse response) {

    }

    @Override
    public void onCardDeleted(DeleteCardResponse response) {

    }

    @Override
    public void onFareEstimated(FareEstimationResponse response) {

    }

    @Override
    public void onAdsCategories(GetAdsCategoriesResponse response) {

    }

    @Override
    public void onCardLoaded(GetCardResponse response) {

    }

    /**
     * Cinema and cinema-city results have no-op callbacks separate from onCitiesLoaded, so
     * overriding one city method leaves the other list ignored.
     */
    @Override
    public void onCinemaLoaded(GetCinemaResponse response) {

    }

    @Override
    public void onCinemaCitiesLoaded(GetCitiesForCinemaResponse response) {

    }

    @Override
    public void onCitiesLoaded(GetCitiesResponse response) {

    }

    @Override
    public void onJobsByCity(GetJobsByCityResponse response) {

    }

    @Override
    public void onMaskedNumber(GetMaskedNoResponse response) {

    }

    @Override
    public void onMoviesLoaded(GetMoviesResponse response) {

    }

    @Override
    public void onProfileLoaded(GetProfileResponse response) {

    }

    @Override
    public void onPromoLoaded(GetPromoResponse response) {

    }

    @Override
    public void onInsurancePosted(InsurancePostResponse response) {

    }

    @Override
    public void onInsuranceLoaded(InsuranceResponse response) {

    }

    @Override
    public void onJobPosted(JobPostResponse response) {

    }

    @Override
    public void onJobTitlesLoaded(JobTitlesResponse response) {

    }

    /**
     * Left empty like the other callbacks. A subclass that waits on a login result but forgets to
     * override this gets no call it can observe, so the omission shows up only as missing
     * behaviour, not as an error.
     */
    @Override
    public void onLogin(LoginResponse response) {

    }

    @Override
    public void onMaskedNumberBusy(MaskedNoBusyResponse response) {

    }

    @Override
    public void onMovieTicketPosted(MovieTicketPostResponse response) {

    }

    @Override
    public void onPhoneNumberChecked(PhoneNumberCheckResponse response) {

    }

    @Override
    public void onRatesLoaded(RatesResponse response) {

    }

    @Override
    public void onRegistered(RegisterResponse response) {

    }

    @Override
    public void onSchedulePosted(SchedulePostResponse response) {

    }

    @Override
    public void onScheduleTripsLoaded(ScheduleTripsResponse response) {

    }

    @Override
    public void onScheduleUpdated(ScheduleUpdateResponse response) {

    }

    @Override
    public void onPaymentMethodSet(SetPaymentMethodResponse response) {

    }

    @Override
    public void onTicketPosted(TicketPostResponse response) {

    }

    @Override
    public void onToFromLoaded(ToFromDataResponse response) {

    }

    /**
     * In-progress trip history and full trip history are separate types with separate no-ops, so a
     * subclass handling both must override both.
     */
    @Override
    public void onTripHistoryInProgress(TripHistoryInProgressResponse response) {

    }

    @Override
    public void onTripHistoryLoaded(TripHistoryResponse response) {

    }

    @Override
    public void onTripStatus(TripStatusResponse response) {

    }

    @Override
    public void onProfileUpdated(UpdateProfileResponse response) {

    }

    @Override
    public void onRegIdUpdated(UpdateRegIDResponse response) {

    }

    @Override
    public void onVehicleListLoaded(VehicleListResponse response) {

    }

    @Override
    public void onWalletHistoryLoaded(WalletHistoryResponse response) {

    }

    /**
     * onStringResult and onBooleanResult ignore their argument; a true and a false result are
     * discarded alike unless overridden.
     */
    @Override
    public void onStringResult(String message) {

    }

    @Override
    public void onBooleanResult(boolean result) {

    }

    /**
     * Discards the text counterpart of onErrorCode. Overriding one of the two error methods does
     * not cover the other.
     */
    @Override
    public void onErrorMessage(String message) {

    }

    /**
     * A no-op completion callback; a subclass that needs to know a request finished without data
     * overrides this.
     */
    @Override
    public void onSuccess() {

    }
}
