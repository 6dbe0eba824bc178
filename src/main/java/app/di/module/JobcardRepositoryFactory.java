/*
 * Supplies a new JobCardService wrapping the JobcardApi that jobcardApiProvider returns, one
 * service per get() call.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.JobcardApi;

import app.api.callbacks.JobCardService;
import javax.inject.Provider;

public final class JobcardRepositoryFactory implements Provider {
    public final ApiModule module;

    public final Provider<JobcardApi> jobcardApiProvider;

    public JobcardRepositoryFactory(ApiModule module, Provider<JobcardApi> jobcardApiProvider) {
        this.module = module;
        this.jobcardApiProvider = jobcardApiProvider;
    }

    @Override
    public Object get() {
        // Raw Provider typing means callers must cast this Object to JobCardService.
        return new JobCardService(jobcardApiProvider.get());
    }

}
