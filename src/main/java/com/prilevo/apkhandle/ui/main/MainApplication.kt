package com.prilevo.apkhandle.ui.main

import android.app.Application

/**
 * The app's Application, named in the manifest; MainActivity and AppListFragment cast to it.
 */
class MainApplication : Application()
