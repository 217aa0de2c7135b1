/*
 * Plain mutable record for one payment method entry: a type string, a card image reference, a
 * masked card number and a selection flag.
 */
package com.telvolio.models.data;

public class PaymentMethodsData {

    private String type;
    private String cardImg;
    private String cardMaskedNo;
    /**
     * False until setSelected(true); no code in this class limits how many entries are selected.
     */
    private boolean isSelected;

    public String getCardImg() {
        return cardImg;
    }

    public String getCardMaskedNo() {
        return cardMaskedNo;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardMaskedNo(String cardMaskedNo) {
        this.cardMaskedNo = cardMaskedNo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
