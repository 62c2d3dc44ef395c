package com.garnetix.docs.util;

import org.jboss.logging.Logger;

/**
 * Debug output for the docs.util helpers: each message goes to the debug log.
 */
public final class Debug {

    private static final Logger LOGGER = Logger.getLogger(Debug.class);

    private Debug() {
    }

    public static void print(String message) {
        // Logged at debug level under this class's category, so the message shows only when that
        // level is enabled.
        LOGGER.debug(message);
    }
}
