/* Stand-in for the pcgroup framework's CacheParams (outside code that no registry serves): the
 * app only passes it on; requests are not cached. */
package cn.com.pcgroup.android.framework.http.client;

public class CacheParams {
}
