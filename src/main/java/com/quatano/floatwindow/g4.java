package com.quatano.floatwindow;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.drawable.Drawable;

/**
 * Glide under the short names the picture page uses: a(context).a(url).a(strategy).e().a(view)
 * is with(context).load(url).diskCacheStrategy(strategy).dontAnimate().into(view).
 */
public class g4 {
    private final Context context;

    private g4(Context context) {
        this.context = context;
    }

    public static g4 a(Context context) {
        return new g4(context);
    }

    public Request a(String url) {
        return new Request(Glide.with(context).load(url));
    }

    public static class Request {
        private RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request a(DiskCacheStrategy strategy) {
            builder = builder.diskCacheStrategy(strategy);
            return this;
        }

        public Request e() {
            builder = builder.dontAnimate();
            return this;
        }

        public void a(ImageView view) {
            builder.into(view);
        }
    }
}
