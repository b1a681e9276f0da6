/*
 * Owns the app's four long-lived objects: the preferences store and its flows, the Room database,
 * and the repository over it. Each is wrapped in DoubleCheck.provider, so nothing is built until
 * first asked for, and then every caller gets the same instance. The dependencies run one way,
 * preference flows on the prefs repository and the locker repository on the database. They reach
 * each other through these fields when get runs, after the constructor has set them all.
 */
package app.di;

import android.app.Application;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.Room;

import app.flow.LockerRepository;
import app.flow.PreferenceFlows;
import app.prefs.PrefsRepository;
import app.settings2.SettingsSchemeLambda;

import com.module.roomdb.database.LockerDB;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

/**
 * The application's singleton component, written by hand in place of the one Hilt's processor
 * generates. hilt-android reaches it through App.generatedComponent() to build the retained
 * component of each activity.
 */
public final class SingletonComponentImpl implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * The application context, used for Room and the DataStore file and also handed to view
     * models.
     */
    public final Application application;

    /** One Preferences DataStore for the whole app; a corrupt file reads as empty preferences. */
    public final Provider<PrefsRepository> prefsRepositoryProvider;

    public final Provider<PreferenceFlows> preferenceFlowsProvider;

    /** The Room database; Room finds its LockerDB_Impl by name. */
    public final Provider<LockerDB> lockerDBProvider;

    public final Provider<LockerRepository> lockerRepositoryProvider;

    public SingletonComponentImpl(Application application) {
        this.application = application;
        // The DataStore file is named "settings" in the app's storage, and PrefsRepository wraps
        // the store the factory creates.
        this.prefsRepositoryProvider = DoubleCheck.provider((Provider<PrefsRepository>) () -> new PrefsRepository(
                PreferenceDataStoreFactory.INSTANCE.create(
                        new ReplaceFileCorruptionHandler((Function1) new SettingsSchemeLambda(0)),
                        () -> PreferenceDataStoreFile.preferencesDataStoreFile(application, "settings"))));
        this.preferenceFlowsProvider = DoubleCheck.provider(
                (Provider<PreferenceFlows>) () -> new PreferenceFlows(prefsRepositoryProvider.get()));
        this.lockerDBProvider = DoubleCheck.provider(
                (Provider<LockerDB>) () -> Room.databaseBuilder(application, LockerDB.class, "locker_db").build());
        this.lockerRepositoryProvider = DoubleCheck.provider(
                (Provider<LockerRepository>) () -> new LockerRepository(lockerDBProvider.get()));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            private SavedStateHandleHolder holder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                this.holder = savedStateHandleHolder;
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build makes a new retained component over this singleton, with the holder
                // set before build, or null.
                return new RetainedComponentImpl(SingletonComponentImpl.this, holder);
            }
        };
    }
}
