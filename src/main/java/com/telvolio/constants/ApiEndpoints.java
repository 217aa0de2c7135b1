/*
 * Builds every service address once, when the class loads, by appending fixed paths to one base
 * URL. The socket address is derived from that base, and the passenger, Stripe and Braintree
 * groups each join their own root to action names. Static fields initialise in the order they
 * appear, so each one may only use fields declared above it.
 */
package com.telvolio.constants;

import java.net.URI;

/**
 * Addresses of the service. All of them come from one setting, the system property
 * alianza.server.url (default http://127.0.0.1:8099), kept without a trailing slash as callers
 * append "/files/..."; the Socket.IO server listens on the next port of the same host.
 */
public final class ApiEndpoints {

    public static final String baseUrl = System.getProperty("alianza.server.url", "http://127.0.0.1:8099").replaceAll("/+$", "");
    /**
     * Must stay below baseUrl: placed above it, it would see null and URI.create would throw while
     * the class loads.
     */
    public static final String socketUrl = nextPort(baseUrl);
    public static final String pathPrefix = "";
    public static final String apiKey = "alianza-public-key";

    /**
     * Ends with a slash, so each endpoint below appends a bare action name such as "login".
     */
    private static final String api = baseUrl + "/api/passenger/";
    public static final String settingsUrl = api + "settings";
    public static final String loginUrl = api + "login";
    public static final String loginFacebookUrl = api + "login-facebook";
    public static final String loginAndLinkFacebookUrl = api + "login-link-facebook";
    public static final String loginCheckPhoneExistUrl = api + "login-check-phone";
    public static final String forgotPasswordUrl = api + "forgot-password";
    public static final String sendPhoneCodeUrl = api + "send-phone-code";
    public static final String verifyPincodeUrl = api + "verify-pincode";
    public static final String registerUrl = api + "register";
    public static final String addPassengerFacebookUrl = api + "add-facebook";
    public static final String logoutUrl = api + "logout";
    public static final String runningTripUrl = api + "running-trip";
    public static final String servicesUrl = api + "services";
    public static final String fareEstimationUrl = api + "fare-estimation";
    public static final String promoRedeemUrl = api + "promo-redeem";
    public static final String promoValidityUrl = api + "promo-validity";
    public static final String rideLaterUrl = api + "ride-later";
    public static final String tripsUrl = api + "trips";
    public static final String updateTripUrl = api + "update-trip";
    public static final String cancelTripUrl = api + "cancel-trip";
    public static final String tripHistoryUrl = api + "trip-history";
    public static final String walletsUrl = api + "wallets";
    public static final String changePinUrl = api + "change-pin";
    public static final String contactUsUrl = api + "contact-us";
    public static final String updatePassengerProfileUrl = api + "update-profile";
    public static final String freeNumberUrl = api + "free-number";
    public static final String callUrl = api + "call";
    public static final String updateRegIdUrl = api + "update-reg-id";
    public static final String chatFileUploadUrl = api + "chat-file-upload";

    /**
     * Initialised on first use of this nested class, after the outer class, so baseUrl is already
     * set.
     */
    public static final class StripeEndpoints {
        private static final String stripe = baseUrl + "/api/stripe/";
        public static final String getCardsUrl = stripe + "get-cards";
        public static final String addCardUrl = stripe + "add-card";
        public static final String deleteCardUrl = stripe + "delete-card";
        public static final String changeCardUrl = stripe + "change-card";
        public static final String changePaymentMethodUrl = stripe + "change-payment-method";
    }

    public static final class BraintreeEndpoints {
        private static final String braintree = baseUrl + "/api/braintree/";
        public static final String getCardsUrl = braintree + "get-cards";
        public static final String addCardUrl = braintree + "add-card";
        public static final String deleteCardUrl = braintree + "delete-card";
        public static final String changeCardUrl = braintree + "change-card";
        public static final String changePaymentMethodUrl = braintree + "change-payment-method";
        public static final String generateTokenUrl = braintree + "generate-token";
    }

    private static String nextPort(String url) {
        URI uri = URI.create(url);
        return uri.getScheme() + "://" + uri.getHost() + ":" + ((uri.getPort() < 0 ? ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80) : uri.getPort()) + 1);
    }
}
