/*
 * Common reply fields plus one imagePath string read from the reply.
 */
package com.telvolio.models.response;

public class UploadResponse extends CommonResponse {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
