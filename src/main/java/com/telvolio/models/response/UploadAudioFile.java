/*
 * Adds imagePath to CommonResponse, and with no setter only Gson's reflection fills it.
 */
package com.telvolio.models.response;

public class UploadAudioFile extends CommonResponse {
        public String getImagePath() {
            return imagePath;
        }

        private String imagePath;

    }
