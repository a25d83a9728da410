package app.clean.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quatano.floatwindow.g4;
import com.quatano.floatwindow.rx;
import com.quatano.floatwindow.x6;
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
		// Nothing is loaded for a missing or empty path, leaving the view blank.
		if (!TextUtils.isEmpty(filePath)) {
			g4.a(this).a("file://" + filePath).a(x6.b).e().a(photoView);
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
		rx.a(this, navBarColor);
		// The photo view must be found before loadImage, which loads into it.
		initPhotoView();
		loadImage();
	}
}
