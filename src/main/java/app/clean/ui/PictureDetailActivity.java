/*
 * Full-screen viewer for a single image file: onCreate sets a black navigation bar, makes the
 * PView zoomable with a tap-to-close listener, then loads the file named by the "detailShowPath"
 * extra through Glide.
 */
package app.clean.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quatano.floatwindow.NavigationBarUtil;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.PView;

/**
 * 图片详情展示
 */
public class PictureDetailActivity extends AppCompatActivity {
	public PView photoView;

	private void loadImage() {
		Intent intent = getIntent();
		final String filePath = intent.getStringExtra("detailShowPath");
		if (!TextUtils.isEmpty(filePath)) {
			// With DiskCacheStrategy.NONE nothing goes into Glide's disk cache, and dontAnimate
			// shows the image without a fade.
			Glide.with(this).load("file://" + filePath).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(photoView);
		}
	}

	private void initPhotoView() {
		photoView = (PView)findViewById(R.id.show_image);
		photoView.setZoomable(true);
		photoView.setOnViewTapListener(new ImageTapListener(this));
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_detail_show);
		int navBarColor = Color.BLACK;
		NavigationBarUtil.setColor(this, navBarColor);
		// The view must be found and set up before loadImage, which loads into photoView.
		initPhotoView();
		loadImage();
	}
}
