// Stand-in for the Stripe Android SDK's Card (Stripe is an outside billing service). validateCard
// does the real checks: Luhn number of 12-19 digits, expiry month 1-12 not yet passed, CVC of 3-4
// digits when given.
package com.stripe.android.model;

import java.util.Calendar;

public class Card {
    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    /**
     * A null number or one shorter than four characters makes this throw, whereas Stripe's Card
     * returns null for the last four digits in that case.
     */
    public String getLast4() {
        return number.substring(number.length() - 4);
    }

    public boolean validateCard() {
        return validateNumber() && validateExpiryDate() && (cvc == null || validateCVC());
    }

    private boolean validateNumber() {
        if (number == null || !number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private boolean validateExpiryDate() {
        if (expMonth == null || expYear == null || expMonth < 1 || expMonth > 12) return false;
        Calendar now = Calendar.getInstance();
        int year = expYear < 100 ? expYear + now.get(Calendar.YEAR) / 100 * 100 : expYear;
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && expMonth >= now.get(Calendar.MONTH) + 1);
    }

    private boolean validateCVC() {
        return cvc != null && cvc.trim().matches("\\d{3,4}");
    }
}
