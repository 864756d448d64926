package com.example.netsports.common.config;

/**
 * Fixed endpoint addresses. Each is a compile-time constant, so callers compiled against it must
 * be rebuilt when it changes.
 */
public class HttpURLs {

    /**
     * 系统消息
     */
    public static final String SYSTEM_MESSAGE_URL="http://bip.pcauto.com.cn/intf/sysnotice.jsp?resp_enc=utf-8";

    /** 发送验证码的接口URL */
    public static final String VERIFICODE = "http://203.0.113.10/:8080/api/rest /sms/verifiCode";
    public static final String SENDSMS = "http://203.0.113.10/:8080/api/rest/fingerprint/input";

    /** 百度搜索的接口URL*/
    public static final String URL_BAIDU_SEARCH_GYMNASIUM = "http://203.0.113.10/:8080/api/rest /venue/findByVenue/";

    public static final String URL_RECEIVED_PRAISE_LIST="http://mrobot.pcauto.com.cn/xsp/s/club/v4.0/praiseList.xsp";
}
