/*
 * Shows a registration screen with two pick fields, a category and a product, plus a register
 * button. onCreate binds the views and attaches the listeners, then fills catNames. Each pick
 * field opens its picker when either the EditText or its arrow image is tapped. productNames is
 * rebuilt through refreshProducts every time the product picker opens. Each list is then handed to
 * Utils.creatCustomTitleAlert together with the target EditText. The register button only shows an
 * information dialog.
 */
package vn.cyrorel.mbanking;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import vn.cyrorel.mbanking.dialog.DialogMessage;

public class Activity_RegOnline extends AppCompatActivity {
    public String[] productNames;
    public String[] catNames;

    public EditText productEditText;
    public EditText catEditText;

    private void loadCatData() {
        catNames = new String[]{
            "Vay vốn",
            "Tài khoản",
            "Thẻ",
            "Ngân hàng điện tử"
        };
    }

    /**
     * The catCode argument is never read, so every call rebuilds the same fixed four-entry array
     * whatever category is selected.
     */
    private void loadProductData(String catCode) {
        productNames = new String[]{
            "Vay vốn",
            "Tài khoản",
            "Thẻ",
            "Ngân hàng điện tử"
        };
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_regonline);

        Utils.setCustomActionBar(
                getSupportActionBar(),
                this,
                getResources().getString(R.string.regonline_activityTitle));

        // widget
        catEditText  = (EditText)findViewById(R.id.catText);
        productEditText  = (EditText)findViewById(R.id.productText);

        ImageView catArrowImageView = (ImageView)findViewById(R.id.selectArrow);
        ImageView productArrowImageView = (ImageView)findViewById(R.id.selectArrow1);

        // The arrow and the text field share one listener, so a tap on either opens the same
        // category picker.
        catArrowImageView.setOnClickListener(catClickListener);
        catEditText.setOnClickListener(catClickListener);

        productArrowImageView.setOnClickListener(prodClickListener);
        productEditText.setOnClickListener(prodClickListener);

        Button registerBtn = (Button)findViewById(R.id.regButton);
        // No registration data is read or sent here. The click only builds a DialogMessage with
        // the info title and the done message, passing null as its last argument.
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMessage dialogMessage = new DialogMessage(Activity_RegOnline.this,
                        getResources().getString(R.string.dialogTitle_info),
                        getResources().getString(R.string.regonline_regDoneMessage),
                        null);
                dialogMessage.show();
                return;
            }
        });

        // init data
        loadCatData();
    }

    /**
     * This is a field initializer, so it is assigned before onCreate runs and can be attached
     * there. It reads catNames only at click time, and loadCatData has set it by the end of
     * onCreate.
     */
    private View.OnClickListener catClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utils.creatCustomTitleAlert (
                    Activity_RegOnline.this,
                    getResources().getString(R.string.regonline_ProductCatTextView),
                    catNames,
                    catEditText);
        }
    };

    private View.OnClickListener prodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Refills productNames before each display, so the picker is never handed a null array
            // even though onCreate never loads products.
            refreshProducts(Activity_RegOnline.this);

            Utils.creatCustomTitleAlert(
                    Activity_RegOnline.this,
                    getResources().getString(R.string.regonline_ProductTextView),
                    productNames,
                    productEditText);
        }
    };

    /**
     * A static entry point that simply delegates to the private loader on the given activity,
     * passing null as the category code.
     */
    public static void refreshProducts(Activity_RegOnline online) {
        online.loadProductData(null);
    }
}
