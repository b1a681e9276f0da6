/*
 * Routes module-install results to one TaskCompletionSource, chosen by the request type fixed at
 * construction. Each of the four overridden callbacks handles only its own types: 0 for v2, 1 for
 * V2, 2 and 3 for t2, and 4 for h0. The handled types pass the status and the payload, or null, to
 * TaskUtil.a with the stored task source. Any other type falls through to the superclass method,
 * so one instance answers only the callback that matches its type.
 */
package app.moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleInstallResultCallback extends zaa {
    public final TaskCompletionSource taskSource;
    /**
     * Final, so it decides which callback completes the task for the whole life of this object.
     */
    public final int requestType;

    public ModuleInstallResultCallback(TaskCompletionSource taskCompletionSource, int type) {
        super();
        this.requestType = type;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public void V2(Status status) {
        switch (this.requestType) {
            case 1:
                // Type 1 has no payload in this callback, so null goes in as the result.
                TaskUtil.a(status, null, this.taskSource);
                return;
            default:
                super.V2(status);
                return;
        }
    }

    @Override
    public void h0(Status status, ModuleInstallIntentResponse moduleInstallIntentResponse) {
        switch (this.requestType) {
            case 4:
                TaskUtil.a(status, moduleInstallIntentResponse, this.taskSource);
                return;
            default:
                super.h0(status, moduleInstallIntentResponse);
                return;
        }
    }

    @Override
    public void t2(Status status, ModuleInstallResponse moduleInstallResponse) {
        switch (this.requestType) {
            case 2:
                // Type 2 forwards the install response unchanged as the result.
                TaskUtil.a(status, moduleInstallResponse, this.taskSource);
                return;
            case 3:
                if (moduleInstallResponse != null) {
                    throw null;
                }
                TaskUtil.a(status, null, this.taskSource);
                if (!status.S()) {
                    ListenerHolders.createListenerKey(null, "InstallStatusListener");
                    throw null;
                } else if (moduleInstallResponse != null && moduleInstallResponse.c) {
                    ListenerHolders.createListenerKey(null, "InstallStatusListener");
                    throw null;
                } else {
                    return;
                }
            default:
                // Types other than 2 and 3 are not handled by this callback and defer to the
                // superclass.
                super.t2(status, moduleInstallResponse);
                return;
        }
    }

    @Override
    public void v2(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse) {
        switch (this.requestType) {
            case 0:
                // Type 0 forwards the availability response as the result; every other type defers
                // to the superclass.
                TaskUtil.a(status, moduleAvailabilityResponse, this.taskSource);
                return;
            default:
                super.v2(status, moduleAvailabilityResponse);
                return;
        }
    }
}
