/*
 * Defines an IOException for failed HTTP requests in which every constructor chains down to the
 * message-and-cause form, and the status-only constructor builds its message from the code, e.g.
 * 404 gives "Http request failed with status code: 404".
 */
package com.bumptech.glide.load;

import java.io.IOException;

public final class HttpException extends IOException {
    private static final long serialVersionUID = 1;

    public HttpException(int statusCode) {
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    public HttpException(String message) {
        this(message, -1);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        super(message, cause);
    }
}
