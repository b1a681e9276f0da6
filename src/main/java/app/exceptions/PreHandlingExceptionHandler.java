/*
 * Forwards coroutine exceptions to the platform's uncaught-exception pre-handler, and only on SDK
 * levels from O up to but not including P. The first call in that range looks up the static
 * Thread.getUncaughtExceptionPreHandler getter by reflection. It caches the result in _preHandler,
 * so later calls either reuse the Method or skip a lookup that already failed.
 */
package app.exceptions;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.coroutines.CoroutineExceptionHandler;
import app.coroutines.ExceptionHandlerKey;
import app.coroutines.context.AbstractContextElement;
import app.coroutines.context.CoroutineContext;

public final class PreHandlingExceptionHandler extends AbstractContextElement implements CoroutineExceptionHandler {

    /**
     * Cached {@code Thread.getUncaughtExceptionPreHandler} method, or null when it is unusable;
     * holds {@code this} until the first lookup.
     */
    private volatile Object _preHandler = this;

    public PreHandlingExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            // Outside that range nothing is looked up or called, and the exception is neither
            // reported nor rethrown here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return;
            }

            Object cached = _preHandler;
            Method preHandler;
            if (cached != this) {
                preHandler = (Method) cached;
            } else {
                preHandler = null;
                try {
                    Method getter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A getter that is not both public and static counts as absent, since it is
                    // invoked below with a null receiver.
                    if (Modifier.isPublic(getter.getModifiers()) && Modifier.isStatic(getter.getModifiers())) {
                        preHandler = getter;
                    }
                } catch (Throwable ignore) {
                    // Lookup failed; no pre-handler is used
                }
                // Null is cached too, so a failed or rejected lookup is never retried.
                _preHandler = preHandler;
            }

            Thread.UncaughtExceptionHandler currentThreadHandler = null;
            Object threadHandler = null;
            if (preHandler != null) {
                threadHandler = preHandler.invoke(null);
            }
            if (threadHandler instanceof Thread.UncaughtExceptionHandler) {
                currentThreadHandler = (Thread.UncaughtExceptionHandler) threadHandler;
            }

            if (currentThreadHandler != null) {
                currentThreadHandler.uncaughtException(Thread.currentThread(), exception);
            }
        } catch (Throwable undeclared) {
            // This also catches InvocationTargetException from invoke and anything the pre-handler
            // throws. The helper rethrows it unchanged; the throw keyword only tells the compiler
            // the method ends here.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast checks nothing,
        // so checked exceptions escape too.
        throw (T) thrown;
    }
}
