/*
 * Holds a local notification's texts, icon, target screen, parameter and fire times. serialize
 * turns an entry into Java serialization bytes and then into one line of Base64, and deserialize
 * reverses both steps, so an entry can travel as plain text.
 */
package com.quatano.floatwindow;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One local notification; scheduled alarms carry it as a Base64 string of its serialized form. */
public class NotifyEntry implements Serializable {
    /**
     * The id is fixed, so strings written earlier still read back after a rebuild, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public int type;
    public String title;
    public String content;
    public String subText;
    public int iconRes;
    public String param;
    /**
     * Class objects are serializable, so the target screen travels with the entry by name.
     */
    public Class<?> targetClass;
    public long fireTime;
    public List<Long> fireTimes = new ArrayList<>();

    public static String serialize(NotifyEntry entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(entry);
        out.close();
        // NO_WRAP keeps the text on one line, and deserialize must decode with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static NotifyEntry deserialize(String text) throws IOException, ClassNotFoundException {
        // Null or empty text means no entry and returns null instead of throwing.
        if (text == null || text.isEmpty()) {
            return null;
        }
        ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
        try {
            return (NotifyEntry) in.readObject();
        } finally {
            in.close();
        }
    }
}
