/* Stand-in for the pcgroup framework's RequestParams (outside code that no registry serves):
 * the form parameters of android-async-http. */
package cn.com.pcgroup.android.framework.http.client;

public class RequestParams extends com.loopj.android.http.RequestParams {
}
