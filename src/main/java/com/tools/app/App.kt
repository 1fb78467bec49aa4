/*
 * Stores the running Application in App.instance and AppContextHolder when onCreate runs, so later
 * code can reach a Context.
 */
package com.tools.app

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.appContext = this
    }

    companion object {
        lateinit var instance: App
    }
}
