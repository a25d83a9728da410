/*
 * Exercises the ad layer under Robolectric, where every network load ends without an ad and no
 * config server is reachable except local HttpServer instances the tests start. Callbacks arrive
 * as posted main-looper messages and, for fetches, from other threads, so each test pumps the
 * looper through waitFor and idle. counting builds dynamic-proxy listeners that count error and
 * timeout calls, so a test can check that every request ends exactly once. noData and findVisible
 * find the shown no-data image in a view tree, and pushTime runs one scheduled push slot by hand.
 */
package com.fentalix.inland.sdk.iad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentalix.inland.sdk.adclub.open.AdManager;
import com.fentalix.inland.sdk.adcontent.activity.VideoActivity;
import com.fentalix.inland.sdk.adcontent.open.ConfigRegistry;
import com.fentalix.inland.sdk.adcontent.open.IAdContentSDK;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.fentalix.inland.sdk.iad.open.AdConfigStore;
import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.fentalix.inland.sdk.iad.open.SdkRegistry;
import com.fentalix.sdk.middle.function.push.NotificationWidgetService;
import com.fentalix.sdk.middle.function.push.PushAdWorker;
import com.fentalix.sdk.middle.function.push.activity.NotificationActivity;
import com.fentalix.sdk.middle.function.push.activity.PushNewsDetailActivity;
import com.fentalix.sdk.middle.open.HopeSDKClub;
import com.fentalix.sdk.middle.open.HSCPushNewsBean;
import com.quatano.floatwindow.HomeAdManager;
import com.quatano.floatwindow.InitSdkConfig;
import com.quatano.floatwindow.NewsCache;
import com.quatano.floatwindow.PushRecordStore;
import com.quatano.floatwindow.SdkFacade2;
import com.quatano.floatwindow.TimingAdManager;
import com.sun.net.httpserver.HttpServer;

import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.clean.ui.HomeActivity;
import io.reactivex.disposables.Disposable;
import service.StandInService;

