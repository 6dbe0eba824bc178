/*
 * Holds a single public, replaceable PlanApi reference for callers to share.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.PlanApi;

public class PlanApiHolder {

  public PlanApi planApi;

  public PlanApiHolder(PlanApi planApi) {
    this.planApi = planApi;
  }
}
