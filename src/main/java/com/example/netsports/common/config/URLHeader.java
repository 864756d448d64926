/*
 * Holds fixed base addresses for photo and music media, a photo thumbnail suffix, and a payment
 * callback URL, all as constants.
 */
package com.example.netsports.common.config;

public class URLHeader {
    public static final String PHOTO_URL_HEADER_NEW = "http://media-cdn.example";
    public static final String PHOTO_URL_HEADER = "http://photo-cdn.example";
    public static final String MUSIC_URL_HEADER = "http://media-cdn.example";
    public static final String PHOTO_URL_THUMBNAILS = "!s1";

    public static final String ALI_PAY_URL="http://api.app-server.example/api/rest/alipay/backUrl";
}
