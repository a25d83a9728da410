package app.clean.ui;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.quatano.floatwindow.RedPacket;
import com.quatano.floatwindow.RedPacketDao;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.ScanItemDao;

/** The app's Room database (file cleanAgain_room_dev.db, opened by MainApplication). */
@Database(entities = {ScanItem.class, RedPacket.class}, version = 1, exportSchema = false)
public abstract class CleanDatabase extends RoomDatabase {
    public abstract ScanItemDao scanItemDao();

    public abstract RedPacketDao redPacketDao();
}
