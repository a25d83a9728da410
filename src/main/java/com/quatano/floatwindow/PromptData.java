/*
 * Carries a prompt's title and text; the fixed serialVersionUID keeps its serialized form readable
 * across builds.
 */
package com.quatano.floatwindow;

import java.io.Serializable;

/** Title and text of a prompt popup. */
public class PromptData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String content;

    public PromptData() {
    }

    public PromptData(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
