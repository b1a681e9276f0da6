/*
 * Serves as each activity's component: it holds the singleton component and the activity it was
 * built for, and answers hilt-android's request for a view-model factory. Every request builds a
 * fresh ViewModelComponentImpl.Builder over the same singleton component, so the view models of
 * every activity share the singleton providers.
 */
package app.di;

import android.app.Activity;

import app.applock.ads.ChangeIconComponent;
import app.applock.ui.HomeComponent;
import app.fileopen.FileOpenComponent;
import app.fileopen.FilesComponent;
import app.lock.compose.LockComponent;
import app.lock.compose.SetPatternComponent;
import app.lock.compose.SetPinComponent;
import app.onboarding.IntroComponent;
import app.onboarding.OnboardingComponent;
import app.onboarding.PermissionComponent;
import app.safelocation.ui.SafeLocationComponent;
import app.splash.SplashComponent;
import app.veltavia.ui.VeltaViaComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hand-written activity component: what each activity's generatedComponent() returns. It carries
 * every activity's injector interface (ActivityInjector casts to them) and hands the view models
 * to hilt-android's factory.
 */
public final class ComponentAccessor implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FileOpenComponent, FilesComponent, ChangeIconComponent,
        HomeComponent, SafeLocationComponent, LockComponent, SetPatternComponent, SetPinComponent, IntroComponent,
        OnboardingComponent, PermissionComponent, SplashComponent, VeltaViaComponent {
    /**
     * Shared with the retained and view-model components; it owns the database and preferences
     * providers.
     */
    public final SingletonComponentImpl singletonComponent;
    public final Activity activity;

    /**
     * Built by RetainedComponentImpl's activity builder, once per build call.
     */
    ComponentAccessor(SingletonComponentImpl singletonComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // KEYS says which view model classes this factory makes, and the builder supplies the
        // component whose map makes them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponentImpl.KEYS, new ViewModelComponentImpl.Builder(singletonComponent));
    }
}
