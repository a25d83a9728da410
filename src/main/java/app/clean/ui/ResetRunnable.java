/*
 * Marks the fragment idle again after the post-clean delay, re-enabling cancelAnimations.
 */
package app.clean.ui;

class ResetRunnable implements Runnable {

    private final CleanAnimListener2 owner;

    ResetRunnable(CleanAnimListener2 listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.owner.setIdle(true);
    }
}
