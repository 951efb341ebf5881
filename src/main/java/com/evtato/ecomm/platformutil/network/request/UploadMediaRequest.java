/*
 * Describes a media upload as a POST request. Unlike the body-based requests, it keeps the file,
 * its MIME type and a map of text values for a sender to read through getters. The builder records
 * a file through one of two setters, each of which fixes the MIME type. build() copies those
 * values into the request or returns null when validation fails.
 */
package com.evtato.ecomm.platformutil.network.request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadMediaRequest extends NetworkRequest {
    private File fileToUpload;
    String mediaType;
    /**
     * Text values keyed by name; the constructor puts the builder's description under the "desc"
     * key.
     */
    Map<String ,String> requestMap = new HashMap<>();
    private final String DESC = "desc";

    private UploadMediaRequest(UploadMediaRequestBuilder builder) {
        super(builder.uri, builder.method);
        this.fileToUpload = builder.fileToUpload;
        this.mediaType = builder.mediaType;
        requestMap.put(DESC,builder.fileDesc);
    }

    public File getFileToUpload() {
        return fileToUpload;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Map<String, String> getRequestMap() {
        return requestMap;
    }

    public static class UploadMediaRequestBuilder extends RequestBuilder {
        File fileToUpload;
        String fileName;
        String mediaType;
        String fileDesc;

        public UploadMediaRequestBuilder() {
            super(URI.UPLOAD_MEDIA, Method.POST);
        }

        public UploadMediaRequestBuilder setImageToUpload(File fileToUpload,String fileDesc) {
            this.fileToUpload = fileToUpload;
            // Images are always tagged image/jpg whatever the file's real format, and fileToUpload
            // must be non-null because getName() is called on it.
            mediaType = "image/jpg";
            this.fileName = fileToUpload.getName();
            this.fileDesc = fileDesc;
            return this;
        }


        public UploadMediaRequestBuilder setVideoToUpload(File fileToUpload) {
            this.fileToUpload = fileToUpload;
            mediaType = "video/mp4";
            return this;
        }

        public UploadMediaRequest build() {
            if (isValidRequest()) {
                return new UploadMediaRequest(this);
            } else {
                return null;
            }
        }

    }
}
