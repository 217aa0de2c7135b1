/*
 * Shows the user's payment options (saved cards, an "Add" row and a cash row) in a RecyclerView
 * and lets them pick the active one, delete a card, or add a card by scanning it. The gateway name
 * from AppPrefs decides how a card is added: for stripe the scanner opens at once, while for
 * braintree a client token is fetched first and onClientToken builds the BraintreeFragment before
 * scanning. Scan results come back in onActivityResult, are tokenized by the gateway SDK, and the
 * token or nonce is posted through sendPaymentToken. Server replies land in the shared callback,
 * which rewrites the cards list and refreshes the adapter.
 */
package com.telvolio.screens.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alianza.passenger.R;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.CardDataEncrypt;
import com.telvolio.models.data.StripeCardDataEncrypt;
import com.telvolio.models.response.ClientTokenResponse;
import com.telvolio.models.response.DeleteCardResponse;
import com.telvolio.models.response.GetCardResponse;
import com.telvolio.models.response.SetPaymentMethodResponse;
import com.telvolio.screens.activities.PaymentActivity;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.PaymentsMethodsAdapter;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;

public class PaymentMethodsListFragment extends Fragment 
										implements	PaymentMethodNonceCreatedListener, 
													BraintreeCancelListener,
													BraintreeErrorListener {

	@BindView(R.id.rcPaymentMethods) RecyclerView mRecyclerView;
	@BindView(R.id.loader) ProgressBar loader;
	private PaymentsMethodsAdapter adapter;
	private LinearLayoutManager layoutManager;
	private ApiService paymentService;
	/**
	 * Backing list handed to the adapter, so it is only changed in place (clear, addAll, add) and
	 * each change must be followed by an adapter notify call.
	 */
	private ArrayList<GetCardResponse.Data> cards;
	private BraintreeFragment braintreeFragment;
	private PaymentActivity activity;
	private Unbinder unbinder;
	/**
	 * Both positions are written by the adapter listener just before selectCard and read back in
	 * onPaymentMethodSet to move the default flag from one row to another.
	 */
	private int selectedPosition = 0;
	private int defaultPosition = 0;
	private int deletePosition;
	/**
	 * True from the setDefaultCard request until its reply, which then keeps the loading dialog
	 * open and chains a setPaymentType("card") request.
	 */
	private boolean settingDefaultCard = false;


	private ApiResponseListenerAdapter callback = new ApiResponseListenerAdapter(){


		@Override
		public void onClientToken(ClientTokenResponse clientTokenResponse) {
			super.onClientToken(clientTokenResponse);
			DialogManager.INSTANCE.dismissDialog();
			try {
				// If newInstance throws, the exception is swallowed, the scanner is not launched
				// and braintreeFragment keeps its earlier value.
				PaymentMethodsListFragment.this.braintreeFragment = BraintreeFragment.newInstance(
						PaymentMethodsListFragment.this.getActivity(),
						clientTokenResponse.getData().getClientToken() );
				launchCardScanner();
			} catch (InvalidArgumentException ignore) { }

		}

		@Override
		public void onCardDeleted(DeleteCardResponse response) {
			super.onCardDeleted(response);
			DialogManager.INSTANCE.dismissDialog();
			loadCards();

		}

		@Override
		public void onCardLoaded(GetCardResponse response) {
			super.onCardLoaded(response);
			DialogManager.INSTANCE.dismissDialog();
			// loader is nulled by the unbinder in onDestroyView, so a reply that arrives after the
			// view is gone stops here without touching the list.
			if( loader == null ){
				return;
			}
			loader.setVisibility( View.GONE );

			if( response.getData() != null ){

				// The list is cleared before refilling, so the Add and cash rows appended below
				// are not duplicated across reloads.
				cards.clear();

				for( int i = 0; i < response.getData().size(); i++ ){
					// Every server row is typed "Card" so the selection listener and selectCard
					// treat it as a card.
					response.getData().get(i).setCard_type("Card");
					// A card keeps its default flag only while the account's payment type is card;
					// e.g. isDefault true with payment_type "cash" becomes false, so the cash row
					// alone shows as default.
					response.getData().get(i).setIsDefault( response.getData().get(i).getIsDefault() && "card".equalsIgnoreCase(response.getPayment_type()));
				}

				cards.addAll(response.getData());

				addPaymentOptions(response.getPayment_type());
				adapter.notifyDataSetChanged();
			}

		}

		@Override
		public void onPaymentMethodSet(SetPaymentMethodResponse response) {
			super.onPaymentMethodSet(response);

			if( ! PaymentMethodsListFragment.this.settingDefaultCard ){
				DialogManager.INSTANCE.dismissDialog();
			}

			// The selected row is marked default on every reply, including the one that follows
			// the chained setPaymentType call.
			PaymentMethodsListFragment.this.cards.get( PaymentMethodsListFragment.this.selectedPosition ).setIsDefault(true);
			PaymentMethodsListFragment.this.adapter.notifyItemChanged( PaymentMethodsListFragment.this.selectedPosition );

			// The old default is cleared only when it is a different row and defaultPosition is
			// not 1000; e.g. selected 2 and default 0 unsets row 0 and refreshes both rows.
			if( PaymentMethodsListFragment.this.defaultPosition != 1000 &&
					PaymentMethodsListFragment.this.selectedPosition != PaymentMethodsListFragment.this.defaultPosition ){
				PaymentMethodsListFragment.this.cards.get( PaymentMethodsListFragment.this.defaultPosition ).setIsDefault(false);
				PaymentMethodsListFragment.this.adapter.notifyItemChanged( PaymentMethodsListFragment.this.defaultPosition );
			}

			// The second reply, for the setPaymentType call, arrives with the flag already false,
			// so it dismisses the dialog and skips this branch.
			if( PaymentMethodsListFragment.this.settingDefaultCard ){
				paymentService.setPaymentType(PaymentMethodsListFragment.this.activity, callback, "card");
				PaymentMethodsListFragment.this.settingDefaultCard = false;
			}

		}

		@Override
		public void onStringResult(final String err) {
			// Show error only while the fragment view exists
			if (activity != null && getView() != null) {
				// The loader and toast are updated on the UI thread; getView() being non-null
				// above keeps loader bound when this runs.
				activity.runOnUiThread(new Runnable(){

					@Override
					public void run() {
						loader.setVisibility( View.GONE );

						DialogManager.INSTANCE.dismissDialog();
						AppUtils.showShortToast(activity, err);

					}
				});
			}

		}
	};

	/**
	 * Add <i>Add Card Item</i> in the List
	 */
	private void addAddCardItem(){
		// Data is an inner class, so an enclosing GetCardResponse is needed to create the row;
		// card type "Add" is what the listener checks to start the add-card flow.
		GetCardResponse cardResponse = new GetCardResponse();
		GetCardResponse.Data item = cardResponse.new Data();
		item.setMaskedNumber( getString(R.string.paymentmethodslistfragment_addcar_txt) );
		item.setCard_type("Add");
		item.setIsDefault(false);
		cards.add(item);

	}

	/**
	 * Builds the list before any server data exists: with the cash gateway, the seed of "cash"
	 * makes the cash row the default.
	 */
	private void setUpList() {

		paymentService = new ApiService();
		cards = new ArrayList<>();

		addPaymentOptions("cash");

		adapter = new PaymentsMethodsAdapter( activity, cards );

		adapter.setListener(new PaymentsMethodsAdapter.PaymentMethodListener() {

			@Override
			public void onPaymentMethodSelected(int position, int defaultPosition, GetCardResponse.Data cardItem) {

				PaymentMethodsListFragment.this.selectedPosition = position;
				PaymentMethodsListFragment.this.defaultPosition = defaultPosition;

				// Card and cash rows change the active method; the Add row starts the add flow
				// only for the stripe or braintree gateways, and any other value does nothing.
				if( cardItem.getCard_type().equalsIgnoreCase("card") || cardItem.getCard_type().equalsIgnoreCase("cash")  ) {

					selectCard(cardItem);

				}else if(cardItem.getCard_type().equalsIgnoreCase("Add")){

					String paymentMethodName = AppPrefs.getSettings().getSettings().getPaymentType();

					if( paymentMethodName.equalsIgnoreCase("stripe") ){
						launchCardScanner();
					}
					else if( paymentMethodName.equalsIgnoreCase("braintree") ){

						DialogManager.INSTANCE.showLoadingDialog(activity);
						ApiService service = new ApiService();
						// The reply reaches onClientToken, which creates the BraintreeFragment and
						// then opens the scanner.
						service.getClientToken(activity, callback, AppPrefs.getUser().get_id(), AppPrefs.getUser().getToken_id());

					}
				}

			}

			@Override
			public void onPaymentMethodDeleted(final int position, final int defaultPosition, final GetCardResponse.Data data) {
				// Nothing is sent until the user confirms in the dialog; the delete reply triggers
				// loadCards through onCardDeleted.
				DialogManager.INSTANCE.showTripCancelDialog(activity,
															activity.getString(R.string.paymentmethodslistfragment_card_delete_title),
															activity.getString(R.string.paymentmethodslistfragment_card_delete_text),
															view -> {
																DialogManager.INSTANCE.dismissDialog();
																// Delete Card
																DialogManager.INSTANCE.showLoadingDialog(PaymentMethodsListFragment.this.activity);
																PaymentMethodsListFragment.this.deletePosition = position;
																// The reply lists the remaining cards, and
																// onCardLoaded rebuilds the whole list from it.
																new ApiService().deleteCard(activity, callback, data.getToken(), AppPrefs.getUser().getToken_id(), AppPrefs.getUser().get_id());
				});
			}
		});

		layoutManager = new LinearLayoutManager(activity);
		mRecyclerView.setLayoutManager(layoutManager);
		// Set item animator to DefaultAnimator
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		// Apply adapter
		mRecyclerView.setAdapter(adapter);

		// With the cash gateway no cards are requested and the seeded cash row is the whole list.
		if( ! "cash".equalsIgnoreCase( AppPrefs.getSettings().getSettings().getPaymentType() ) ){
			loadCards();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Check for the integer request code originally supplied to startActivityForResult()
		if( requestCode == 12345) {

			if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
				CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

				// Without a network connection the scan result is dropped without a message.
				if( AppUtils.isNetworkAvailable( activity, false ) ){

					if( scanResult != null ){

						String paymentType = AppPrefs.getSettings().getSettings().getPaymentType();

						if( "stripe".equalsIgnoreCase( paymentType ) ){

							DialogManager.INSTANCE.showLoadingDialog(activity);

							// For Stripe the scanned month, year and CVV are passed as they are;
							// tokenizeStripeCard later parses month and year with Integer.valueOf.
							StripeCardDataEncrypt cardData = new StripeCardDataEncrypt();
							cardData.setCardNum( scanResult.cardNumber );
							cardData.setExpMn( scanResult.expiryMonth );
							cardData.setExpYr( scanResult.expiryYear );
							cardData.setCvv( scanResult.cvv );
							cardData.setType( scanResult.getCardType().toString() );

							tokenizeStripeCard( cardData );

						}else if( "braintree".equalsIgnoreCase( paymentType ) ){

							DialogManager.INSTANCE.showLoadingDialog(activity);

							CardDataEncrypt cardData = new CardDataEncrypt();
							cardData.setCardNum( scanResult.cardNumber );
							// Braintree's CardBuilder takes strings, so the numeric scan fields go
							// through String.valueOf.
							cardData.setExpMn( String.valueOf( scanResult.expiryMonth ) );
							cardData.setExpYr( String.valueOf( scanResult.expiryYear ) );
							cardData.setType( scanResult.getCardType().toString() );
							cardData.setCvv( String.valueOf( scanResult.cvv ) );

							tokenizeBraintreeCard( cardData );

						}

					}
				}

			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View mView = inflater.inflate(R.layout.fragment_payment_methods, container, false);
		// The Unbinder is kept so onDestroyView can null the bound views; onCardLoaded relies on
		// loader becoming null.
		unbinder = ButterKnife.bind( this, mView );
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onError(Exception error) {
		DialogManager.INSTANCE.dismissDialog();
		// The string concatenation turns a null exception message into the text "null" instead of
		// passing null to the toast.
		Toast.makeText(activity, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The cast requires the host to be a PaymentActivity; activity is set here before
		// setUpList hands it to the adapter.
		activity = (PaymentActivity) getActivity();
		activity.setToolbarTitle( getString(R.string.add_card_payment_method) );
		activity.setToolbarButtonVisible(false);
		setUpList();

	}

	/**
	 * Loads the saved cards
	 */
	public void loadCards(){
		// Closed by onCardLoaded on success or by onStringResult on error.
		DialogManager.INSTANCE.showLoadingDialog(activity);
		ApiService service = new ApiService();
		service.getCards(activity, callback);
	}

	/**
	 * Launch a Card Scanner
	 */
	public void launchCardScanner(){

		// Closes any loading dialog still open, such as the one shown while the client token was
		// fetched.
		DialogManager.INSTANCE.dismissDialog();

		Intent scanIntent = new Intent( activity, CardIOActivity.class );
		// Expiry and CVV are required because both tokenize paths read them from the scan result.
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
		scanIntent.putExtra(CardIOActivity.EXTRA_USE_PAYPAL_ACTIONBAR_ICON, false);

		startActivityForResult(scanIntent, 12345 );

	}

	/**
	 * This Method will add cash Item in the Recycler List
	 * @param payment_type
	 */
	private void addCashItem(String payment_type){
		GetCardResponse cardResponse = new GetCardResponse();
		GetCardResponse.Data item = cardResponse.new Data();
		item.setMaskedNumber( getString(R.string.paymentmethodslistfragment_cash_txt) );
		item.setCard_type("cash");

		// The cash row is the default only when the server reports cash as the payment type.
		if( "cash".equalsIgnoreCase(payment_type) ){
			item.setIsDefault(true);
		}else{
			item.setIsDefault(false);
		}

		cards.add(item);
	}

	/**
	 * Payment Options
	 * @param payment_type
	 */
	private void addPaymentOptions( String payment_type ){

		// Row order for the card gateways is the Add row, then cash unless cash is turned off with
		// "no"; the cash gateway gets only the cash row, and other gateway names add nothing.
		if( "cash".equalsIgnoreCase( AppPrefs.getSettings().getSettings().getPaymentType() ) ){

			addCashItem(payment_type);

		}else if( "braintree".equalsIgnoreCase( AppPrefs.getSettings().getSettings().getPaymentType() )  || "stripe".equalsIgnoreCase( AppPrefs.getSettings().getSettings().getPaymentType() ) ){

			addAddCardItem();

			if( ! "no".equalsIgnoreCase( AppPrefs.getSettings().getSettings().getCashEnable() ) ){
				addCashItem(payment_type);
			}
		}
	}

	/**
	 * Send the payment token to the server
	 * @param cardInfo
	 */
	public void sendPaymentToken( String cardInfo ){
		DialogManager.INSTANCE.showLoadingDialog( activity );
		paymentService.addCard(activity, callback, cardInfo);
	}

	@Override
	public void onCancel(int cancelReason) {
		DialogManager.INSTANCE.dismissDialog();
	}

	/**
	 * For Card / Cash Selection
	 * @param data
	 */
	private void selectCard( GetCardResponse.Data data ){

		DialogManager.INSTANCE.showLoadingDialog(activity);

		// A card goes through setDefaultCard with its token and sets the flag so the type is
		// switched to card afterwards; the cash row sends its own type, "cash", directly.
		if( data.getCard_type().toLowerCase().equalsIgnoreCase("card") ){
			this.settingDefaultCard = true;
			paymentService.setDefaultCard(activity, callback, AppPrefs.getUser().get_id(), AppPrefs.getUser().getToken_id(), data.getToken());
		}else {
			paymentService.setPaymentType(activity, callback, data.getCard_type());
		}

	}

	/**
	 * Tokenize Credit card and Send to Server
	 * @param cardData
     */
	private void tokenizeStripeCard( StripeCardDataEncrypt cardData ){

		// Tokenize a user's card before sending the card details over
		// the internet
		Stripe mStripe = new Stripe( getActivity() );

		// The test key is used only when the environment is "test" and a test key exists;
		// otherwise the live key is set.
		if( AppPrefs.getSettings().getSettings() != null ){
			if( AppPrefs.getSettings().getSettings().getStripe_env().equalsIgnoreCase("test") &&
					AppPrefs.getSettings().getSettings().getStripeTestPubKey() != null ){
				mStripe.setDefaultPublishableKey( AppPrefs.getSettings().getSettings().getStripeTestPubKey() );
			} else {
				mStripe.setDefaultPublishableKey(AppPrefs.getSettings().getSettings().getStripeLivePubKey());
			}
		}

		// Integer.valueOf throws NumberFormatException if the stored month or year is not numeric.
		com.stripe.android.model.Card card = new com.stripe.android.model.Card(
				cardData.getCardNum(),
				Integer.valueOf( cardData.getExpMn() ),
				Integer.valueOf( cardData.getExpYr() ),
				cardData.getCvv() );

		// validateCard checks the card locally, so an invalid scan never reaches Stripe and only
		// closes the dialog with a message.
		if( card.validateCard() ){

			mStripe.createToken( card , new TokenCallback() {

				@Override
				public void onSuccess( Token token) {

					try{
						AppUtils.logMessage("Token::::", "received");
						// The token id is sent to the server through the same addCard path used
						// for Braintree nonces.
						sendPaymentToken( token.getId() );
					}catch (Exception e){
						AppUtils.logMessage("Error: ", e.toString());
					}

				}

				@Override
				public void onError(Exception error) {

					DialogManager.INSTANCE.dismissDialog();
					AppUtils.showShortToast(activity, error.getLocalizedMessage() );
					AppUtils.logMessage("card Error: ", error.getMessage() );
				}
			});
		}else{
			DialogManager.INSTANCE.dismissDialog();
			AppUtils.showShortToast(activity, getString(R.string.enter_valid_card));
		}
	}

	/**
	 * Tokenize the Braintree Card and send Request to Server
	 * @param cardData
     */
	private void tokenizeBraintreeCard( CardDataEncrypt cardData ){

		CardBuilder cardBuilder = new CardBuilder();

		cardBuilder.cardNumber(cardData.getCardNum());
		cardBuilder.expirationMonth(cardData.getExpMn());
		cardBuilder.expirationYear(cardData.getExpYr());
		cardBuilder.cvv(cardData.getCvv());
		cardBuilder.company("Business");

		// braintreeFragment is only set once a client token has arrived; the fragment registers
		// itself so the nonce, cancel and error callbacks below receive the tokenize result.
		if( this.braintreeFragment != null ){
			this.braintreeFragment.addListener(this);
			Card.tokenize(this.braintreeFragment, cardBuilder);
		}else{
			Toast.makeText(getActivity(), getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
			DialogManager.INSTANCE.dismissDialog();
		}

	}

	@Override
	public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
		// The nonce is posted to the server as the new card's payment token.
		DialogManager.INSTANCE.showLoadingDialog(activity);
		sendPaymentToken( paymentMethodNonce.getNonce() );
	}

}
