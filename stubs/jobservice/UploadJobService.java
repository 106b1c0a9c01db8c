// Stand-in for the measurement upload job service: finishes each started job through a kind-13 WorkerTask.
package jobservice;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import app.worker.WorkerTask;
import measurement.JobCallbacks;

public class UploadJobService extends JobService implements JobCallbacks {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new WorkerTask(13, new JobHandler(this), params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void onJobFinished(JobParameters params) {
        jobFinished(params, false);
    }
}
