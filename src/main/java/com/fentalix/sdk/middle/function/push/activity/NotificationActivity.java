/*
 * Shows a single push news as a popup screen built from a NewsInfo passed in the intent. start
 * packs the news under EXTRA_NEWS, and onCreate reads it back to fill the title, label and
 * picture. It also wires the close button and the text; a tap on the text hands the same NewsInfo
 * to PushNewsDetailActivity under its own "ad_data" key and closes the popup.
 */
package com.fentalix.sdk.middle.function.push.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fentalix.sdk.middle.R;
import com.quatano.floatwindow.NewsInfo;

/**
 * The in-app popup of a push news: picture, text and source; a tap opens the detail page, the
 * close button dismisses it.
 */
public class NotificationActivity extends AppCompatActivity {

    public static final String EXTRA_NEWS = "ad_data";

    public static void start(Context context, NewsInfo info) {
        Intent intent = new Intent(context, NotificationActivity.class);
        // Needed because start may be given a non-Activity context, such as the application, which
        // cannot launch an activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_NEWS, info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hsc_activity_notification);
        final NewsInfo info = (NewsInfo) getIntent().getSerializableExtra(EXTRA_NEWS);
        // With no news in the intent there is nothing to show, so the popup closes at once.
        if (info == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.hscTvContentText)).setText(info.getTitle());
        ((TextView) findViewById(R.id.hscTvFrom)).setText(R.string.hsc_news_label);
        ImageView thumb = findViewById(R.id.hscImgThumb);
        if (info.getImgUrl() != null) {
            Glide.with(this).load(info.getImgUrl()).into(thumb);
        }
        findViewById(R.id.hscClosePush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.hscTvContentText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationActivity.this, PushNewsDetailActivity.class);
                intent.putExtra(PushNewsDetailActivity.EXTRA_AD_DATA, info);
                startActivity(intent);
                // Finishing here keeps the popup from reappearing when the detail page is closed.
                finish();
            }
        });
    }
}
