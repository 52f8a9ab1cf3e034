// Stand-in for the Appodeal ads SDK, which is not served: its log levels.
package com.appodeal.ads.utils;

public final class Log {
    public enum LogLevel {
        none, verbose
    }
}
