/*
 * Has the same shape as the boolean status callback, but it passes null instead of a value to
 * TaskUtil.a. The completion source therefore gets only the status and no result object.
 */
package app.moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidTaskStatusCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    public VoidTaskStatusCallback(TaskCompletionSource taskCompletionSource) {
        super();
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.a(status, null, this.taskSource);
    }
}
