/*
 * Shows a list of page models as rows, each with a plain-text title and an HTML body rendered in a
 * web view with a progress bar. Items only arrive through addData, which appends them and redraws
 * the whole list. Each bind rebuilds the row's web settings and client, then wraps the item's HTML
 * fragment in a fixed page shell. Taps on links inside a body never navigate in place; they start
 * a separate activity chosen by the URL's ending. The loading and redirecting flags live on the
 * adapter, so every row's web client reads and writes the same pair.
 */
package vn.cyrorel.mbanking.fragment.customerClass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.openweb.OpenPdfActivity;
import vn.cyrorel.mbanking.activity.openweb.OpenWebActivity;

public class ScreenViewCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    private final List<PageCustomerModel> listImages;

    /**
     * Jsoup parses the markup and returns only its text with entities decoded, so "<b>A &amp;
     * B</b>" becomes "A & B".
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    /**
     * Starts true, turns false when any page starts or a link is intercepted, and turns true again
     * on a finish that is not swallowed.
     */
    public boolean loading = true;
    /**
     * Set when a link is intercepted while loading is false; the next finish clears it instead of
     * hiding the progress bar.
     */
    public boolean redirecting = false;

    public ScreenViewCustomerAdapter(Context context){
        this.context = context;
        listImages = new ArrayList<PageCustomerModel>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<PageCustomerModel> ln){
        // Appends without checking for duplicates, so adding the same list twice shows every entry
        // twice.
        listImages.addAll(ln);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_customer_class, parent, false);
        return new ScreenCustomerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listImages.size();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ScreenCustomerViewHolder.
        final ScreenCustomerViewHolder viewHolder = (ScreenCustomerViewHolder) holder;
        ScreenCustomerViewHolder.getTxtTitle(viewHolder).setText(html2text(listImages.get(position).getTitle()));

        // Settings and the client are set again on every bind because recycled holders are reused
        // for other positions.
        WebSettings settings = ScreenCustomerViewHolder.getTxtContent(viewHolder).getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setMediaPlaybackRequiresUserGesture(false);

        ScreenCustomerViewHolder.getTxtContent(viewHolder).setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading = false;
                ScreenCustomerViewHolder.getProgressBar(viewHolder).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A finish that follows an intercepted link is ignored once
                if(!redirecting) {
                    loading = true;
                    ScreenCustomerViewHolder.getProgressBar(viewHolder).setVisibility(View.GONE);
                } else {
                    redirecting = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Trace: the body load fires onPageStarted (loading false), then a tap arrives
                // before onPageFinished, so redirecting becomes true and that finish is swallowed,
                // leaving the progress bar visible.
                if(!loading) {
                    redirecting = true;
                }

                loading = false;
                String httpUrl = request.getUrl().toString();

                // endsWith is case-sensitive and sees the whole URL, so "file.PDF" or
                // "file.pdf?x=1" falls through to the last branch.
                if(httpUrl.endsWith(".pdf")) {
                    Intent intent = new Intent(context, OpenPdfActivity.class);
                    intent.putExtra("DATA", httpUrl);
                    context.startActivity(intent);
                } else if (httpUrl.endsWith(".xlsx") || httpUrl.endsWith(".xls") ||
                        httpUrl.endsWith(".doc") || httpUrl.endsWith(".docx") ||
                        httpUrl.endsWith(".ppt") || httpUrl.endsWith(".pptx")) {
                    // Office documents are shown through the Google Docs viewer
                    Intent intent = new Intent(context, OpenWebActivity.class);
                    intent.putExtra("DATA", "https://docs.google.com/gview?embedded=true&url=" + httpUrl);
                    context.startActivity(intent);
                } else {
                    // Every URL not matched above, including ordinary web pages, goes to
                    // OpenWebActivity under the same "DATA" extra.
                    Intent intent = new Intent(context, OpenWebActivity.class);
                    intent.putExtra("DATA", httpUrl);
                    context.startActivity(intent);
                }

                // Returning true stops the web view from loading the URL itself, so the row keeps
                // showing its own HTML.
                return true;
            }
        });

        // The shell sets UTF-8, a device-width viewport at 0.8 initial scale, and a 15px body font
        // around the item's fragment.
        String head = "<!DOCTYPE html><html><head><meta charset=\"utf8\"/><meta name=\"viewport\" content=\"width=device-width, initial-scale=0.8\" /><style>" +
                "body {font-family: \"Avenir\";" +
                "font-size: 15px;" +
                "}" +
                "</style></head>" +
                "<body>";
        String foot = "</body></html>";

        String data = head + listImages.get(position).getContent() + foot;

        // With a null base URL the fragment loads as about:blank, so relative links inside it have
        // no site to resolve against.
        ScreenCustomerViewHolder.getTxtContent(viewHolder).loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    public static class ScreenCustomer1ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtTitle;

        protected ScreenCustomer1ViewHolder() {
            super(null);
        }
    }

    public static class ScreenCustomer2ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtTitle;

        protected ScreenCustomer2ViewHolder() {
            super(null);
        }
    }

    /**
     * Looks up the three child views once per inflated row; the static getters are how the adapter
     * reaches them.
     */
    public static class ScreenCustomerViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView txtTitle;
        private final NestedWebView txtContent;
        private final ProgressBar progressBar;

        public ScreenCustomerViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtContent = itemView.findViewById(R.id.txtContent);
            progressBar = itemView.findViewById(R.id.progressBar);
        }

        public static AppCompatTextView getTxtTitle(ScreenCustomerViewHolder holder) {
            return holder.txtTitle;
        }

        public static NestedWebView getTxtContent(ScreenCustomerViewHolder holder) {
            return holder.txtContent;
        }

        public static ProgressBar getProgressBar(ScreenCustomerViewHolder holder) {
            return holder.progressBar;
        }
    }
}