/**
 * The ad layer's jobs with the stand-in networks (every load answers no fill) and no config server on
 * this machine: start-up, the home screen's ads, the news and video tabs, push news.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /** A cached config with one source on each network AdManager serves (TT, QQ, Du, KS, MTT). */
    private static final String ALL_NETWORKS = "{\"unit_switch\":1,\"group\":[{\"timeout\":5000,\"ads\":["
            + "{\"platform\":11,\"params\":{\"id\":\"s1\",\"timeout\":3000}},{\"platform\":12,\"params\":{\"id\":\"s2\",\"timeout\":3000}},"
            + "{\"platform\":13,\"params\":{\"id\":\"s3\",\"timeout\":3000}},{\"platform\":15,\"params\":{\"id\":\"4\",\"timeout\":3000}},"
            + "{\"platform\":21,\"params\":{\"id\":\"s5\",\"timeout\":3000}}]}]}";

    /**
     * Start-up runs when Robolectric creates the application, so one idle is enough before the
     * networks and registries are read.
     */
    @Test
    public void startUpInitialisesNetworksAndRefreshFetchesFromTheSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Flushes main-thread work queued during application start before the registries are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 4, 7)), AdManager.getInstance(app).platforms.keySet());
        assertEquals(InitSdkConfig.DEFAULT_SDK_URL, SdkRegistry.getInstance().getUrlConfig().getConnectionUrl());
        assertEquals("du-app", ConfigRegistry.getInstance().getAppConfig().getDuAppId());

        // The config server answers 500: the refresh keeps the stored settings.
        List<String> paths = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system choose a free port, read back through getAddress; a backlog of 0
        // uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler runs on the server's own thread, hence the synchronized list; a length of -1
        // sends the 500 with no body.
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            // The default address's form, on the test server's port.
            SdkRegistry.getInstance().getUrlConfig().setConnectionUrl(
                    InitSdkConfig.DEFAULT_SDK_URL.replace("8080", String.valueOf(server.getAddress().getPort())));
            // The test relies on this broadcast to start the config refresh; setPackage keeps it
            // inside this app. The wait fails after ten seconds if no request reaches the server.
            app.sendBroadcast(new Intent("BASE_SERVICE_RUNNING").setPackage(app.getPackageName()));
            waitFor("config fetch", () -> !paths.isEmpty());
        } finally {
            // Stopped in finally so a timed-out wait does not leave the port bound; 0 means no
            // grace period for open exchanges.
            server.stop(0);
        }
        // Only the first path is checked, so any retries that add more entries do not matter.
        assertEquals("/config/cn", paths.get(0));
        // Two seconds of looper time let the failed refresh finish its main-thread work before the
        // setting is read.
        idle(2000);
        assertEquals(false, IAdSDK.Config.isAdDisableAll());
    }

    /**
     * Caches a config under the three home unit ids so the requests go to the networks rather than
     * a fetch. Then it checks that the splash and full-screen ads give up, and that back still
     * works.
     */
    @Test
    public void homeScreenAdsEndInNoFillAndBackShowsExitDialog() {
        AdConfigStore store = SdkRegistry.getInstance().getLocalStorage();
        store.putSplash("237002", ALL_NETWORKS);
        store.putFullScreenVideo("236001", ALL_NETWORKS);
        store.putElement("233002", ALL_NETWORKS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.showSplashAd();
        home.showFullScreenImgAd();
        // The splash hides its container once it fails; waitFor fails after ten seconds if it
        // never does.
        waitFor("splash ends", () -> home.mSplashLayoutAd.getVisibility() == View.GONE);
        // The full-screen ad is requested again after each failure; the wait ends when adLoadCount
        // reaches maxAdRetries.
        waitFor("full-screen video retries end", () -> home.adLoadCount >= home.maxAdRetries);
        // Six more seconds of looper time must bring no further attempt: the count stays at
        // maxAdRetries rather than going past it.
        idle(6000);
        assertEquals(View.GONE, home.mAdElementFullScreenImg.getVisibility());
        assertEquals(home.maxAdRetries, home.adLoadCount);
        // Failed ads must not close the home screen.
        assertTrue(!home.isFinishing());

        // Back must open an exit dialog rather than finish; idling lets the dialog show.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Fires every ad kind once with a cached config and once without, then counts how each
     * listener ends. The counters sit in errors in request order, so the index in a failed
     * assertion names the request.
     */
    @Test
    public void everyRequestEndsOnceOnNoFillOrFailedFetch() {
        Activity act = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdConfigStore store = SdkRegistry.getInstance().getLocalStorage();
        store.putInterval("c-int", ALL_NETWORKS);
        store.putNative("c-nat", ALL_NETWORKS);
        store.putFullScreenVideo("c-fsv", ALL_NETWORKS);
        store.putSplash("c-spl", ALL_NETWORKS);

        List<AtomicInteger> errors = new ArrayList<>();
        // Cached config: each network answers no fill. No cache: the fetch from 127.0.0.1 fails.
        for (String id : new String[]{"c-", "n-"}) {
            // With prefix c- the ids match the cached configs above; the n- ids have none, so
            // their config fetch fails. That is eight requests here, and with the banner nine
            // counters in all.
            IAdSDK.Interval.load(act, id + "int", counting(IAdListener.InterstitialAdListener.class, errors));
            IAdSDK.Native.load(act, id + "nat", 300, 0, counting(IAdListener.NativeAdListener.class, errors));
            IAdSDK.FullScreenVideo.load(act, id + "fsv", counting(IAdListener.FullScreenVideoAdListener.class, errors));
            IAdSDK.Splash.load(act, id + "spl", new FrameLayout(act), counting(IAdListener.SplashAdListener.class, errors));
        }
        // (A cached banner is left out: the Baidu banner hands its container back before any fill.)
        IAdSDK.Banner.load(act, "n-ban", 300, 50, 0, counting(IAdListener.BannerAdListener.class, errors));
        // The element has its own listener type, so its failures are counted apart from the
        // proxies.
        IAdElementFullScreenImg element = new IAdElementFullScreenImg(act);
        AtomicInteger elementErrors = new AtomicInteger();
        element.init(act, "n-ele");
        element.setListener(new com.fentalix.inland.sdk.iad.element.BaseMediationIAdElement.ADListener() {
            public void onLoaded() { }
            public void onError(int code, String message) { elementErrors.incrementAndGet(); }
            public void onAdShow() { }
            public void onClick() { }
            public void onClose() { }
        });
        element.start();
        // The anonymous object builds its message only when toString is called, so a timeout
        // reports the counters as they stood at that moment. The wait ends once every request has
        // ended at least once.
        waitFor(new Object() { public String toString() { return "all requests end " + errors + " " + elementErrors; } }, () -> errors.stream().allMatch(c -> c.get() > 0) && elementErrors.get() > 0);
        // Six more seconds let any late timeout or retry show up. Each counter must still be
        // exactly 1, so a request that reports both onError and onTimeout fails the test.
        idle(6000);
        for (int i = 0; i < errors.size(); i++) {
            assertEquals("request " + i, 1, errors.get(i).get());
        }
        assertEquals(1, elementErrors.get());
        // No request got an ad, so nothing is loaded and show has nothing to display.
        assertTrue(!IAdSDK.Interval.isLoaded(act, "c-int") && !IAdSDK.FullScreenVideo.show(act, "c-fsv"));

        // The home timing ad: a failed interstitial restarts the timer once.
        List<String> sent = new ArrayList<>();
        // Records every String event sent through TimingAdManager while the home ad runs.
        Disposable d = TimingAdManager.getInstance().toObservable(String.class).subscribe(sent::add);
        com.quatano.floatwindow.PrefsUtil.put(act, com.quatano.floatwindow.PrefsUtil.KEY_FUN_BACK_AD_CONFIG, "[1]");
        // n-home has no cached config, so the load fails and this onError sends the event.
        HomeAdManager.showAd(act, "n-home", false, new com.quatano.floatwindow.AdHelper.AdListener() {
            public void onClose() { }
            public void onError() { TimingAdManager.getInstance().send("show_home_timing_ad"); }
            public void onShow() { }
        });
        waitFor("home timing ad", () -> sent.contains("show_home_timing_ad"));
        // More looper time must not add a second event; one failure gives exactly one event.
        idle(6000);
        // Disposed before the assertion so the subscription is released even when the assertion
        // fails.
        d.dispose();
        assertEquals(Collections.singletonList("show_home_timing_ad"), sent);
    }

    /**
     * Page 1 of the home pager fails to load and shows the no-data image. A tap hides the image
     * and retries, and the retry fails again.
     */
    @Test
    public void newsTabShowsNoDataAndRetriesOnTap() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.mainViewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // The fragment's view stays null until the fragment is created, and noData treats that as
        // not found.
        waitFor("news no-data image", () -> noData(home.newsFragment.getView()) != null);
        View noData = noData(home.newsFragment.getView());
        noData.performClick();
        // The tap hides the image at once, before the retried load ends.
        assertEquals(View.GONE, noData.getVisibility());
        // The retry again gets nothing and brings the image back.
        waitFor("retry ends in no data", () -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void videoTabAndPageShowNoData() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // The video page's position is looked up in home.fragments, not hard-coded.
        home.mainViewPager.setCurrentItem(home.fragments.indexOf(home.videoFragment));
        ShadowLooper.idleMainLooper();
        waitFor("video tab no-data image", () -> noData(home.videoFragment.getView()) != null);

        // The result page's entry: a configured kwad feed that gives nothing also ends in no data.
        ConfigRegistry.getInstance().getExtraConfig().setVideoPlatform("223001", 15);
        ConfigRegistry.getInstance().getExtraConfig().setVideoPosId("223001", "4");
        // The next assertions expect this call to start VideoActivity with the unit id as an
        // extra; the page is then built by hand from that intent.
        IAdContentSDK.Video.startVideoActivity(home, "223001");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("223001", next.getStringExtra(VideoActivity.UNIT_ID));
        // visible() attaches the window, which isShown in findVisible needs before it can return
        // true.
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class, next).setup().visible().get();
        waitFor("video page no-data image", () -> noData(page.getWindow().getDecorView()) != null);
    }

    /**
     * Follows cached push news from the notification to the popup and the detail page, then checks
     * that a read item is not posted again.
     */
    @Test
    public void cachedPushNewsShowsNotificationPopupAndDetail() {
        Application app = RuntimeEnvironment.getApplication();
        HopeSDKClub.Push.initPushNewsNotification(app, true, android.R.drawable.stat_notify_more,
                new ArrayList<>(), context -> { });
        // The id n1 is what PushRecordStore is asked about once the detail page has opened.
        SdkFacade2.getInstance().insertPushNewsNotification(app,
                new HSCPushNewsBean("n1", "Rain tomorrow", "Take an umbrella", null, "http://127.0.0.1:9/n1"));
        NotificationWidgetService service = Robolectric.buildService(NotificationWidgetService.class).create().get();
        // onHandleWork is called directly on the created service, so its posting is done before
        // the next line reads the notifications.
        service.onHandleWork(new Intent());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(nm).getAllNotifications().size());
        assertEquals("Rain tomorrow", Shadows.shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));

        // The popup is started from the application context, so it is read from the application's
        // shadow.
        Intent popup = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), popup.getComponent().getClassName());
        NotificationActivity pop = Robolectric.buildActivity(NotificationActivity.class, popup).setup().get();
        TextView text = pop.findViewById(com.fentalix.sdk.middle.R.id.hscTvContentText);
        assertEquals("Rain tomorrow", text.getText().toString());
        // Tapping the title starts the detail page, which the test expects to mark n1 as viewed.
        text.performClick();
        Intent detail = Shadows.shadowOf(pop).getNextStartedActivity();
        assertEquals(PushNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        PushNewsDetailActivity page = Robolectric.buildActivity(PushNewsDetailActivity.class, detail).setup().get();
        assertEquals("Rain tomorrow", ((TextView) page.findViewById(com.fentalix.sdk.middle.R.id.tvTitle)).getText().toString());
        assertTrue(PushRecordStore.isDetailViewed(app, "n1"));

        // A read news is not pushed again.
        service.onHandleWork(new Intent());
        assertEquals(1, Shadows.shadowOf(nm).getAllNotifications().size());
    }

    /**
     * Checks that start-up scheduled the 12:30 push work. It then runs slots 1 to 3 against a
     * local news service holding two items: each slot posts the next item, and the third posts
     * nothing.
     */
    @Test
    public void pushTimesShowTheServiceNewsInTurnAndTheNotificationOpensTheNews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Start-up schedules the push times.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("push_news_12:30").get().size());

        // Two items, n7 then n8, in that order; only n7 has a detail URL.
        File news = File.createTempFile("news", ".json");
        Files.write(news.toPath(), ("[{\"id\":\"n7\",\"title\":\"Rain tomorrow\",\"text\":\"Take an umbrella\","
                + "\"detailUrl\":\"http://127.0.0.1:9/n7\"},{\"id\":\"n8\",\"title\":\"Road works\",\"text\":\"Main street\"}]")
                .getBytes(StandardCharsets.UTF_8));
        // Serves the news file from a local server; port 0 picks a free port, read back below.
        HttpServer server = StandInService.start(0, news, File.createTempFile("feedback", ".jsonl"), "");
        Notification shown;
        try {
            // Points the push news fetch at the local server's port.
            ConfigRegistry.getInstance().getAppConfig().setPushNewsUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/bd/getItem");
            shown = pushTime(app, 1, true);
            assertEquals("Rain tomorrow", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Road works", pushTime(app, 2, true).extras.getString(Notification.EXTRA_TITLE));
            // Both items have been shown, so slot 3 posts nothing; passing false makes pushTime
            // sleep rather than wait for the cache.
            assertNull(pushTime(app, 3, false));
        } finally {
            server.stop(0);
        }

        // Drains the popups started with each notification, so the next started activity is the
        // one the tap opens.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // the popups that come with them
        }
        // Fires the first slot's content PendingIntent as a tap would; idling lets the activity
        // start land.
        shown.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent detail = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PushNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        PushNewsDetailActivity page = Robolectric.buildActivity(PushNewsDetailActivity.class, detail).setup().get();
        assertEquals("Rain tomorrow", ((TextView) page.findViewById(com.fentalix.sdk.middle.R.id.tvTitle)).getText().toString());
    }

    /**
     * One push time as WorkManager runs it: the job (which fetches news), then, once the answer is in, the
     * notification job it enqueues. Gives the notification posted, or null.
     */
    private static Notification pushTime(Application app, long slot, boolean newsComes) throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier slots' notifications so the list read at the end holds only this slot's.
        nm.cancelAll();
        // The time and the slot go into the worker's input; the same slot is passed to the
        // notification job below.
        Data input = new Data.Builder().putString(PushAdWorker.TIME_KEY, "12:30").putLong(PushAdWorker.SHOW_TIME_KEY, slot).build();
        // Parameters are built by hand with Runnable::run as the executor, so work handed to it
        // runs at once on the test thread.
        new PushAdWorker(app, new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null)).doWork();
        // The fetch fills this cache asynchronously; a count of 1 means this slot's item has
        // arrived.
        NewsCache cache = com.quatano.floatwindow.AdManager.getInstance().getNewsSource(app).getCache();
        if (newsComes) {
            waitFor("news from the service", () -> cache.getCount() == 1);
        } else {
            // With nothing to wait for, one second of real time lets any fetch land before the
            // notification job runs.
            Thread.sleep(1000);
        }
        NotificationWidgetService service = Robolectric.buildService(NotificationWidgetService.class).create().get();
        service.onHandleWork(new Intent().putExtra(NotificationWidgetService.ACTION_SHOW_NOTIFICATION_TIME, slot));
        List<Notification> all = Shadows.shadowOf(nm).getAllNotifications();
        // Null means the slot posted nothing.
        return all.isEmpty() ? null : all.get(0);
    }

    private static View noData(View root) {
        // A null root means the fragment has no view yet.
        if (root == null) {
            return null;
        }
        View v = findVisible(root, com.fentalix.inland.sdk.adcontent.R.id.iad_iv_no_data);
        return v;
    }

    /**
     * Depth-first search for a view with this id that is actually on screen. isShown needs the
     * view and all its ancestors to be visible and attached to a window, so a hidden branch ends
     * the search in that branch.
     */
    private static View findVisible(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findVisible(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds a listener for the interface and adds its counter to errors in call order. onError
     * and onTimeout bump the counter. hashCode, equals and toString act on identity and the type
     * name, so the proxy works in sets and maps. Any other method returns false for boolean or
     * null otherwise.
     */
    @SuppressWarnings("unchecked")
    private static <T> T counting(Class<T> type, List<AtomicInteger> errors) {
        AtomicInteger count = new AtomicInteger();
        errors.add(count);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("onError") || method.getName().equals("onTimeout")) {
                count.incrementAndGet();
            }
            switch (method.getName()) {
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                case "toString": return type.getSimpleName();
                default: return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }

    /**
     * Advances the main looper's clock in 100 ms steps, so messages due within millis run in time
     * order; 6000 gives 60 steps.
     */
    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Polls done, giving the main looper 50 ms per round plus a 10 ms real sleep so other threads
     * can progress. It fails with what's toString once ten seconds of wall time pass.
     */
    private static void waitFor(Object what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
