package com.dorrimex.elvadex.common.geocoding;

import b.i.b.i_2;

/**
 * Service holding a geocoder helper for address lookups.
 */
public class FetchAddressIntentService extends i_2 {

  public a.a.a.b.b_2 geocoderHelper;
}
