/*
 * Callback through which a service call hands back its ServiceResponse.
 */
package app.services2;

public interface ResultCallback {
    /**
     * 返回服务响应结果
     */

    void onResult(ServiceResponse response);
}
