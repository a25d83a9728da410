/*
 * Integer event keys that EventTracker passes to EventReporter.report, one for each tracked ad or
 * page event; a changed value changes which event the reporter records.
 */
package com.fentalix.inland.sdk.adcontent.open;

public class EventCode {
    public static final int EVENT_IMPRESSION = 30003;
    public static final int EVENT_CLICK = 30004;
    public static final int EVENT_CLOSE = 30005;
    public static final int EVENT_FAIL = 30007;
    public static final int EVENT_PAGE_VIEW = 30009;
    public static final int EVENT_PAGE_ENTER = 30010;
    public static final int EVENT_LOAD = 30002;
    public static final int EVENT_ERROR = 30008;
    public static final int EVENT_REQUEST = 30001;
}
