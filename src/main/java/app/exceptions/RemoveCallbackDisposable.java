/*
 * Disposal handle that passes its stored Runnable to removeCallbacks on host.handler; both are
 * fixed at construction.
 */
package app.exceptions;

import app.coroutines.DisposableHandle;

public final class RemoveCallbackDisposable implements DisposableHandle {

    public final HandlerDispatcher host;
    public final Runnable callback;

    public RemoveCallbackDisposable(HandlerDispatcher host, Runnable callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        host.handler.removeCallbacks(callback);
    }
}
