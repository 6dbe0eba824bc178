/*
 * Declares a JobIntentService holding a Geocoder field; onHandleWork receives queued intents and
 * does nothing with them.
 */
package com.dorrimex.elvadex.common.geocoding;

import android.content.Intent;
import androidx.core.app.JobIntentService;

public class FetchAddressIntentService extends JobIntentService {

  public android.location.Geocoder geocoderHelper;

  @Override
  protected void onHandleWork(Intent intent) {
  }
}
