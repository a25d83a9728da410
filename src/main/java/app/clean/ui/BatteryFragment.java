/*
 * Battery saver fragment. On view creation it reads the current level from the sticky battery
 * broadcast, fills a checklist with the user's apps, and wires the select-all icon and the saver
 * button. Row ticks and select-all both go through one BatteryItemListener, which reaches the
 * adapter and icon through the static accessors. save runs at most once per view: it plays the
 * Lottie animation, and when the animation ends it asks the BatteryActivity host to show its
 * header fragment. While the animation runs, cancelScan refuses to leave.
 */
package app.clean.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.AppListLoader;
import com.quatano.floatwindow.CheckItem;
import com.quatano.floatwindow.CheckStateHelper;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery saver page: the battery level, the apps that may drain it (each with a tick) and a
 * button that plays the saving animation and then shows the host's result page.
 */
public class BatteryFragment extends Fragment {

    public static final String TAG = BatteryFragment.class.getSimpleName();

    public TextView tvBatteryPower;
    public RecyclerView rvBattery;
    public ImageView ivSelectAll;
    public Button btnBatterySaver;
    public LottieAnimationView lavBattery;
    public Adapter adapter;
    /**
     * Both flags come from the fragment arguments and default to false; either one starts save
     * without a tap.
     */
    public boolean bestState;
    public boolean autoClean;
    /**
     * Set by the first save and never cleared here, so one fragment view plays the animation only
     * once.
     */
    public boolean saving;

    /** The apps, one {@link AppInfoViewHolder} row each. */
    public static class Adapter extends RecyclerView.Adapter<AppInfoViewHolder> {
        public final List<CheckItem> items = new ArrayList<>();
        public final CheckStateHelper.Listener listener;

        public Adapter(CheckStateHelper.Listener listener) {
            this.listener = listener;
        }

        public boolean isAllSelected() {
            for (CheckItem item : items) {
                if (!item.isChecked()) {
                    return false;
                }
            }
            // An empty list is not "all selected", so with no apps the select-all icon shows
            // unchecked.
            return !items.isEmpty();
        }

        public boolean hasSelected() {
            for (CheckItem item : items) {
                if (item.isChecked()) {
                    return true;
                }
            }
            return false;
        }

        public void setAllSelected(boolean selected) {
            for (CheckItem item : items) {
                item.setChecked(selected);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AppInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return AppInfoViewHolder.newInstance(parent.getContext(), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull AppInfoViewHolder holder, int position) {
            holder.bind(holder.itemView.getContext(), items.get(position), listener);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Static accessors used from outside the fragment, such as the shared item listener, to reach
     * the adapter and to repaint the icon.
     */
    public static Adapter getAdapter(BatteryFragment fragment) {
        return fragment.adapter;
    }

    public static void refreshSelectAllIcon(BatteryFragment fragment, boolean allSelected) {
        fragment.ivSelectAll.setImageResource(allSelected ? R.drawable.check : R.drawable.uncheck);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battery, container, false);
        tvBatteryPower = view.findViewById(R.id.tv_battery_power);
        rvBattery = view.findViewById(R.id.rv_battery);
        ivSelectAll = view.findViewById(R.id.iv_battery_select_all);
        btnBatterySaver = view.findViewById(R.id.btn_battery_saver);
        lavBattery = view.findViewById(R.id.lav_battery);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            bestState = args.getBoolean("IS_BEST_STATE", false);
            autoClean = args.getBoolean("IS_AUTO_CLEAN", false);
        }
        // Registering a null receiver only returns the last sticky battery broadcast, so the level
        // is read once and is not updated while the page is open.
        Intent battery = requireContext().getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery == null ? 100 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The level is turned into a percentage of the scale; for example, level 45 with scale 50
        // shows "90%". A zero or negative scale shows the raw level, and a missing broadcast shows
        // "0%".
        tvBatteryPower.setText((scale > 0 ? level * 100 / scale : level) + "%");

        // One listener is shared by the rows and the select-all icon, so both paths update the
        // icon the same way.
        final BatteryItemListener itemListener = new BatteryItemListener(this);
        adapter = new Adapter(itemListener);
        rvBattery.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBattery.setAdapter(adapter);
        PackageManager pm = requireContext().getPackageManager();
        List<CheckItem> apps = adapter.items;
        for (ApplicationInfo info : AppListLoader.userApps(requireContext())) {
            apps.add(new CheckItem(info.packageName, String.valueOf(info.loadLabel(pm)), info.loadIcon(pm)));
        }
        adapter.notifyDataSetChanged();
        // The check-change handler runs once after loading, so the select-all icon matches the new
        // rows before any tap.
        itemListener.onCheckChanged();

        ivSelectAll.setOnClickListener(v -> {
            // Any unticked row makes this tick all of them; only a fully ticked list is cleared.
            // For example, 3 apps with 1 ticked become 3 ticked.
            adapter.setAllSelected(!adapter.isAllSelected());
            itemListener.onCheckChanged();
        });
        btnBatterySaver.setOnClickListener(v -> save());
        // With no apps to list, saving starts at once as well, so the page never waits on an empty
        // list.
        if (bestState || autoClean || apps.isEmpty()) {
            save();
        }
    }

    private void save() {
        if (saving) {
            return;
        }
        saving = true;
        lavBattery.setVisibility(View.VISIBLE);
        lavBattery.setAnimation("bat/data.json");
        lavBattery.setImageAssetsFolder("bat/images");
        // The end listener opens the result page only when the host is a BatteryActivity that is
        // not finishing; the saving flag keeps a second listener from being added.
        lavBattery.addAnimatorListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (getActivity() instanceof BatteryActivity && !getActivity().isFinishing()) {
                    ((BatteryActivity) getActivity()).showHeaderFragment();
                }
            }
        });
        lavBattery.playAnimation();
    }

    /** False, with a tip, while the saving animation runs. */
    public boolean cancelScan() {
        // Returns true when no animation is running, so leaving is allowed.
        if (saving) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** Whether this page has shown its leaving ad already; it shows none itself. */
    public boolean isShown() {
        return false;
    }
}
