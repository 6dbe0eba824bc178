package com.dorrimex.elvadex.common.geocoding;

import androidx.core.app.JobIntentService;

/**
 * Service holding a geocoder helper for address lookups.
 */
public class FetchAddressIntentService extends JobIntentService {

  public a.a.a.b.b_2 geocoderHelper;
}
