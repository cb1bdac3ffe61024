package com.payu.india.Interfaces;

/** Gets the answer of a V2 API call, or its error (the server's error answer or the failure message). */
public interface V2ApiResponseListener {
    void onV2ApiSuccess(String response);

    void onV2ApiError(String errorMessage);
}
