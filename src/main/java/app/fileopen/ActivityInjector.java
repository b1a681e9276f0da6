/*
 * Performs one-time injection for a set of activities, each identified by an integer kind.
 * Activity base classes such as FileOpenActivityBase build an ActivityInjector with themselves and
 * their kind, then register it as a context-available listener. When the context arrives,
 * onContextAvailable casts the activity back to its concrete type and returns at once if its
 * injected flag is set; otherwise it sets the flag and asks the activity for its generated
 * component. For kinds 2 and 6 to 10, a preferenceFlows value is then taken from the singleton
 * component's provider and stored on the activity. The other kinds only cast the component.
 */
package app.fileopen;

import app.applock.ui.HomeComponent;
import app.applock.ui.InjectableActivity;
import app.applock.ads.ChangeIconComponent;
import app.di.ComponentAccessor;
import app.lock.compose.HiltLockActivityBase;
import app.lock.compose.LockComponent;
import app.lock.compose.SetPatternComponent;
import app.lock.compose.SetPinComponent;
import app.onboarding.IntroComponent;
import app.onboarding.OnboardingComponent;
import app.onboarding.PermissionComponent;
import app.safelocation.ui.InjectableComponentActivity;
import app.safelocation.ui.SafeLocationComponent;
import app.veltavia.ui.InjectableWiFiActivity;
import app.veltavia.ui.VeltaViaComponent;
import app.splash.InjectingActivity;
import app.splash.SplashComponent;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity;
import com.appyhigh.applock.ui.home.HomeActivity;
import com.appyhigh.applock.ui.location.SafeLocationActivity;
import com.appyhigh.applock.ui.lock.LockActivity;
import com.appyhigh.applock.ui.lock.SetPatternActivity;
import com.appyhigh.applock.ui.lock.SetPinActivity;
import com.appyhigh.applock.ui.onboarding.IntroActivity;
import com.appyhigh.applock.ui.onboarding.OnboardingActivity;
import com.appyhigh.applock.ui.onboarding.PermissionActivity;
import com.appyhigh.applock.ui.splash.SplashActivity;
import com.appyhigh.applock.ui.wifi.VeltaViaActivity;
import com.module.vault.activities.FileOpenActivity;
import com.module.vault.activities.FilesActivity;

