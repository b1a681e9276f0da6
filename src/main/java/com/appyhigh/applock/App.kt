/*
 * Creates the singleton component once, together with the application, and returns it from
 * generatedComponent; other classes reach their providers through singletonComponent.
 */
package com.appyhigh.applock

import android.app.Application
import app.di.SingletonComponentImpl
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application. It holds the singleton component, as Hilt's generated application base would;
 * hilt-android finds it there for every activity.
 */
open class App : Application(), GeneratedComponentManager<Any> {
    val singletonComponent = SingletonComponentImpl(this)

    override fun generatedComponent(): Any = singletonComponent
}
