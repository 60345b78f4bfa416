/*
 * Applies a rate-detail report reply to OverdraftRateDetailActivity by writing directly into its
 * public fields. A status of "0" fills the list and the bold total, or shows the empty label when
 * there are no items. Any other status, or a network failure, shows an error dialog and the empty
 * state, and dismissing that dialog finishes the activity through RateDetailDismissListener.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.adapter.overdraft.OdRateDetailAdapter;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.model.OverdraftGetReportsResponse;
import vn.cyrorel.mbanking.utility.BusinessUtils;

class RateDetailReportsListener implements OverdraftDataServices.OverdraftGetReportsListener {
    public final OverdraftRateDetailActivity activity;

    public RateDetailReportsListener(OverdraftRateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(OverdraftGetReportsResponse response) {
        // "0" is the only status treated as success.
        if (response.status.equals("0")) {
            // A null item list is handled the same way as an empty one.
            boolean hasItem = response.items != null && response.items.size() > 0;
            if (hasItem) {
                activity.adapter = new OdRateDetailAdapter(response.items);
                activity.recyclerView.setAdapter(activity.adapter);

                // The total is wrapped in b tags and rendered with Html.fromHtml so that it
                // appears bold.
                activity.totalText.setText(Html.fromHtml("<b>" +
                        BusinessUtils.formatBalance(response.total) + "</b>"));
            }

            // When there are no items, the previous adapter and total stay in place but the list
            // and total row are hidden, so old data is not shown.
            activity.emptyText.setVisibility(hasItem ? View.GONE : View.VISIBLE);
            activity.totalLayout.setVisibility(hasItem ? View.VISIBLE : View.GONE);
            activity.recyclerView.setVisibility(hasItem ? View.VISIBLE : View.GONE);

        } else {
            // The reply's status detail supplies the error text in both English and Vietnamese.
            DialogError dialogError = new DialogError(activity,
                    response.statusDetail.respDescEn, response.statusDetail.respDescVn);
            // Kind 1 routes the dismissal to onFinishDismissed, which closes the screen.
            dialogError.setOnDismissListener(new RateDetailDismissListener(this, 1));
            dialogError.show();
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.totalLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }

    public static void onFinishDismissed(RateDetailReportsListener listener, DialogInterface dialog) {
        listener.handleFinishDismiss(dialog);
    }

    private void handleFinishDismiss(DialogInterface dialog) {
        activity.finish();
    }

    @Override
    public void onError(VolleyError error) {
        activity.emptyText.setVisibility(View.VISIBLE);
        activity.totalLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);

        // Uses the single-argument constructor, unlike the status-error dialog above, which is
        // given explicit text.
        DialogError dialogError = new DialogError(activity);
        // Kind 0 routes the dismissal to onErrorDismissed, which also closes the screen.
        dialogError.setOnDismissListener(new RateDetailDismissListener(this, 0));
        dialogError.show();
    }

    public static void onErrorDismissed(RateDetailReportsListener listener, DialogInterface dialog) {
        listener.handleErrorDismiss(dialog);
    }

    private void handleErrorDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
