package com.dorrimex.elvadex.webutils;

import java.util.HashMap;

/**
 * The server's reply envelope: result on success, else an error code in errorMessage or
 * per-field messages in errorValidations (field name to message).
 */
public class ApiResponse<T> {
    public T result;
    public String errorMessage;
    public HashMap<String, String> errorValidations;

    public ApiResponse() {
    }
}
