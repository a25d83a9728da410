/*
 * Binds each red packet record to a history row: a source icon chosen by platform, the sender's
 * name and the formatted time.
 */
package app.clean.ui;

import android.content.Context;

import com.quatano.floatwindow.BaseRecyclerAdapter;
import com.quatano.floatwindow.NotificationStateStore;
import com.quatano.floatwindow.RecyclerViewHolder;
import com.quatano.floatwindow.RedPacketRecord;
import com.quatano.floatwindow.TimeUtils;
import com.tortelio.clean.R;

import java.util.List;

public class RedPacketHistoryAdapter extends BaseRecyclerAdapter<RedPacketRecord> {
    /**
     * The activity reference is stored, but binding uses only the holder and the record.
     */
    public final RedPacketHistoryActivity activity;

    public RedPacketHistoryAdapter(RedPacketHistoryActivity activity1, Context context, int layoutId, List<RedPacketRecord> redPacketRecords) {
        // The list given here is the activity's records list, which the activity refills before
        // calling notifyDataSetChanged.
        super(context, layoutId, redPacketRecords);
        activity = activity1;
    }

    @Override
    public void convert(RecyclerViewHolder holder, RedPacketRecord record, int position) {
        // The platform string is compared with the enum names. Only wechat and qq set an icon; any
        // other value leaves the icon view untouched.
        if (NotificationStateStore.Platform.wechat.name().equals(record.platform)) {
            holder.setImageResource(R.id.item_icon, R.drawable.redpacket_from_wx);
        } else if (NotificationStateStore.Platform.qq.name().equals(record.platform)) {
            holder.setImageResource(R.id.item_icon, R.drawable.redpacket_from_qq);
        }
        holder.setText(R.id.tv_from_user, record.fromUser);
        holder.setText(R.id.tv_datetime, TimeUtils.formatTime(record.time));
    }
}
