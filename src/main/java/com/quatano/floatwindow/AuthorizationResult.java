/*
 * Steps are addressed by their list position when they are marked loading or given a new state.
 */
package com.quatano.floatwindow;

/** What the repair driver may do on the authorization screen as the steps complete. */
public interface AuthorizationResult {
    void setStepLoading(int position);

    void updateStep(int position, AuthorizationStep.State state);

    void closePage();

    void onSuccess();
}
