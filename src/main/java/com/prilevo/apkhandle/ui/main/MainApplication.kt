package com.prilevo.apkhandle.ui.main

import android.app.Application

/**
 * The app's Application, named in the manifest.
 */
class MainApplication : Application()
