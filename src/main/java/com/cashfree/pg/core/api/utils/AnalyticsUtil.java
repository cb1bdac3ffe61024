/*
 * Keeps a process-wide, copy-on-write list of user events with their parameters, so readers can
 * iterate while other threads add.
 */
package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the SDK's user events with their parameters, oldest first.
 */
public final class AnalyticsUtil {
    public static final List<Map.Entry<UserEvents, Map<String, String>>> EVENTS = new CopyOnWriteArrayList<>();

    public static void addEvent(UserEvents event) {
        addEvent(event, Map.of());
    }

    public static void addEvent(UserEvents event, Map<String, String> params) {
        // Map.entry rejects null, so a null event or a null params map throws
        // NullPointerException.
        EVENTS.add(Map.entry(event, params));
    }
}
