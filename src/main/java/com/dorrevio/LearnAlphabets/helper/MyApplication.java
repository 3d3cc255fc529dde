package com.dorrevio.LearnAlphabets.helper;

import android.app.Application;

/**
 * The application class named in the manifest; every screen casts getApplication() to it.
 */
public class MyApplication extends Application {
}
