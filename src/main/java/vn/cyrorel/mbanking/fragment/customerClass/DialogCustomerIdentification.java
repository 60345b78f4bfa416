/*
 * Shows a paged alert dialog: onCreate inflates the layout, fills a RecyclerView from the
 * PageCustomerModel list and wires a DotPageIndicator whose page callback relabels the two buttons
 * and rebinds the first one to scroll to the other page. The second button goes through onClick,
 * which dismisses the dialog, forwards the view to the optional click listener and then notifies
 * the DialogMessageListener. The close area only dismisses. The HTML flag is read once in
 * onCreate, so showHtml has to be set before the dialog is first shown.
 */
package vn.cyrorel.mbanking.fragment.customerClass;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import vn.cyrorel.mbanking.R;

public class DialogCustomerIdentification extends AlertDialog implements View.OnClickListener {

    public Context context;
    public String title;
    public String msg;
    private String buttonText;
    private boolean isShowHTML = false;
    public final View.OnClickListener clickListener;
    public AppCompatTextView titleText;
    public AppCompatButton button1;
    public AppCompatButton button2;
    public RecyclerView recyclerView;
    public DotPageIndicator dotPageIndicator;
    public RelativeLayout closeLayout;

    private List<PageCustomerModel> pageCustomerModels = new ArrayList<>();

    /**
     * Text-message form: stores msg and the button text but leaves pageCustomerModels as the empty
     * default list, so the adapter is given no pages.
     */
    public DialogCustomerIdentification(@NonNull Context context, String title, String msg, String btnTxt,  @Nullable View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.msg = msg;
        this.title = title;
        this.buttonText = btnTxt;
        this.clickListener = clickListener;
    }

    /**
     * Paged form: the list is kept by reference and handed to the adapter in onCreate, so its
     * contents at first show are what the pager displays.
     */
    public DialogCustomerIdentification(@NonNull Context context, String title, List<PageCustomerModel> pageCustomerModels, @Nullable View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.pageCustomerModels = pageCustomerModels;
        this.clickListener = clickListener;
    }

    /**
     * Notified only after a click has already dismissed the dialog and after clickListener has
     * run.
     */
    public interface DialogMessageListener {
        void okClick();
    }

    private DialogMessageListener mDialogMessageListener;

    public void setListener(DialogMessageListener listener) {
        this.mDialogMessageListener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dismissing comes first, so both listeners run while the dialog is closing; clickListener
        // gets the raw view, and the switch below maps either button id to the same okClick.
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        switch (v.getId()) {
            case R.id.btn1:
                if (mDialogMessageListener != null)
                    mDialogMessageListener.okClick();
                break;
            case R.id.btn2:
                if (mDialogMessageListener != null)
                    mDialogMessageListener.okClick();
                break;

        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_identification);
        // requireNonNull throws NullPointerException instead of skipping the call when getWindow
        // returns null.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not close the dialog; the back key keeps the default cancel behaviour
        // because setCancelable is not called.
        setCanceledOnTouchOutside(false);

        titleText = (AppCompatTextView) findViewById(R.id.title_text);
        button1 = (AppCompatButton) findViewById(R.id.btn1);
        button2 = (AppCompatButton) findViewById(R.id.btn2);
        recyclerView = (RecyclerView) findViewById(R.id.rclView);
        dotPageIndicator = (DotPageIndicator) findViewById(R.id.dpiIndicator);

        LinearLayout lblBottom = (LinearLayout) findViewById(R.id.lblBottom);
        AppCompatImageView imgClose = (AppCompatImageView) findViewById(R.id.imgClose);
        closeLayout = (RelativeLayout) findViewById(R.id.rltClose);

        ScreenViewCustomerAdapter  screenViewCustomerAdapter = new ScreenViewCustomerAdapter(getContext());
        recyclerView.setAdapter(screenViewCustomerAdapter);

        dotPageIndicator.attachToRecyclerView(recyclerView);
        // The labels and the first button's action depend on the page. On page 0 it advances to
        // page 1, and on page 1 it returns to page 0. Any other position leaves the previous
        // labels and listener in place. Each call replaces the listener, so only the latest
        // binding is active.
        dotPageIndicator.setOnListenPage(new DotPageIndicator.onPage() {
            @Override
            public void onPage(int postion) {
                switch (postion){
                    case 0:
                        button1.setText(getContext().getString(R.string.saha_continue_migrate));
                        button2.setText(getContext().getString(R.string.saha_i_know));

                        button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recyclerView.smoothScrollToPosition(1);
                                // The indicator is told the target page at once, before the smooth
                                // scroll finishes.
                                dotPageIndicator.onPageSelected(1);
                            }
                        });
                        break;
                    case 1:
                        button1.setText(getContext().getString(R.string.str_previous_page));
                        button2.setText(getContext().getString(R.string.saha_i_know));

                        button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recyclerView.smoothScrollToPosition(0);
                                dotPageIndicator.onPageSelected(0);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        screenViewCustomerAdapter.addData(pageCustomerModels);

        // The page-toggling first button is shown only when the adapter reports at least two
        // items. For example, a one-page list hides it and leaves only the second button.
        if(screenViewCustomerAdapter.getItemCount() > 1){
            button1.setVisibility(View.VISIBLE);
        }else {
            button1.setVisibility(View.GONE);
        }

        // In HTML mode the title, not msg, is parsed as markup; msg is only printed to standard
        // output.
        if (!isShowHTML) {
            titleText.setText(title);
        } else {
            System.out.println("DialogMessage.msg = " + msg);
            titleText.setText(Html.fromHtml(title));
        }

        // The close area dismisses without calling clickListener or the DialogMessageListener.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only the second button is routed through onClick; the first keeps whatever navigation
        // listener the page callback last set.
        button2.setOnClickListener(this);
    }

    public void showHtml(boolean show) {
        isShowHTML = show;
    }
}
