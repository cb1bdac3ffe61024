package com.cashfree.pg.core.api.utils;

/**
 * A failed call as the app sees it: the server's message and error code.
 */
public final class CFErrorResponse {
    private final String message;
    private final String code;

    public CFErrorResponse(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
