package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.RouterBuilder;
import com.sun.net.httpserver.HttpServer;
import com.tortelio.clean.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Settings and feedback, reached from the personal tab (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    private Application app;
    private HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private volatile int answer = 200;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    /** The route's screen, started with the Intent the router builds. */
    private <T extends android.app.Activity> ActivityController<T> open(String path, Class<T> screen) {
        Intent intent = RouterBuilder.getInstance().build(path).toIntent(app);
        assertNotNull("no screen for " + path, intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private String startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                received.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            }
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void feedbackReachesServerAndCloses() throws Exception {
        PrefsUtil.putString(app, "feedback_base_url", startServer());
        FeedbackActivity feedback = open("/clean/personal/feedback", FeedbackActivity.class).get();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Scan is slow");
        ((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("me@example.org");
        tap(feedback.findViewById(R.id.btn_commit));
        waitFor(feedback::isFinishing);

        assertTrue(feedback.isFinishing());
        assertEquals(1, received.size());
        String[] request = received.get(0).split(" ", 2);
        assertEquals("/feedback", request[0]);
        JSONObject json = new JSONObject(request[1]);
        assertEquals("Scan is slow", json.getString("content"));
        assertEquals("me@example.org", json.getString("contact_info"));
        assertEquals(app.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackEmptyFieldsAndServerFailureGiveTheirToasts() throws Exception {
        PrefsUtil.putString(app, "feedback_base_url", startServer());
        answer = 500;
        FeedbackActivity feedback = open("/clean/personal/feedback", FeedbackActivity.class).get();
        View commit = feedback.findViewById(R.id.btn_commit);

        tap(commit);
        assertEquals(app.getString(R.string.feedback_prompt_content), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Scan is slow");
        tap(commit);
        assertEquals(app.getString(R.string.feedback_prompt_contact), ShadowToast.getTextOfLatestToast());
        assertTrue(received.isEmpty());

        ((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("me@example.org");
        tap(commit);
        String bad = app.getString(R.string.feedback_bad_network);
        waitFor(() -> bad.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(bad, ShadowToast.getTextOfLatestToast());
        assertEquals(1, received.size());
        assertFalse(feedback.isFinishing());
    }
}
