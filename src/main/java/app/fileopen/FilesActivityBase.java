/*
 * Connects the files activity to Hilt's activity component. The constructor adds an
 * ActivityInjector of kind 1, which injects once, on the first context callback. The component and
 * the view-model factory both come from a single ActivityComponentManager that is created on
 * demand. The saved-state holder taken from it in onCreate is cleared again in onDestroy.
 */
package app.fileopen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.module.vault.activities.FilesActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FilesActivityBase extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Declared volatile so that the unlocked null check in getComponentManager never sees a partly
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true by ActivityInjector kind 1, after which repeated context callbacks return
     * without work.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Reaching the component creates the manager first if necessary, so the injector may call
        // this before onCreate.
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Created lazily with double-checked locking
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
        // The superclass factory becomes the delegate passed to Hilt's DefaultViewModelFactories,
        // and the returned factory is what this activity uses.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an application implementing GeneratedComponentManager, savedStateHandleHolder stays null, which
        // onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // The holder gets this activity's default creation extras only while it reports
            // invalid; a valid holder keeps its own.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHolder = this.savedStateHandleHolder;
        if (savedStateHolder != null) {
            // Clears the holder assigned in onCreate when the activity is destroyed.
            savedStateHolder.clear();
        }
    }

    public FilesActivityBase() {
        // Adding the listener during construction guarantees it runs on the first context
        // callback. The cast ties the injector to FilesActivity, as kind 1 requires.
        addOnContextAvailableListener(new ActivityInjector((FilesActivity) this, 1));
    }
}
