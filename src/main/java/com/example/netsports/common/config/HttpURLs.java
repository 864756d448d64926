/*
 * Collects the URLs that requests use as string constants: some are fixed external addresses, and
 * the rest are paths appended to the backend base.
 */
package com.example.netsports.common.config;

import com.example.netsports.browser.utils.AccessTools;

/**
 * Endpoint addresses; those of the app's backend are built on AccessTools.getCommonIP().
 */
public class HttpURLs {

    /**
     * 系统消息
     */
    public static final String SYSTEM_MESSAGE_URL="http://bip.pcauto.com.cn/intf/sysnotice.jsp?resp_enc=utf-8";

    /** 发送验证码的接口URL */
    public static final String VERIFICODE = AccessTools.getCommonIP() + "/api/rest/sms/verifiCode";
    /**
     * Like the other backend URLs, this is computed once when the class is first loaded, so
     * whatever base address getCommonIP returns at that moment is kept for the life of the
     * process.
     */
    public static final String SENDSMS = AccessTools.getCommonIP() + "/api/rest/fingerprint/input";

    /** 百度搜索的接口URL*/
    public static final String URL_BAIDU_SEARCH_GYMNASIUM = AccessTools.getCommonIP() + "/api/rest/venue/findByVenue/";

    public static final String URL_RECEIVED_PRAISE_LIST="http://mrobot.pcauto.com.cn/xsp/s/club/v4.0/praiseList.xsp";
}
