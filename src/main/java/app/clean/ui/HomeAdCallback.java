package app.clean.ui;

/** The home tab's timed-ad callback: AdStateListener's flag resets under the name HomeFragment uses. */
public class HomeAdCallback extends AdStateListener {

    public HomeAdCallback(HomeFragment fragment) {
        super(fragment);
    }
}
