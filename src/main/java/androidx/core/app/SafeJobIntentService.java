/*
 * Wraps the base service's work queue so that a SecurityException from taking the next item, or
 * from finishing one, is printed and swallowed instead of thrown out of the service.
 */
package androidx.core.app;

import android.content.Intent;

/**
 * A {@link JobIntentService} that ends its work quietly when the system has already released the
 * job (dequeueing or completing then throws SecurityException on some devices).
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            final GenericWorkItem item = super.dequeueWork();
            if (item == null) {
                return null;
            }
            // Each item is wrapped so its complete call gets the same guard; getIntent passes
            // straight through to the real item.
            return new GenericWorkItem() {
                @Override
                public Intent getIntent() {
                    return item.getIntent();
                }

                @Override
                public void complete() {
                    try {
                        item.complete();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            };
        } catch (SecurityException e) {
            e.printStackTrace();
            // Null is the same answer the base returns for an empty queue, so the work just stops.
            return null;
        }
    }
}
