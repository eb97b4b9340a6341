package com.garmelin;

import android.util.Log;

public class DcIpAddress {
    public static String ip = "http://apps.epaper.example/epagedets.asmx/";

    public static String ip2="http://apps.epaper.example/eserverdate.asmx/";
    public static String ip3="http://apps.epaper.example/subscription.asmx/";

    public static String main="http://apps.epaper.example/statesandcityes.asmx/";

    public static void e(String name, String responseBody) {
        Log.e(name,responseBody);
    }
}
