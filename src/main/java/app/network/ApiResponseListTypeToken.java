/*
 * Gson TypeToken subclass capturing the raw ApiResponse type for deserialization.
 */
package app.network;

import com.dorrimex.elvadex.webutils.ApiResponse;

import com.google.gson.reflect.TypeToken;

public class ApiResponseListTypeToken extends TypeToken<ApiResponse> {}
