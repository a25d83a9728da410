package app.clean.ui;

/** The presenter type of a screen that has none. */
public class NullPresenter {
}
