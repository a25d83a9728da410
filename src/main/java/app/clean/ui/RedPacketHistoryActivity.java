/*
 * History screen for red packet messages. The presenter loads records, and showRecords sorts them
 * into the records list that backs the adapter. The header's right button and each row's swipe
 * menu both delete through one shared confirmation dialog. The deleting flag and pendingPosition
 * are shared state: the menu listener sets them for a single delete, the header button clears
 * deleting for delete-all, and the dialog callback reads and resets them. After a clear, records
 * are loaded again.
 */
package app.clean.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quatano.floatwindow.ActivityProvider;
import com.quatano.floatwindow.BaseRecyclerAdapter;
import com.quatano.floatwindow.CleanProgressDialog;
import com.quatano.floatwindow.RedPacketHistoryPresenter;
import com.quatano.floatwindow.RedPacketHistoryView;
import com.quatano.floatwindow.RedPacketRecord;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.ListEmptyView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 红包消息的历史记录页面
 */
public class RedPacketHistoryActivity extends BaseActivity implements RedPacketHistoryView, View.OnClickListener, ActivityProvider {
    @BindView(R.id.header_red_packet)
    public HeaderView headerRedPacket;
    @BindView(R.id.rl_content)
    public SwipeRecyclerView rlContent;
    @BindView(R.id.lev_empty_view)
    public ListEmptyView levEmptyView;
    public BaseRecyclerAdapter adapter;
    public CleanProgressDialog deleteDialog;
    /**
     * The adapter receives this same list instance, so in this class it is only cleared and
     * refilled in place.
     */
    public List<RedPacketRecord> records = new ArrayList<>();
    public boolean deleting = false;
    /**
     * Index of the row waiting for single-delete confirmation. A value of -1 means there is none.
     */
    public int pendingPosition = -1;

    private void setHeaderVisible(boolean visible) {
        headerRedPacket.showRight(visible);
    }

    @Override
    public void onRecordsCleared() {
        records.clear();
        adapter.notifyDataSetChanged();
        setHeaderVisible(false);
        ((RedPacketHistoryPresenter) presenter).loadRecords();
    }

    @Override
    public void onRetry() {
        ((RedPacketHistoryPresenter) presenter).loadRecords();
    }

    @Override
    public void onRefresh() {
        ((RedPacketHistoryPresenter) presenter).loadRecords();
    }

    @Override
    public void loadData() {
        ((RedPacketHistoryPresenter) presenter).loadRecords();
    }

    @Override
    public void initView() {
        headerRedPacket.init(R.string.qhb_history_title, R.string.qhb_history_delete, this);
        setHeaderVisible(false);
        rlContent.setLayoutManager(new LinearLayoutManager(this));
        rlContent.addItemDecoration(new DividerDecoration(this));
        // One dialog serves both kinds of delete, so its text is set again before each show.
        deleteDialog = new CleanProgressDialog(this, false);
        deleteDialog.setContent(R.string.qhb_history_delete_confirm, 0);
        deleteDialog.setListener(new DeleteDialogCallback(this));
        rlContent.setSwipeMenuCreator(new DeleteMenuCreator(this));
        rlContent.setOnItemMenuClickListener(new DeleteMenuClickListener(this));
        // This activity is passed both as the owner and as the context.
        adapter = new RedPacketHistoryAdapter(this, this, R.layout.item_redpacket_history, records);
        rlContent.setAdapter(adapter);
    }

    @Override
    public void showRecords(List<RedPacketRecord> list) {
        records.clear();
        // Sorts by RedPacketRecord's natural ordering, and sorts the caller's list in place.
        Collections.sort(list);
        records.addAll(list);
        adapter.notifyDataSetChanged();
        // The delete-all button and the list appear only when records exist. Otherwise the empty
        // view takes the list's place.
        if (records.size() > 0) {
            setHeaderVisible(true);
            levEmptyView.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
        } else {
            setHeaderVisible(false);
            levEmptyView.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (i == R.id.header_left || i == R.id.header_title) {
            finish();
        } else if (i == R.id.header_right) {
            // 删除全部时不沿用之前未确认的单条删除
            deleting = false;
            // The text is reset because a pending single delete may have changed the dialog
            // content.
            deleteDialog.setContent(R.string.qhb_history_delete_confirm, 0);
            deleteDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redpacket_history;
    }

    @Override
    public RedPacketHistoryPresenter createPresenter() {
        return new RedPacketHistoryPresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
