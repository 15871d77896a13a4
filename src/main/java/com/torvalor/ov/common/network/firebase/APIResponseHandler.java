/*
 * Callback that receives one APIResponse, whatever its status.
 */
package com.torvalor.ov.common.network.firebase;

public interface APIResponseHandler {
    public void onAPIResponseHandler(APIResponse response);
}
