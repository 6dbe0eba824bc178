/*
 * Named TypeToken subclass whose captured type is the raw ApiResponse, with no type argument.
 */
package app.network;

import com.dorrimex.elvadex.webutils.ApiResponse;

import com.google.gson.reflect.TypeToken;

public class ApiResponseTypeToken extends TypeToken<ApiResponse> {}
