// Stand-in for the LeanCloud SDK's AVException: the error a failed save or query answers with.
package com.avos.avoscloud;

public class AVException extends Exception {

    /** The request could not reach the cloud. */
    public static final int CONNECTION_FAILED = 100;
    /** The object to update is no longer stored. */
    public static final int OBJECT_NOT_FOUND = 101;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
