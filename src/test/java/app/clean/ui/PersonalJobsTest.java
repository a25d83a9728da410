/*
 * Checks the feedback screen end to end against a local HTTP server that writes what it accepts to
 * a file. startServer must run before the screen opens, because its URL is saved in prefs under
 * feedback_base_url for the screen to post to. open routes to the screen and checks the route's
 * target, tap clicks with the main looper idled around it, and received reads back what the server
 * stored. waitFor polls because the request crosses a real socket off the main thread, while
 * posted results only run when the test idles the looper; tearDown stops the server after every
 * test.
 */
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
import service.StandInService;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Settings and feedback, reached from the personal tab (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    private Application app;
    /**
     * Set only by startServer; it stays null in a test that never starts one, hence the null check
     * in tearDown.
     */
    private HttpServer server;
    /**
     * Read back as lines, each parsed as the JSON object of one accepted feedback.
     */
    private File feedbackFile;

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
        // toIntent builds the route's Intent without starting it, so the test can check which
        // screen the route names before building that screen.
        Intent intent = RouterBuilder.getInstance().build(path).toIntent(app);
        assertNotNull("no screen for " + path, intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // visible attaches the window so clicks reach the views; the idle afterwards runs whatever
        // setup posted.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Idling before the click settles earlier posted work and idling after runs what the click
     * posts; performClick returns false when the view has no click listener, which fails the test.
     */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The service stand-in (stubs/service), recording feedback in a file of this test's. */
    private String startServer() throws Exception {
        feedbackFile = File.createTempFile("feedback", ".jsonl");
        // Only the unique name is kept: with the file deleted, received can tell nothing sent (no
        // file) apart from a file that exists.
        feedbackFile.delete();
        // Port 0 lets the system choose a free port, which is read back from the server's address
        // to build the URL.
        server = StandInService.start(0, null, feedbackFile, "");
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private List<String> received() throws Exception {
        return feedbackFile.exists() ? Files.readAllLines(feedbackFile.toPath()) : new ArrayList<>();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms, about ten seconds; on timeout it returns without failing,
        // so the asserts after it report the failure.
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
        assertEquals(1, received().size());
        JSONObject json = new JSONObject(received().get(0));
        assertEquals("Scan is slow", json.getString("content"));
        assertEquals("me@example.org", json.getString("contact_info"));
        assertEquals(app.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackEmptyFieldsAndServerFailureGiveTheirToasts() throws Exception {
        PrefsUtil.putString(app, "feedback_base_url", startServer());
        FeedbackActivity feedback = open("/clean/personal/feedback", FeedbackActivity.class).get();
        View commit = feedback.findViewById(R.id.btn_commit);

        // With both fields empty the content prompt shows, so content is checked before contact.
        tap(commit);
        assertEquals(app.getString(R.string.feedback_prompt_content), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Scan is slow");
        tap(commit);
        assertEquals(app.getString(R.string.feedback_prompt_contact), ShadowToast.getTextOfLatestToast());
        assertTrue(received().isEmpty());

        // The service is gone: the request fails.
        server.stop(0);
        ((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("me@example.org");
        // With the server stopped the request cannot connect: the screen shows the network toast,
        // stays open, and nothing is recorded.
        tap(commit);
        String bad = app.getString(R.string.feedback_bad_network);
        waitFor(() -> bad.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(bad, ShadowToast.getTextOfLatestToast());
        assertTrue(received().isEmpty());
        assertFalse(feedback.isFinishing());
    }
}
