/*
 * Common reply fields plus one ContactUsData object, read from the "data" key.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.ContactUsData;

public class ContactNumbersResponse extends CommonResponse {

    private ContactUsData data;

    public ContactUsData getData() {
        return data;
    }
}
