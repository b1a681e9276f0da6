/*
 * Supplies hilt-android's view model factory with the classes it makes and how to make each. KEYS
 * lists the classes. getHiltViewModelMap maps the same classes to providers, which construct each
 * view model from the singleton component's shared providers.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.lock.compose.LockViewModel;
import app.safelocation.ui.SafeLocationViewModel;
import app.coroutine.VaultViewModel;
import app.applock.ui.AppListViewModel;
import app.splash.SplashViewModel;
import app.veltavia.ui.VeltaViaViewModel;

import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hand-written view-model component: the app's injected view models, built from the singleton
 * component. Any other view model goes to the activity's default factory.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Filled once when the class loads and shared by every ComponentAccessor.
     */
    static final Map<Class<?>, Boolean> KEYS = new HashMap<>();

    static {
        KEYS.put(SplashViewModel.class, true);
        KEYS.put(LockViewModel.class, true);
        KEYS.put(SafeLocationViewModel.class, true);
        KEYS.put(VeltaViaViewModel.class, true);
        KEYS.put(VaultViewModel.class, true);
        KEYS.put(AppListViewModel.class, true);
    }

    private final SingletonComponentImpl singletonComponent;

    ViewModelComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map and new providers on every call. Each get builds a new view model, while the
        // repositories and preference flows inside it are the singleton instances.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // SplashViewModel and AppListViewModel also get the Application; the others get only
        // repositories and preference flows.
        map.put(SplashViewModel.class, () -> new SplashViewModel(singletonComponent.application,
                singletonComponent.preferenceFlowsProvider.get()));
        map.put(LockViewModel.class, () -> new LockViewModel(singletonComponent.preferenceFlowsProvider.get()));
        map.put(SafeLocationViewModel.class, () -> new SafeLocationViewModel(
                singletonComponent.lockerRepositoryProvider.get(), singletonComponent.preferenceFlowsProvider.get()));
        map.put(VeltaViaViewModel.class, () -> new VeltaViaViewModel(
                singletonComponent.lockerRepositoryProvider.get(), singletonComponent.preferenceFlowsProvider.get()));
        map.put(VaultViewModel.class, () -> new VaultViewModel(singletonComponent.preferenceFlowsProvider.get(),
                singletonComponent.lockerRepositoryProvider.get()));
        // AppListViewModel gets Dispatchers.IO as its dispatcher, which LoadAppsJob uses to query
        // the package manager.
        map.put(AppListViewModel.class, () -> new AppListViewModel(singletonComponent.application,
                singletonComponent.lockerRepositoryProvider.get(), singletonComponent.preferenceFlowsProvider.get(),
                Dispatchers.getIO()));
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, since no view model here takes assisted arguments.
        return new HashMap<>();
    }

    static final class Builder implements ViewModelComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        Builder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        /**
         * The handle is dropped, so none of these view models receives a SavedStateHandle.
         */
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is dropped too; build needs only the singleton component.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponentImpl(singletonComponent);
        }
    }
}
