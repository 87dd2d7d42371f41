/*
 * Registers the app's dependency graph once, at process start, before any screen asks Koin for a
 * view model.
 */
package de.norvevio.mystaffpilot

import android.app.Application
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** Starts Koin with the app's module, so every view model and singleton can be looked up. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Lets module definitions ask Koin for the application context.
            androidContext(this@App)
            modules(AppModules.module)
        }
    }
}
