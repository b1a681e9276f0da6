/*
 * Gives PermissionActivity its Hilt activity component. The constructor registers injection for
 * the moment a context is available, and the component manager is created lazily and only once.
 * onCreate binds a saved-state holder that onDestroy clears. View models are obtained through
 * Hilt's factory so they are tied to this activity's component.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appyhigh.applock.ui.onboarding.PermissionActivity;

import app.fileopen.ActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class for PermissionActivity that sets up its Hilt components.
 */
public abstract class PermissionActivityBase extends ComponentActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set only under componentLock; volatile so that another thread reading a non-null value also
     * sees the finished manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Its own lock object, not this, so locking on the activity elsewhere cannot hold up manager
     * creation.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Injection is registered to run once the context is available. The cast throws for any
     * subclass that is not a PermissionActivity.
     */
    public PermissionActivityBase() {
        addOnContextAvailableListener(new ActivityInjector((PermissionActivity) this, 10));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call creates the manager regardless of
        // whether onCreate has run.
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The volatile read skips the lock once the manager exists, and the
     * second check under the lock ensures only one manager is created.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory decorates the default one: view models Hilt knows are built from this
        // component, and any other class is handed to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ComponentActivity runs its context-available listeners during super.onCreate, so the
        // injection registered in the constructor is done by the next line.
        super.onCreate(savedInstanceState);
        // Only for a Hilt application. Otherwise savedStateHandleHolder stays null and onDestroy skips
        // its cleanup.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras so view models can still be
            // created.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            // The extras are cleared at destroy so the holder does not keep them past the
            // activity.
            this.savedStateHandleHolder.clear();
        }
    }
}
