/*
 * Holds the display fields and tap action of one home-tab entry. The create factories and the
 * chained setters fill it, and each setter returns the same object. setAction stores the click
 * listener and also wraps it as a Listener, so getAction, getListener and getActionListener all
 * reach the same code. Several getters are second names for one field: getDesc reads descRes, and
 * getButtonText reads buttonTextRes.
 */
package com.quatano.floatwindow;

import android.view.View;

/** One feature entry of the home tab (core grid, more list, exit card). */
public class FunctionItemBuilder {

    /** What a tap on the entry runs; the int is the action the dialog or list reports. */
    public interface Listener {
        void onAction(int action);
    }

    public int id;
    public int iconRes;
    public int nameRes;
    public int descRes;
    public int nextTextRes;
    /**
     * Zero means no free badge, and isFree tests exactly that.
     */
    public int freeIconRes;
    public int buttonTextRes;
    public String title;
    public String highlightText;
    public View.OnClickListener action;
    public Listener listener;

    /**
     * Only the fields passed in are set; title, buttonTextRes, freeIconRes and both actions stay
     * null or 0 until the setters run.
     */
    public static FunctionItemBuilder create(int id, int iconRes, int nameRes, int descRes, String highlightText, int nextTextRes) {
        FunctionItemBuilder item = new FunctionItemBuilder();
        item.id = id;
        item.iconRes = iconRes;
        item.nameRes = nameRes;
        item.descRes = descRes;
        item.highlightText = highlightText;
        item.nextTextRes = nextTextRes;
        return item;
    }

    public static FunctionItemBuilder create(int id, int iconRes, int nameRes, int descRes, int nextTextRes) {
        // Passes an empty highlight, not null.
        return create(id, iconRes, nameRes, descRes, "", nextTextRes);
    }

    public FunctionItemBuilder setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public FunctionItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public FunctionItemBuilder setDesc(int descRes) {
        this.descRes = descRes;
        return this;
    }

    public FunctionItemBuilder setButtonText(int buttonTextRes) {
        this.buttonTextRes = buttonTextRes;
        return this;
    }

    public FunctionItemBuilder setFreeIcon(int freeIconRes) {
        this.freeIconRes = freeIconRes;
        return this;
    }

    public FunctionItemBuilder setAction(View.OnClickListener action) {
        this.action = action;
        // The Listener ignores its action number and calls onClick with a null View, so the click
        // code must not use its View argument; a null action is stored as given and throws only
        // when the Listener runs.
        this.listener = a -> action.onClick(null);
        return this;
    }

    public FunctionItemBuilder setOnClick(View.OnClickListener action) {
        // Same as setAction; both names set both fields.
        return setAction(action);
    }

    public Listener getListener() {
        return listener;
    }

    public View.OnClickListener getAction() {
        return action;
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns the string resource id of the name, not the text.
     */
    public int getName() {
        return nameRes;
    }

    public int getDescRes() {
        return descRes;
    }

    public int getNextTextRes() {
        return nextTextRes;
    }

    public int getButtonTextRes() {
        return buttonTextRes;
    }

    /** The names the random popup uses. */
    public int getDesc() {
        return descRes;
    }

    public int getButtonText() {
        return buttonTextRes;
    }

    public Listener getActionListener() {
        return listener;
    }

    public String getTitle() {
        return title;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public boolean isFree() {
        return freeIconRes != 0;
    }

    public int getFreeIconRes() {
        return freeIconRes;
    }
}
