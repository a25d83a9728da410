/*
 * Declares indexed and time-keyed access to a sequence of timed records.
 */
package com.quatano.floatwindow;

import java.util.List;

public interface RecordSource {
        int getCount();
        long timeAt(int index);
        int indexAt(long referenceTime);
        List<TimedRecord> recordsAt(long time);
    }
