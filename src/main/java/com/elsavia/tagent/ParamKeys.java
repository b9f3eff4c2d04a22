/*
 * Builds one header cell per key. Known device keys read Build or Runtime values, and every other
 * key is looked up in the shared APP map that callers fill.
 */
package com.elsavia.tagent;

import android.os.Build;
import java.util.HashMap;
import java.util.Map;

// Payload header cells, each ending in "|": device values read here, app values as the caller puts them in APP.
public final class ParamKeys {
    public static final Map<String, String> APP = new HashMap<>();

    public static String get(String key) {
        String value;
        switch (key) {
            case "rom": value = Build.DISPLAY; break;
            case "asdk": value = String.valueOf(Build.VERSION.SDK_INT); break;
            case "ml": value = Build.MODEL; break;
            case "bd": value = Build.BRAND; break;
            case "fr": value = Build.VERSION.RELEASE; break;
            case "cpu": value = String.join(",", Build.SUPPORTED_ABIS); break;
            // maxMemory is the heap limit of this process in bytes.
            case "tmem": value = String.valueOf(Runtime.getRuntime().maxMemory()); break;
            default: value = APP.get(key);
        }
        // Pipes and newlines are stripped so a value cannot split a cell: a model "A|B" gives
        // "AB|", and an unknown or unset key gives just "|".
        return (value == null ? "" : value.replaceAll("[|\n]", "")) + "|";
    }
}
