/*
 * Concrete Gson TypeToken subclass whose getType() yields the full parameterized
 * ApiResponse<Boolean> type for deserialization.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import com.google.gson.reflect.TypeToken;

public class BooleanResultTypeToken extends TypeToken<ApiResponse<Boolean>> {
  public BooleanResultTypeToken(HttpErrorConsumer httpErrorConsumer) {

  }
}
