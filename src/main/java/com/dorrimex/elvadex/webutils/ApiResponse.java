/*
 * Wraps most replies of the Api interfaces; DashboardViewModel reads errorMessage first, then
 * errorValidations, then result.
 */
package com.dorrimex.elvadex.webutils;

import java.util.HashMap;

/**
 * The server's reply envelope: result on success, else an error code in errorMessage or
 * per-field messages in errorValidations (field name to message).
 */
public class ApiResponse<T> {
    public T result;
    public String errorMessage;
    public ErrorValidations errorValidations;

    /**
     * Takes no arguments, so an empty object can be made and its public fields filled afterwards.
     */
    public ApiResponse() {
    }

    /**
     * Field name to message. A class of its own, so the map keeps its String types when a caller
     * holds the response as a plain ApiResponse.
     */
    public static class ErrorValidations extends HashMap<String, String> {
    }
}
