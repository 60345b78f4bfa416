/*
 * Shows the user's saved mobile top-up beneficiaries in a searchable, swipeable list. onCreateView
 * builds the views and starts a BeneficiaryWorker, which sends a GET_BENLIST_BY_TRAN_TYPE command.
 * The worker's onPreExecute shows the spinner, and its onPostExecute turns the reply into a
 * BeneficiaryAdapter through parseAccounts and stores it in the shared adapter field. The search
 * box, the row tap and the swipe share action all read that adapter, and the list stays hidden
 * until a reply arrives. Tapping a row forwards the chosen beneficiary, plus the top-up extras
 * from the host activity's intent, to MobileTopUpBenStep2.
 */
package vn.cyrorel.mbanking.fragment.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.payment.MobileTopUpBenStep2;
import vn.cyrorel.mbanking.adapter.BeneficiaryAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentMobileTopUpBenList extends Fragment {

    public SwipeMenuListView listView;
    public TextView noBenText;
    public RelativeLayout holder;
    /**
     * Stays null until the worker gets a reply with ERR_CODE "00", and is replaced by a new
     * adapter on each such reply.
     */
    public BeneficiaryAdapter adapter;
    /**
     * Only one worker is kept: onCreateView cancels any earlier one before it starts a new one.
     */
    public BeneficiaryWorker worker;
    public ProgressBar progressBar;

    /**
     * Reads each row of the "RECORD" table by fixed column index: columns 0 to 3 and 8 to 14 are
     * copied, and columns 4 to 7 are skipped. A reply with zero rows gives an empty list, not
     * null.
     */
    public final ArrayList<AccountInfo> parseAccounts(SHBMessage msg) {
        ArrayList<AccountInfo> ret = new ArrayList<AccountInfo>();
        int count = msg.getLengthRowForRecord("RECORD");
        for (int i = 0; i < count; ++i) {
            AccountInfo acc = new AccountInfo();
            acc.AccountNo = msg.getValueForRecord("RECORD", i, 0);
            acc.AccountName = msg.getValueForRecord("RECORD", i, 1);
            acc.AccountAlias = msg.getValueForRecord("RECORD", i, 2);
            acc.TxDesc = msg.getValueForRecord("RECORD", i, 3);
            acc.CategoryId = msg.getValueForRecord("RECORD", i, 8);
            acc.ServiceId = msg.getValueForRecord("RECORD", i, 9);
            acc.TransType = msg.getValueForRecord("RECORD", i, 10);
            acc.ServicePriceType = msg.getValueForRecord("RECORD", i, 11);
            acc.PartnerId = msg.getValueForRecord("RECORD", i, 12);
            acc.CategoryCode = msg.getValueForRecord("RECORD", i, 13);
            acc.ServiceCode = msg.getValueForRecord("RECORD", i, 14);
            ret.add(acc);
        }
        return ret;
    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_intrabenlist, container, false);

        holder = root.findViewById(R.id.holder1);
        // The holder stays hidden until the worker receives a non-empty list.
        holder.setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.headerBen)).setText(getString(R.string.PHONE_LIST));

        final EditText field = root.findViewById(R.id.txtFindBen);
        field.setHint(getString(R.string.mobile_topup_hint_ben_search));
        ImageView clear = (ImageView) root.findViewById(R.id.imgClearText);
        clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                // Clearing the text fires the TextWatcher below, so the search runs again with an
                // empty query.
                field.setText("");
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Typing before the worker has built the adapter is ignored, so no search runs
                // then.
                if (listView != null && adapter != null) {
                    if (adapter.getCount() >= 0) {
                        // The first callback hides the list and the no-beneficiary text and shows
                        // the spinner. The second hides the spinner and shows the list again.
                        adapter.search(s.toString(), new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.VISIBLE);
                                }

                                if (listView != null) {
                                    listView.setVisibility(View.GONE);
                                }

                                if (noBenText != null) {
                                    noBenText.setVisibility(View.GONE);
                                }
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }

                                if (listView != null) {
                                    listView.setVisibility(View.VISIBLE);
                                }

                                if (noBenText != null && adapter.getCount() == 0) {
                                    noBenText.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void afterTextChanged(final Editable s) {
            }
        });

        listView = root.findViewById(R.id.gridView);
        // Hidden until onPostExecute shows it, so rows cannot be tapped before the adapter exists.
        listView.setVisibility(View.GONE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // A false result from UiUtils.checkNetworkDisconnect stops the tap here, before
                // any navigation.
                if (!UiUtils.checkNetworkDisconnect(getActivity()))
                    return;
                final AccountInfo acc = (AccountInfo) adapter.getItem(position);
                // These four extras come from the host activity's intent and are passed on
                // unchanged. An absent extra is forwarded as null.
                final Intent intent = getActivity().getIntent();
                final String mCardNum = intent.getStringExtra("CARD_NUM");
                final String mAmountVal =intent.getStringExtra("AMOUNTVAL");
                final String mVourcherCode =intent.getStringExtra("VOURCHER_CODE");
                final String mPinNum =intent.getStringExtra("PINNUM");
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ACCOUNT_NO", acc.AccountNo);
                bundle.putString("KEY_ACCOUNT_NAME", acc.AccountName);
                bundle.putString("KEY_ACCOUNT_DESC", acc.TxDesc);
                // This path always sends "0" for KEY_SAVE_BEN.
                bundle.putString("KEY_SAVE_BEN", "0");
                bundle.putString("CARD_NUM",mCardNum);
                bundle.putString("VOURCHER_CODE",mVourcherCode);
                bundle.putString("AMOUNTVAL",mAmountVal);
                bundle.putString("PINNUM",mPinNum);

                ActivityUtils.nextActivity(getActivity(), MobileTopUpBenStep2.class, bundle);
            }
        });

        // This must run after listView is assigned, because initSwipeList sets the menu creator
        // and listener on it.
        initSwipeList();

        noBenText = root.findViewById(R.id.noBen);
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        // The trailing space is the character the ImageSpan replaces, since the span covers
        // sb.length()-1 to sb.length(). This places the icon between the two text parts.
        sb.append(getString(R.string.PHONE_NO_BEN_1)).append(" ");
        Drawable d = getResources().getDrawable(R.drawable.icon_addben_144);
        // The icon is drawn as a 16 dp square, converted to pixels for the current screen.
        d.setBounds(0, 0, (int) UiUtils.convertDpToPixel(16, getActivity()), (int) UiUtils.convertDpToPixel(16, getActivity()));
        ImageSpan is = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        sb.setSpan(is, sb.length() - 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(getString(R.string.PHONE_NO_BEN_2));
        noBenText.setText(sb);

        progressBar = root.findViewById(R.id.progressBar);
        // Tints the spinner's indeterminate drawable with the shb_orange colour, using SRC_IN.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);

        final SHBApplication app = SHBApplication.getInstance();
        // Cancels a worker left from an earlier view of this same fragment instance, so a stale
        // reply cannot populate the new views.
        if (worker != null) {
            worker.cancel(true);
            worker = null;
        }
        String cif = BusinessUtils.getCifCode(getActivity());
        String token = BusinessUtils.getToken(getActivity());
        worker = new BeneficiaryWorker(getActivity(), "MobileBeneficiaryList.txt");
        // The request is a list of KEY#value pairs joined by "|". TRAN_TYPE is fixed to
        // TOPUP_MOBILE, and CATEGORY_ID and SERVICE_ID both get the literal "_NULL_". It runs on
        // the application's gPool executor.
        worker.executeOnExecutor(app.gPool, String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s", cif, "TOPUP_MOBILE", "_NULL_", "_NULL_", token));

        return root;
    }

    /**
     * Gives every row a single swipe item at index 0, which shares that beneficiary's name and
     * number as plain text.
     */
    private void initSwipeList() {
        try {
            final SwipeMenuCreator creator = new SwipeMenuCreator() {
                @Override
                public void create(final SwipeMenu menu) {
                    // create "share" item
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                    deleteItem.setBackground(R.color.shb_divider);
                    // set item width
                    deleteItem.setWidth(170);
                    // set item title
                    deleteItem.setTitle(getActivity().getResources().getString(R.string.invoice_txtTranShare));
                    // set item title fontsize
                    deleteItem.setTitleSize(12);
                    // set item title font color
                    deleteItem.setTitleColor(getActivity().getResources().getColor(R.color.shb_white));
                    // add to menu
                    menu.addMenuItem(deleteItem);
                }
            };
            // set creator
            listView.setMenuCreator(creator);
            // listener item click event
            listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final int position, final SwipeMenu menu, final int index) {
                    // The position indexes the adapter. Swiping is only possible once the list is
                    // visible, and by then the adapter is set.
                    final AccountInfo item = (AccountInfo) adapter.getItem(position);
                    switch (index) {
                        case 0:
                            if (item != null) {
                                final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                // The shared text has the form "name - number", built from
                                // AccountName and AccountNo.
                                sendIntent.putExtra(Intent.EXTRA_TEXT, item.AccountName + " - " + item.AccountNo);
                                startActivity(Intent.createChooser(sendIntent, "choose one"));
                            }
                            break;
                    }
                    // false : close the menu; true : not close the menu
                    return false;
                }
            });
        } catch (final Exception e) {
            // Any exception while the swipe menu is set up is printed and swallowed, so the view
            // is still returned without the menu.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Stops the adapter's search work when the fragment is destroyed. The adapter is null
            // if no successful reply ever arrived.
            adapter.stopThreadSearch();
        }
    }

    /**
     * This is an inner, non-static class, so its callbacks update the enclosing fragment's views
     * and its adapter field directly.
     */
    public class BeneficiaryWorker extends QueryAsyncTask {
        public static final int DEFAULT_FLAG = 0;

        public BeneficiaryWorker(final Context context, final String fileResponse) {
            super(context, fileResponse, true);
        }

        @Override
        public final void onPostExecute(final Object result) {
            final String msg = (String) result;
            // The parent's onPostExecute runs first, with the raw reply string.
            super.onPostExecute(msg);
            try {

                // Network is checked again after the query. With no connection, the spinner is
                // hidden, a warning dialog is shown, and the reply is ignored.
                if (!UiUtils.isNetworkAvailable(context)) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
                    return;
                }

                // A null reply, or a fragment no longer attached to an activity, stops processing
                // here.
                if (msg == null || getActivity() == null) {
                    return;
                }

                message = new SHBMessage();
                // Parses the raw reply into the key map that getValue and the RECORD accessors
                // read.
                message.putToHash(msg);

                // The three ERR_CODE checks are independent ifs, and any other code changes no
                // view here. For "00", the list is rebuilt and shown, and the holder or the
                // no-beneficiary text is chosen by row count.
                if (message.getValue("ERR_CODE").equals("00")) {
                    ArrayList<AccountInfo> coll = parseAccounts(message);
                    adapter = new BeneficiaryAdapter(getActivity(), coll);
                    adapter.setMode(TRANSFER_MODE.MOBILE_TOPUP);

                    listView.setAdapter(adapter);

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    if (listView != null) {
                        listView.setVisibility(View.VISIBLE);
                    }

                    if (noBenText != null) {
                        // An empty list hides the holder and shows the no-beneficiary text. A list
                        // with one or more rows does the reverse.
                        if (coll.size() == 0) {
                            holder.setVisibility(View.GONE);
                            noBenText.setVisibility(View.VISIBLE);

                        } else {
                            holder.setVisibility(View.VISIBLE);
                            noBenText.setVisibility(View.GONE);
                        }
                    }
                }

                // For "99", the spinner is hidden and the no-beneficiary text is shown, while the
                // list stays hidden.
                if (message.getValue("ERR_CODE").equals("99")) {
                    progressBar.setVisibility(View.GONE);
                    noBenText.setVisibility(View.VISIBLE);
                }

                if (message.getValue("ERR_CODE").equals("77")) {
                    progressBar.setVisibility(View.GONE);
                    // For "77", the dialog button opens Login with NEW_TASK and CLEAR_TASK, which
                    // drops the existing task's activities, and then finishes the host activity.
                    new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                        public void onClick(final View v) {
                            Intent intent = new Intent(context, Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }).show();
                }
                return;
            } catch (final Exception e) {
                // Any failure while the reply is handled is printed and swallowed, so the views
                // keep their current visibility.
                e.printStackTrace();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            if (listView != null) {
                listView.setVisibility(View.GONE);
            }

            if (noBenText != null) {
                noBenText.setVisibility(View.GONE);
            }
        }
    }

    public void showText(String msg) {
        // Needs the fragment's view to exist, so it has to be called between onCreateView and the
        // view's destruction.
        final View root = getView();
        TextView mytext = root.findViewById(R.id.mytext);
        mytext.setText(msg);
    }
}
