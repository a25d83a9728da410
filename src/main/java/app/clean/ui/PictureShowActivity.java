/*
 * Shows the images of one folder in a grid with multi-select and delete. showImages builds the
 * adapter from the presenter's list; onSelectionChanged receives the selection count, and
 * SelectAllCallback keeps the select-all box in step. Delete opens a warning dialog whose confirm
 * button (DeleteConfirmListener2) shows the progress wheel and hands the selected paths to the
 * presenter. onImagesDeleted then hides the wheel, shows a success dialog, removes the items and
 * resets the delete button. Tapping a cell opens PictureDetailActivity for that image.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.ImageGridAdapter;
import com.quatano.floatwindow.ImageItem;
import com.quatano.floatwindow.PageRouter;
import com.quatano.floatwindow.PictureShowPresenter;
import com.quatano.floatwindow.PictureShowView;
import com.quatano.floatwindow.SelectionInfo;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;

import java.util.HashSet;
import java.util.List;

/**
 * 图片展示界面
 */
@SuppressWarnings("all")
public class PictureShowActivity extends BaseActivity<PictureShowPresenter> implements PictureShowView, View.OnClickListener, AdapterView.OnItemClickListener {
	public final static String TAG2 = PictureShowActivity.class.getSimpleName();
	@BindView(R.id.pic_show_header)
	public HeaderView headerView;
	@BindView(R.id.tv_delete)
	public TextView tvDelete;
	@BindView(R.id.gridview)
	public GridView mGridView;
	@BindView(R.id.pb_junk)
	public PWheel pbJunk;
	public ImageGridAdapter adapter;
	@BindView(R.id.select_all)
	public CheckBox mSelectAll;

	/**
	 * Static accessors that DeleteConfirmListener2 uses to reach the selected paths and the
	 * presenter.
	 */
	public static ImageGridAdapter getAdapter(PictureShowActivity activity) {
		return activity.adapter;
	}

	public static CleanPresenter getPresenter(PictureShowActivity activity) {
		return activity.presenter;
	}

	@Override
	public PictureShowPresenter createPresenter() {
		return new PictureShowPresenter(this);
	}

	@Override
	public void initView() {
		headerView.setup(getIntent().getStringExtra("dirName"), this);
		// Delete starts unclickable because nothing is selected yet.
		tvDelete.setClickable(false);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void loadData() {
		((PictureShowPresenter) presenter).loadImages();
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_picture_show;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showImages(List<ImageItem> list) {
		// The adapter is created only here, so the select-all, delete and item-click handlers that
		// use it depend on showImages having run.
		adapter = new ImageGridAdapter(this, R.layout.item_image_grid, list);
		adapter.setOnSelectAllListener(new SelectAllCallback(PictureShowActivity.this));
		mGridView.setAdapter(adapter);
	}

	@Override
	public void onSelectionChanged(SelectionInfo basePathInfo) {
		// A non-zero count enables and highlights the button and shows the count, e.g. 3 selected
		// gives the delete text followed by "( 3 )"; zero restores the idle look through
		// fitSystemWindows.
		if (basePathInfo.getCount() != 0) {
			tvDelete.setClickable(true);
			tvDelete.setTextColor(getResources().getColor(R.color.common_white));
			tvDelete.setBackgroundResource(R.drawable.default_button_press_color);
			tvDelete.setText(getResources().getString(R.string.delete)+"( "+basePathInfo.getCount()+" )");
		} else {
			fitSystemWindows();
		}
	}

	@Override
	public void onImagesDeleted(HashSet<String> hashSet) {
		pbJunk.setVisibility(View.GONE);
		new SweetAlertDialog(PictureShowActivity.this, SweetAlertDialog.SUCCESS_TYPE)
				.setTitleText(getString(R.string.manager_delete))
				.setContentText(getString(R.string.imaginary_delete))
				.setConfirmText(getString(R.string.OK))
				.showCancelButton(false)
				.setCancelClickListener(null)
				.setConfirmClickListener(null).show();
		// The deleted paths are dropped from the grid, then the button goes back to its idle look.
		adapter.removeItems(hashSet);
		fitSystemWindows();
	}

	/**
	 * Returns the delete button to its idle state: not clickable, plain select colour, and text
	 * without a count.
	 */
	private void fitSystemWindows() {
		tvDelete.setClickable(false);
		tvDelete.setBackgroundColor(getResources().getColor(R.color.picture_image_select_color));
		tvDelete.setText(getResources().getString(R.string.delete));
	}

	@Override
	public void onClick(View v) {
		// Only the header's back arrow closes the screen.
		if (v.getId() == R.id.header_left) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent detailIntent = new Intent(PictureShowActivity.this, PictureDetailActivity.class);
		// The path goes under the key that PictureDetailActivity reads in loadImage.
		detailIntent.putExtra("detailShowPath", adapter.getItem(position).getPath());
		PageRouter.start(getActivity(), detailIntent);
	}

	@OnClick({R.id.select_all, R.id.tv_delete})
	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.select_all: {
				// The box has already toggled by the time this runs, so its new state decides
				// whether to select or clear everything.
				if (mSelectAll.isChecked()) {
					adapter.selectAll();

				} else {
					adapter.unselectAll();
				}
				// Redraws the cells so their check marks match the new selection.
				adapter.notifyDataSetChanged();
				break;
			}
			case R.id.tv_delete: {
				// The dialog only asks; deletion starts in DeleteConfirmListener2, which reads the
				// selected paths when the user confirms, not when the dialog opens.
				new SweetAlertDialog(PictureShowActivity.this, SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getString(R.string.are_you_sure))
						.setContentText(getString(R.string.recover_this_file))
						.setCancelText(getString(R.string.cancel_it))
						.setConfirmText(getString(R.string.delete_it))
						.showCancelButton(true)
						.setConfirmClickListener(new DeleteConfirmListener2(this))
						.show();
				break;
			}
			default: {
				break;
			}
		}
	}
}
