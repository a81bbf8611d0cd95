package com.welsarex.network.util;

/**
 * Event posted when a share finishes; type "share".
 */
public class EventSharBen {
    /**
     * Public, so subscribers read it directly.
     */
    public String type;

    public EventSharBen(String type) {
        this.type = type;
    }
}
