/*
 * Sits between the singleton component and each activity's component. The singleton builds one of
 * these per retained scope, with a SavedStateHandleHolder. Each activityComponentBuilder call
 * yields a new builder that makes a ComponentAccessor over the same singleton component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hand-written activity-retained component: hilt-android keeps it in a ViewModel, so it outlives a
 * configuration change, and builds each activity's ComponentAccessor from it.
 */
public final class RetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final SingletonComponentImpl singletonComponent;
    /**
     * Kept as the singleton's builder passed it; it is null when savedStateHandleHolder was not
     * called before build.
     */
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * One lifecycle per retained component, handed to hilt-android through
     * getActivityRetainedLifecycle.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    RetainedComponentImpl(SingletonComponentImpl singletonComponent, SavedStateHandleHolder holder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandleHolder = holder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder per call. activity must be set before build, or the ComponentAccessor
        // gets a null activity.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ComponentAccessor(singletonComponent, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same instance every time, so listeners registered on it stay with this
        // component.
        return lifecycle;
    }
}
