/*
 * Turns serialized text back into a NotificationInfo. A stored entry of this subclass comes back
 * as it is, a plain NotifyEntry is copied field by field into a new one, and null stays null.
 */
package com.wikiopen.obf;

import com.quatano.floatwindow.NotifyEntry;

import java.io.IOException;

/** The scheduled notification as AlarmReceiver reads it: the same format as NotifyEntry. */
public class NotificationInfo extends NotifyEntry {
    private static final long serialVersionUID = 1L;

    public static NotificationInfo parse(String text) throws IOException, ClassNotFoundException {
        NotifyEntry entry = deserialize(text);
        // Casting null is allowed, so an empty result is returned as null. Exceptions from
        // deserialize reach the caller unchanged.
        if (entry == null || entry instanceof NotificationInfo) {
            return (NotificationInfo) entry;
        }
        NotificationInfo info = new NotificationInfo();
        info.type = entry.type;
        info.title = entry.title;
        info.content = entry.content;
        info.subText = entry.subText;
        info.iconRes = entry.iconRes;
        info.param = entry.param;
        info.targetClass = entry.targetClass;
        info.fireTime = entry.fireTime;
        info.fireTimes = entry.fireTimes;
        return info;
    }
}
