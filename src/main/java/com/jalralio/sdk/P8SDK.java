package com.jalralio.sdk;

// The SDK's lock class: PSDKHelper synchronizes on it.
public class P8SDK {
}
