/*
 * Compares timestamps stored in PrefsTimestamps with the current time, counted in whole minutes or
 * seconds.
 */
package org.lorvono;

import java.util.Date;

/**
 * Elapsed-time checks against stored timestamps.
 */
public class FeatureFlags {

    /**
     * True once at least two whole minutes have passed since the warmup time. For example, 90
     * seconds gives 1 minute, so the result is false.
     */
    public static boolean hasTwoMinutesPassedSinceWarmup() {
        PrefsTimestamps prefs = PrefsTimestamps.getInstance();
        return minutesBetween(new Date(prefs.getWarmupTime()), new Date()) >= 2;
    }

    public static boolean hasTwoMinutesPassedSinceBoost() {
        PrefsTimestamps prefs = PrefsTimestamps.getInstance();
        return minutesBetween(new Date(prefs.getBoostTime()), new Date()) >= 2;
    }

    public static int getElapsedSeconds() {
        PrefsTimestamps prefs = PrefsTimestamps.getInstance();
        return secondsBetween(new Date(prefs.getCleanTime()), new Date());
    }

    /**
     * Integer division truncates toward zero, so 119 seconds is 1 minute, and a stored time in the
     * future gives a negative count.
     */
    public static int minutesBetween(Date a, Date b) {
        return (int) ((b.getTime() - a.getTime()) / 60000);
    }

    public static int secondsBetween(Date a, Date b) {
        return (int) ((b.getTime() - a.getTime()) / 1000);
    }

    /**
     * Same check as above against the scan time, with a threshold of thirty minutes.
     */
    public static boolean hasThirtyMinutesPassed() {
        PrefsTimestamps prefs = PrefsTimestamps.getInstance();
        return minutesBetween(new Date(prefs.getScanTime()), new Date()) >= 30;
    }
}
