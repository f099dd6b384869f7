package coroutines;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/**
 * Name the app's code uses for kotlinx-coroutines' plain Job (Job() / JobImpl).
 */
public class CancellableJob extends JobImpl {
    public CancellableJob(Job parent) {
        super(parent);
    }
}
