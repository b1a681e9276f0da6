package app.fileopen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.module.vault.activities.FileOpenActivity;

import app.inject.factories.ViewModelFactoryHelper;
import app.inject.managers.ActivityComponentManager;
import app.inject.managers.SavedStateHolder;
import app.inject.ComponentManagerOwner;

public abstract class FileOpenActivityBase extends ComponentActivity implements ComponentManagerOwner {
    /**
     * volatile is what lets the unsynchronized null check in getComponentManager see a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHolder stateHolder;

    @Override // app.inject.ComponentManagerOwner
    public final Object generatedComponent() {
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
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs inside super.onCreate through the listener registered in the constructor;
        // subclasses that override this must still call it so the state holder is set up.
        super.onCreate(savedInstanceState);
        // Without an application implementing ComponentManagerOwner, stateHolder stays null, which
        // onDestroy allows for.
        if (getApplication() instanceof ComponentManagerOwner) {
            SavedStateHolder holder = getComponentManager().getStateHolder();
            this.stateHolder = holder;
            if (holder.needsExtras()) {
                this.stateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder savedStateHolder = this.stateHolder;
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }
    }

    public FileOpenActivityBase() {
        // Registered in the constructor so it is in place before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(new ActivityInjector((FileOpenActivity) this, 0));
    }
}
