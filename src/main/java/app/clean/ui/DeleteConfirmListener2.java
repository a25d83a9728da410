/*
 * Handles the confirm button of the delete warning dialog in PictureShowActivity: it closes the
 * dialog, shows the pbJunk progress wheel, then asks the presenter to delete the paths currently
 * selected in the adapter.
 */
package app.clean.ui;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quatano.floatwindow.PictureShowPresenter;

@SuppressWarnings("all")
public class DeleteConfirmListener2 implements SweetAlertDialog.OnSweetClickListener {

    public final PictureShowActivity activity;

    public DeleteConfirmListener2(PictureShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // The wheel stays visible until PictureShowActivity.onImagesDeleted hides it again.
        activity.pbJunk.setVisibility(View.VISIBLE);
        ((PictureShowPresenter) PictureShowActivity.getPresenter(activity)).deleteImages(PictureShowActivity.getAdapter(activity).getSelectedPaths());
    }
}
