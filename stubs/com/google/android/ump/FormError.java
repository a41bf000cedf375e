// Stand-in for Google's User Messaging Platform (consent) SDK: no consent form is ever needed.
package com.google.android.ump;

/** A consent error; this stand-in never reports one. */
public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
