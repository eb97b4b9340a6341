/*
 * Application subclass that adds no behavior beyond declaring a private, constant property id.
 */
package com.garmelin;

import android.app.Application;

public class AnalyticsApplication extends Application {

    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";
}
