/*
 * Hilt base activity that supplies an activity component, Hilt-aware view model factories and a
 * saved-state holder to its subclass. The component manager is created lazily on first use and
 * kept for the activity's life. onCreate fills the saved-state holder only when the application is
 * a generated component manager, and onDestroy clears it.
 */
package app.safelocation.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appyhigh.applock.ui.location.SafeLocationActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import app.fileopen.ActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableComponentActivity extends ComponentActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableComponentActivity() {
        // The cast makes construction throw ClassCastException unless the concrete activity is a
        // SafeLocationActivity.
        addOnContextAvailableListener(new ActivityInjector((SafeLocationActivity) this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked on the volatile field under componentLock, so only one manager is created
        // even if two threads ask at once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so view models can be built through the activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ((getApplication() instanceof GeneratedComponentManager)) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when isInvalid reports true; a holder already set up keeps its
            // existing extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null when the application is not a generated component manager, since onCreate then
        // never assigns it.
        if (holder != null) {
            holder.clear();
        }
    }
}