/**
 * Injects an activity's dependencies once, when its context becomes available;
 * {@code kind} selects which activity type is handled.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Must match the activity passed in: 0 FileOpen, 1 Files, 2 ChangeIcon, 3 Home, 4
     * SafeLocation, 5 Lock, 6 SetPattern, 7 SetPin, 8 Intro, 9 Onboarding, 10 Permission, 11
     * Splash, any other VeltaVia. A mismatch throws ClassCastException when the listener runs.
     */
    public final int kind;

    /**
     * The activity to inject, stored as ComponentActivity and cast inside onContextAvailable to
     * the concrete type chosen by kind. The two values must therefore agree when the injector is
     * built.
     */
    public final ComponentActivity activity;

    /**
     * Stores both values without checking them, so a wrong kind shows up only when the listener
     * fires.
     */
    public ActivityInjector(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Every case runs the same steps in order: cast, test injected, set injected, then use the
        // component. Because the flag is set before the component is read, a second callback for
        // the same activity returns at the injected test. Values other than 0 to 11, including
        // negatives, fall to default.
        switch (this.kind) {
            case 0:
                // Cast to FileOpenActivity but held as FileOpenActivityBase, the type that
                // declares injected and generatedComponent.
                FileOpenActivityBase fileOpenActivity = (FileOpenActivity) this.activity;
                if (fileOpenActivity.injected) {
                    return;
                }
                // The statement after the flag assigns nothing. It only requires
                // generatedComponent to return a FileOpenComponent and throws ClassCastException
                // otherwise.
                fileOpenActivity.injected = true;
                ((FileOpenComponent) fileOpenActivity.generatedComponent()).getClass();
                return;
            case 1:
                FilesActivityBase filesActivity = (FilesActivity) this.activity;
                if (filesActivity.injected) {
                    return;
                }
                filesActivity.injected = true;
                ((FilesComponent) filesActivity.generatedComponent()).getClass();
                return;
            case 2:
                ChangeIconActivity changeIconActivity = (ChangeIconActivity) this.activity;
                if (changeIconActivity.injected) {
                    return;
                }
                changeIconActivity.injected = true;
                // The component is cast to ChangeIconComponent and then viewed as
                // ComponentAccessor to reach singletonComponent, whose preferenceFlowsProvider
                // fills the activity's preferenceFlows. The generated component must therefore be
                // of both types.
                changeIconActivity.preferenceFlows = ((ComponentAccessor) (ChangeIconComponent) changeIconActivity.generatedComponent()).singletonComponent.preferenceFlowsProvider.get();
                return;
            case 3:
                // HomeActivity is held as InjectableActivity, the type carrying injected and
                // generatedComponent. As in kind 0, nothing is assigned after the flag is set.
                InjectableActivity homeActivity = (HomeActivity) this.activity;
                if (homeActivity.injected) {
                    return;
                }
                homeActivity.injected = true;
                ((HomeComponent) homeActivity.generatedComponent()).getClass();
                return;
            case 4:
                InjectableComponentActivity safeLocationActivity = (SafeLocationActivity) this.activity;
                if (safeLocationActivity.injected) {
                    return;
                }
                safeLocationActivity.injected = true;
                ((SafeLocationComponent) safeLocationActivity.generatedComponent()).getClass();
                return;
            case 5:
                HiltLockActivityBase lockActivity = (LockActivity) this.activity;
                if (lockActivity.injected) {
                    return;
                }
                lockActivity.injected = true;
                ((LockComponent) lockActivity.generatedComponent()).getClass();
                return;
            case 6:
                SetPatternActivity setPatternActivity = (SetPatternActivity) this.activity;
                if (setPatternActivity.injected) {
                    return;
                }
                setPatternActivity.injected = true;
                // Same preferenceFlows lookup as the change-icon case, here through
                // SetPatternComponent. Kinds 7 to 10 repeat it, each with its own component type.
                setPatternActivity.preferenceFlows = ((ComponentAccessor) (SetPatternComponent) setPatternActivity.generatedComponent()).singletonComponent.preferenceFlowsProvider.get();
                return;
            case 7:
                SetPinActivity setPinActivity = (SetPinActivity) this.activity;
                if (setPinActivity.injected) {
                    return;
                }
                setPinActivity.injected = true;
                setPinActivity.preferenceFlows = ((ComponentAccessor) (SetPinComponent) setPinActivity.generatedComponent()).singletonComponent.preferenceFlowsProvider.get();
                return;
            case 8:
                IntroActivity introActivity = (IntroActivity) this.activity;
                if (introActivity.injected) {
                    return;
                }
                introActivity.injected = true;
                introActivity.preferenceFlows = ((ComponentAccessor) (IntroComponent) introActivity.generatedComponent()).singletonComponent.preferenceFlowsProvider.get();
                return;
            case 9:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.activity;
                if (onboardingActivity.injected) {
                    return;
                }
                onboardingActivity.injected = true;
                onboardingActivity.preferenceFlows = ((ComponentAccessor) (OnboardingComponent) onboardingActivity.generatedComponent()).singletonComponent.preferenceFlowsProvider.get();
                return;
            case 10:
                PermissionActivity permissionActivity = (PermissionActivity) this.activity;
                if (permissionActivity.injected) {
                    return;
                }
                permissionActivity.injected = true;
                permissionActivity.preferenceFlows = ((ComponentAccessor) (PermissionComponent) permissionActivity.generatedComponent()).singletonComponent.preferenceFlowsProvider.get();
                return;
            case 11:
                InjectingActivity splashActivity = (SplashActivity) this.activity;
                if (splashActivity.injected) {
                    return;
                }
                splashActivity.injected = true;
                ((SplashComponent) splashActivity.generatedComponent()).getClass();
                return;
            default:
                // Any kind outside 0 to 11 arrives here, so the activity must then be a
                // VeltaViaActivity. Only the component's type is checked.
                InjectableWiFiActivity veltaViaActivity = (VeltaViaActivity) this.activity;
                if (veltaViaActivity.injected) {
                    return;
                }
                veltaViaActivity.injected = true;
                ((VeltaViaComponent) veltaViaActivity.generatedComponent()).getClass();
                return;
        }
    }
}
