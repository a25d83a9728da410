/*
 * Binds each AuthorizationStep to a row of the given layout and takes the icon, spinner and tick
 * from the step's state.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.View;

import com.tortelio.clean.R;

import java.util.List;

/** Rows of the authorization screen: grey icon and spinner while loading, bright icon and tick when done. */
public class AuthorizationStepAdapter extends BaseRecyclerAdapter<AuthorizationStep> {

    public AuthorizationStepAdapter(Context context, int layoutId, List<AuthorizationStep> steps) {
        super(context, layoutId, steps);
    }

    /**
     * Every view is set on each call because rows are recycled. A failed step gets the plain icon
     * with both spinner and tick hidden, and a row last bound to a success loses its tick.
     */
    @Override
    public void convert(RecyclerViewHolder holder, AuthorizationStep step, int position) {
        boolean success = step.state == AuthorizationStep.State.success;
        holder.setImageResource(R.id.iv_step_icon, success ? step.lightIconRes : step.iconRes);
        holder.setText(R.id.tv_step_title, step.title);
        holder.getView(R.id.pb_step).setVisibility(
                step.state == AuthorizationStep.State.loading ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_step_done).setVisibility(success ? View.VISIBLE : View.GONE);
    }
}
