// Stand-in for the Braintree SDK's CardBuilder (Braintree is an outside billing service). The
// stand-in sends card data nowhere: only the number is kept (Card.tokenize makes the nonce from it).
package com.braintreepayments.api.models;

public class CardBuilder {
    private String cardNumber;

    public CardBuilder cardNumber(String number) {
        cardNumber = number;
        return this;
    }

    public CardBuilder expirationMonth(String month) {
        return this;
    }

    public CardBuilder expirationYear(String year) {
        return this;
    }

    public CardBuilder cvv(String cvv) {
        return this;
    }

    public CardBuilder company(String company) {
        return this;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
