/*
 * Holds the base URLs of the web service endpoints as mutable static strings, to which callers
 * append a method name. A helper logs a message at error level.
 */
package com.garmelin;

import android.util.Log;

public class DcIpAddress {
    public static String pageDetails = "http://apps.epaper.example/epagedets.asmx/";

    public static String serverDate="http://apps.epaper.example/eserverdate.asmx/";
    public static String subscription="http://apps.epaper.example/subscription.asmx/";

    public static String statesAndCities="http://apps.epaper.example/statesandcityes.asmx/";

    public static void e(String name, String responseBody) {
        Log.e(name,responseBody);
    }
}
