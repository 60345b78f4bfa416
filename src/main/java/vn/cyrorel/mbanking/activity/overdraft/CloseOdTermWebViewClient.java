package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import vn.cyrorel.mbanking.dialog.DialogError;

/**
 * Hides the loading once the terms page is drawn; a page that fails to load shows an error that
 * closes the screen.
 */
class CloseOdTermWebViewClient extends WebViewClient {
    public final OverDraftCloseOdTermActivity activity;

    public CloseOdTermWebViewClient(OverDraftCloseOdTermActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideLoading();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            activity.hideLoading();
            DialogError dialogError = new DialogError(activity);
            dialogError.setOnDismissListener(new OverdraftDismissListener(this, 0));
            dialogError.show();
        }
    }

    public static void onPageFinishedDismissed(CloseOdTermWebViewClient listener, DialogInterface dialog) {
        listener.activity.finish();
    }
}
