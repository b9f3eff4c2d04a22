/*
 * A process-wide mutable flag; any code may set or read it directly.
 */
package com.elsavia.tagent;

// Turns on the uploader's debug logs; off unless set.
public final class DebugConfig {
    public static boolean enabled;
}
