package vn.cyrorel.mbanking.activity.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.transfer.IntraBenTransfer;
import vn.cyrorel.mbanking.fragment.payment.FragmentBillingList;
import vn.cyrorel.mbanking.model.CategoryInfo;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;

/**
 * Bill payment, first step: the saved bills (FragmentBillingList, which looks the bill up and goes
 * on by itself), or a new bill by category (GET_CATEGORY_BY_TRAN_TYPE, BILL_MOBILE_OTHER): a
 * mobile postpaid bill goes to BillingAddStep2Type1, an insurance premium to
 * BillingAddStep2Type2Daiichi, any other category to BillingAddStep2Type2.
 */
public class Billing extends IntraBenTransfer {

    /**
     * The action-bar title comes from billing_txtTitleActionBar.
     */
    @Override
    public String getTitleForActionBar() {
        return getString(R.string.billing_txtTitleActionBar);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void actionTabOne() {
        setMode(ActionBarMode.LEFT);
        changeFrag(new FragmentBillingList());
    }

    @Override
    public void actionTabTwo() {
        // Only the category tab sets oldPosition to 1; the saved-bills tab leaves it as it was.
        oldPosition = 1;
        setMode(ActionBarMode.LEFT);
        changeFrag(new FragmentBillingCategory());
    }

    @Override
    public void setMainMenu() {
        MainMenuItem item = new MainMenuItem();
        item.icon = R.drawable.icon_benlist_144;
        item.title = R.string.BILL_REGISTERED;
        item.funcID = 0;
        mnuList.add(item);

        item = new MainMenuItem();
        item.icon = R.drawable.icon_addben_144;
        item.title = R.string.billing_txtLoaiHinhThanhToan;
        item.funcID = 1;
        mnuList.add(item);
    }

    /**
     * Left empty because neither tab needs a Next step: the saved-bills list goes on by itself,
     * and a tap in the category list calls openCategory.
     */
    @Override
    public void nextFrm() {
    }

    /**
     * Opens the bill form of the chosen category.
     */
    public void openCategory(CategoryInfo category) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CATEGORY_ID", category.CategoryId);
        // The label passed on is the Vietnamese name when the app language is "vi", and the
        // English name for any other language.
        bundle.putString("KEY_CATEGORY_NAME", "vi".equals(BusinessUtils.getLanguage(this)) ? category.CategoryName : category.CategoryNameEn);
        // Category ids are matched exactly and case-sensitively; any id other than "MOBILE" or
        // "INSURANCE" opens the generic BillingAddStep2Type2 form.
        if (category.CategoryId.equals("MOBILE")) {
            ActivityUtils.nextActivity(this, BillingAddStep2Type1.class, bundle);
        } else if (category.CategoryId.equals("INSURANCE")) {
            ActivityUtils.nextActivity(this, BillingAddStep2Type2Daiichi.class, bundle);
        } else {
            ActivityUtils.nextActivity(this, BillingAddStep2Type2.class, bundle);
        }
    }

    /**
     * The bill categories.
     */
    public static class FragmentBillingCategory extends Fragment {
        public ListView categoryList;
        public ProgressBar progressBar;
        public TextView emptyView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The layout is shared with other top-up screens; the list lives in gridView, and the
            // empty message in noBen.
            View view = inflater.inflate(R.layout.activity_othertopup_add, container, false);
            ((TextView) view.findViewById(R.id.headerBen)).setText(getString(R.string.billing_txtLoaiHinhThanhToan));
            categoryList = view.findViewById(R.id.gridView);
            progressBar = view.findViewById(R.id.progressBar);
            emptyView = view.findViewById(R.id.noBen);
            // The click handler casts the host activity to Billing, so this fragment must only be
            // placed inside Billing.
            categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    ((Billing) getActivity()).openCategory((CategoryInfo) parent.getAdapter().getItem(position));
                }
            });
            // The spinner shows and the empty message hides until the reply arrives; onPostExecute
            // reverses both.
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The request is "key#value" pairs joined by "|", for example
            // CMD#GET_CATEGORY_BY_TRAN_TYPE|CIF_NO#<cif>|TRAN_TYPE#BILL_MOBILE_OTHER|TOKEN#<token>.
            // It runs on the app's gPool executor.
            new GetCategoryWorker(getActivity(), "").executeOnExecutor(SHBApplication.getInstance().gPool,
                    String.format("CMD#GET_CATEGORY_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|TOKEN#%s",
                            BusinessUtils.getCifCode(getActivity()), "BILL_MOBILE_OTHER", BusinessUtils.getToken(getActivity())));
            return view;
        }

        public class GetCategoryWorker extends QueryAsyncTask {

            public GetCategoryWorker(Context context, String asset) {
                super(context, asset, true);
            }

            @Override
            public final void onPostExecute(Object result) {
                super.onPostExecute(result);
                // A reply that arrives after the fragment has left its activity is dropped before
                // any view is touched.
                if (getActivity() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // The list stays empty on a null reply or a non-"00" code, so the empty message
                // shows and no error dialog appears.
                final ArrayList<CategoryInfo> categories = new ArrayList<>();
                if (result != null) {
                    message.putToHash((String) result);
                    if (message.getValue("ERR_CODE").equals("00")) {
                        // Each RECORD row holds four columns in a fixed order: id, Vietnamese
                        // name, English name, description.
                        for (int i = 0; i < message.getLengthRowForRecord("RECORD"); i++) {
                            CategoryInfo info = new CategoryInfo();
                            info.CategoryId = message.getValueForRecord("RECORD", i, 0);
                            info.CategoryName = message.getValueForRecord("RECORD", i, 1);
                            info.CategoryNameEn = message.getValueForRecord("RECORD", i, 2);
                            info.CategoryDesc = message.getValueForRecord("RECORD", i, 3);
                            categories.add(info);
                        }
                    }
                }
                emptyView.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
                // The language is read once per reply, so the labels do not follow a later
                // language change until the list is loaded again.
                final boolean vi = "vi".equals(BusinessUtils.getLanguage(context));
                categoryList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return categories.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return categories.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        // The item id is just the row position.
                        return position;
                    }

                    @Override
                    public View getView(int position, View v, ViewGroup parent) {
                        // Rows are recycled, so every field is set on every call, not only when a
                        // view is inflated.
                        if (v == null) {
                            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_other_topup, parent, false);
                        }
                        CategoryInfo category = categories.get(position);
                        ((TextView) v.findViewById(R.id.grid_item_label)).setText(vi ? category.CategoryName : category.CategoryNameEn);
                        // Only the name label is used; the three extra labels of the shared item
                        // layout are hidden each time.
                        v.findViewById(R.id.grid_item_label1).setVisibility(View.GONE);
                        v.findViewById(R.id.grid_item_label2).setVisibility(View.GONE);
                        v.findViewById(R.id.grid_item_label3).setVisibility(View.GONE);
                        return v;
                    }
                });
            }
        }
    }
}
