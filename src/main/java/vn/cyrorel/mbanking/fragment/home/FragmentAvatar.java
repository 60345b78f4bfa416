/*
 * Runs the home avatar screen: it shows the customer's name, a saved avatar that can be replaced,
 * a logout button, a biometric warning card and a customer-class banner. A new avatar comes from
 * the gallery: the picked image is copied into mFileTemp, cropped to a square, then decoded and
 * saved to app-private storage, where loadImageFromStorage reads it on the next launch. The banner
 * uses customerClassList, which getComboInfo resets and fills from a REST combo-info call. After
 * that response it starts a pipe-delimited COMBO_INFO query through QueryComboInfoWorker, which
 * may add a second entry and then renders the banner.
 */
package vn.cyrorel.mbanking.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pkmmte.view.CircularImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogAddBiometric;
import vn.cyrorel.mbanking.activity.biometric2345.dialog.StatusAction;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.BIOMETRIC_TYPE;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterApiServices;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.controller.HomeController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.fragment.customerClass.Customer;
import vn.cyrorel.mbanking.fragment.customerClass.CustomerInfo;
import vn.cyrorel.mbanking.fragment.customerClass.DialogCustomerIdentification;
import vn.cyrorel.mbanking.fragment.customerClass.PageCustomerModel;
import vn.cyrorel.mbanking.model.GetDebitInvitationInfoResponse;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentAvatar extends Fragment implements OnClickListener {
    /**
     * File name of the scratch image in the app files directory; the picked image is copied into
     * it, its path is handed to the crop screen, and the avatar shown after cropping is decoded
     * from this same file.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Request codes that onActivityResult switches on; gallery and take-picture results both lead
     * to startCropImage, and the crop result updates the avatar.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    /**
     * Filled in order: the REST combo-info entry is added before showComboInfo starts the
     * COMBO_INFO query, so when both succeed index 0 is the CAOCAP entry and index 1 the DANGCAP
     * one.
     */
    public ArrayList<PageCustomerModel> customerClassList;
    /**
     * Assigned only when external storage reports MEDIA_MOUNTED, even though the file itself lives
     * in the internal files directory.
     */
    private File mFileTemp;
    public LinearLayout lblView;
    private CircularImageView myPic;
    private CardView warningBiometric;
    private AppCompatTextView viewDes, txtDetails, txtTitle;
    private Button viewMore;

    public FragmentAvatar() {
    }

    /**
     * Looks up R.id.mytext in the created view, so it may only be called after onCreateView has
     * returned.
     */
    public void showText(String txt) {
        TextView mytext1 = (TextView) getView().findViewById(R.id.mytext);
        mytext1.setText(txt);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        LogUtils.LogDebug("FragmentAvatar ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // get the views and attach the listener
        final View rootView = inflater.inflate(R.layout.fragment_avatar, container, false);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(new Point());
        myPic = (CircularImageView) rootView.findViewById(R.id.mypic);
        viewMore = (Button) rootView.findViewById(R.id.viewMore);
        warningBiometric = (CardView) rootView.findViewById(R.id.warningBiometric);
        viewDes = (AppCompatTextView) rootView.findViewById(R.id.viewDes);
        viewDes.setText(Html.fromHtml(getResources().getString(R.string.shb_2345), Html.FROM_HTML_MODE_COMPACT));
        txtDetails = (AppCompatTextView) rootView.findViewById(R.id.txtDetails);
        txtTitle = (AppCompatTextView) rootView.findViewById(R.id.txtTitle);
        lblView = (LinearLayout) rootView.findViewById(R.id.lblView);

        viewDes.setText(Html.fromHtml(getResources().getString(R.string.shb_2345), Html.FROM_HTML_MODE_COMPACT));
        TextView mytext1 = (TextView) rootView.findViewById(R.id.mytext1);
        // The customer name is upper-cased with the default locale before display.
        mytext1.setText(BusinessUtils.getCusName(getContext()).toUpperCase());

        final String state = Environment.getExternalStorageState();

        // createNewFile leaves an existing file untouched, so a previous temp image is reused and
        // overwritten by the next gallery copy.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(getActivity().getFilesDir(), TEMP_PHOTO_FILE_NAME);
            try {
                mFileTemp.createNewFile();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        Button btnLogout = (Button) rootView.findViewById(R.id.btnLogout);
        btnLogout.setOnClickListener(this);
        //Điền hồ sơ khách hàng
        lblView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.isClick(view);
                // The dialog receives the shared customerClassList, so it shows whatever entries
                // the combo-info requests have added by the time of the click; its click callback
                // does nothing.
                DialogCustomerIdentification nbdialog = new DialogCustomerIdentification(getActivity(), getString(R.string.news_title), customerClassList, new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                nbdialog.show();
            }
        });
        // Posting defers this block until after the first layout pass, when getMeasuredWidth and
        // getMeasuredHeight hold real sizes instead of zero.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                int height = rootView.getMeasuredHeight();
                LogUtils.LogDebug("height: " + height);
                int width = rootView.getMeasuredWidth();
                LogUtils.LogDebug("width: " + width);
                ViewGroup.LayoutParams params = myPic.getLayoutParams();

                // avatar side is half of the smaller measured dimension
                float widthMyPic = height > width ? width * (float) 0.5 : height * (float) 0.5;
                // Example: a 1080 wide by 1600 high root view gives 1080 * 0.5 = 540, so the
                // avatar becomes a 540 by 540 square.
                int widthMyPic1 = (int) widthMyPic;
                params.width = widthMyPic1;
                params.height = widthMyPic1;
                myPic.setLayoutParams(params);
                // Shows the saved avatar, or the grey default when none has been saved yet.
                Bitmap bitmap = loadImageFromStorage();
                myPic.setImageBitmap(bitmap);
                myPic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.isClick(view);
                        openGallery();
                    }
                });
            }
        });
        viewMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogAddNowBiometric();
            }
        });

        // Both requests are asynchronous; the banner is filled later from their callbacks, not
        // before this method returns.
        getComboInfo();
        getDebitInvitationInfo();
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so that the biometric warning follows the stored preference after
        // the user returns from the biometric dialog or another screen.
        checkShowAddBiometricWarning();
    }

    /**
     * Adds no behaviour of its own; the logout command runs with QueryAsyncTask's default
     * handling.
     */
    public class LogoutWorker extends QueryAsyncTask {
        public LogoutWorker(Context context, String msg) {
            super(context, msg, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLogout) {
            // The flag is cleared as soon as logout is tapped, before the user confirms.
            HomeController.checkShowTokenPopup = false;
            DialogYesNo dialogYesNo = new DialogYesNo(getActivity(), getString(R.string.app_name), getString(R.string.alert_exit), null, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SHBApplication app = SHBApplication.getInstance();
                    final String cif = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
                    String userName = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);
                    // The command is a pipe-separated list of KEY#value pairs, e.g. CIF 123 and
                    // token abc give CMD#LOGOUT|CIF_NO#123|TOKEN#abc.
                    String cmd = String.format("CMD#LOGOUT|CIF_NO#%s|TOKEN#%s", cif, userName);
                    // The logout request is not awaited: stored credentials are cleared and the
                    // login screen starts at once, whatever the server replies.
                    new LogoutWorker(getActivity(), "").executeOnExecutor(app.gPool, cmd);
                    //Xoa luon thong tin cu~
                    Preference.getInstance(getActivity()).setString(Preference.KEY_PASSWORD, null);
                    Preference.getInstance(getActivity()).setString(Preference.KEY_EXP_PWD_DATE, null);

                    Intent i = new Intent(getActivity(), Login.class);
                    // CLEAR_TASK with NEW_TASK removes every activity of the current task, so Back
                    // from the login screen cannot return to the logged-in screens.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("KEY_IS_CHECK_PROMO", true);
                    i.putExtra("KEY_DONT_SHOW_TOUCH_ID", true);
                    startActivity(i);
                    getActivity().finish();
                }
            });
            dialogYesNo.show();
        }
    }

    /**
     * Reads avatars/avatar0.jpg from the app-private directory written by saveToInternalStorage;
     * the file holds PNG data despite its name, which decodeStream handles because it detects the
     * format from the content. If the file does not exist yet, the bundled grey avatar drawable is
     * returned instead.
     */
    private Bitmap loadImageFromStorage() {
        ContextWrapper cw = new ContextWrapper(getActivity().getApplicationContext());
        File directory = cw.getDir("avatars", Context.MODE_PRIVATE);
        File f = new File(directory, "avatar0.jpg");
        try {
            return BitmapFactory.decodeStream(new FileInputStream(f));
        }
        catch (FileNotFoundException e) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_avatar_grey);
        }
    }

    public void openGallery() {
        // ACTION_PICK over external image media returns the chosen image's content URI in the
        // result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed result is ignored for every request code, so the avatar stays as
        // it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PICTURE:
                startCropImage();
                break;
            case REQUEST_CODE_GALLERY:
                try {
                    // The content URI is copied into mFileTemp because the crop screen works on a
                    // file path, not a URI; any failure here is printed and cropping does not
                    // start.
                    InputStream inputStream = getActivity().getContentResolver().openInputStream(intent.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();
                    startCropImage();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_CROP_IMAGE:
                // The crop screen reports its result through the IMAGE_PATH extra; without it the
                // avatar is left unchanged.
                String path = intent.getStringExtra(CropImage.IMAGE_PATH);
                if (path == null) {
                    return;
                }
                // The cropped image is decoded from mFileTemp itself, then shown and saved for
                // loadImageFromStorage to find later.
                Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
                myPic.setImageBitmap(bitmap);
                saveToInternalStorage(bitmap);
                break;
        }
    }

    /**
     * A 1:1 aspect ratio with scaling enabled keeps the cropped avatar square, matching the square
     * size set on the circular view.
     */
    private void startCropImage() {
        Intent intent = new Intent(getActivity(), CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());

        intent.putExtra(CropImage.SCALE, true);
        intent.putExtra(CropImage.ASPECT_X, 1);
        intent.putExtra(CropImage.ASPECT_Y, 1);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);

    }

    /**
     * Copies until read returns -1, writing only the bytes actually read, e.g. 2500 bytes arrive
     * as 1024, 1024 and 452. Neither stream is closed here; the caller closes both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * start/end scale the X axis and up/dow the Y axis, pivoting at 40% of the view's own width
     * and height over one second; setFillAfter keeps the final scale once the animation ends.
     */
    public void scaleImageView(ImageView imageView, float start, float end, float up, float dow) {
        Animation a = new ScaleAnimation(start, end, up, dow, Animation.RELATIVE_TO_SELF, (float) 0.4, Animation.RELATIVE_TO_SELF, (float) 0.4);
        a.setFillAfter(true);
        a.setDuration(1000);
        imageView.startAnimation(a);
    }

    /**
     * Overwrites the same avatars/avatar0.jpg that loadImageFromStorage reads. PNG is lossless, so
     * the quality value 100 has no effect. The returned directory path is not used by the caller
     * in this class.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getActivity().getApplicationContext());
        File directory = cw.getDir("avatars", Context.MODE_PRIVATE);
        // create profile image
        File myPath = new File(directory, "avatar0.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myPath);
            //Compression
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                // Closing happens in finally so the stream is released even when compress throws;
                // a failure while closing is ignored.
                fos.close();
            }
            catch (IOException e) {
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * True only when the stored value equals the TRUE constant's name; a missing preference reads
     * as "" and yields false.
     */
    private boolean isAddedBiometric() {
        String biometricType = Preference.getInstance(getActivity()).getString(Preference.KEY_BIOMETRIC_ADDED, "");
        return TextUtils.equals(biometricType, BIOMETRIC_TYPE.TRUE.name());
    }

    public void checkShowAddBiometricWarning() {
        String biometricType = Preference.getInstance(getActivity()).getString(Preference.KEY_BIOMETRIC_ADDED, "");
        // With no stored value the card keeps its layout visibility; otherwise the card is shown
        // whenever the value is anything other than TRUE.
        if (!TextUtils.isEmpty(biometricType)) {
            setViewAddBiometric2345(!TextUtils.equals(biometricType, BIOMETRIC_TYPE.TRUE.name()));
        }
    }

    /**
     * Despite its name, isAdded true means the warning card is shown and the avatar shrinks; false
     * hides the card. Nothing happens if the view has not been bound yet.
     */
    private void setViewAddBiometric2345(boolean isAdded) {
        if (warningBiometric != null) {
            warningBiometric.setVisibility(isAdded ? View.VISIBLE : View.GONE);
            if (isAdded) {
                // Shrinks the avatar from full size to 65% on both axes to make room for the
                // warning card.
                scaleImageView(myPic, 1, (float) 0.65, 1, (float) 0.65);
            }
        }
    }

    private void showDialogAddNowBiometric() {
        // Passes the HOME action name so the dialog knows it was opened from the home screen.
        new DialogAddBiometric(requireActivity(), requireActivity().getSupportFragmentManager(), StatusAction.HOME.name()
        ).showDialog();
    }

    public void setDetailsText(SpannableString spannableString) {
        // Underlines the whole text, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        txtDetails.setText(spannableString);
    }

    /**
     * Resets customerClassList before each load, then posts the customer's CIF, wrapped by Gson
     * into a JSON body, to the combo-info endpoint. Both callbacks end by starting the COMBO_INFO
     * query, so that second request always runs after this one has answered.
     */
    private void getComboInfo() {
        customerClassList = new ArrayList();
        String customerId = BusinessUtils.getCifCode(getActivity());
        String token = BusinessUtils.getToken(getActivity());
        CustomerInfo customerInfo = new CustomerInfo(new Customer(customerId));
        String json = new Gson().toJson(customerInfo);
        try {
            JSONObject jsonObj = new JSONObject(json);
            String requestBody = jsonObj.toString();

            Networking.callApiPostALL(
                    getActivity(),
                    "https://apigw.bank.example/external_nhs_corebanking/v1/api/corebanking/v2/combo-info",
                    jsonObj,
                    new IEkyc() {

                        @Override
                        public void onError(VolleyError result) {
                            result.toString();
                            // On a network error the banner is hidden, but the COMBO_INFO query
                            // still runs and can show it again.
                            lblView.setVisibility(View.GONE);
                            showComboInfo();
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                if (!response.isNull("data")) {
                                    JSONObject object = response.getJSONObject("data");
                                    String description = "";
                                    String contentVN = "";
                                    String titleVN = "";
                                    // Picks the Vietnamese or the English fields by UI language; a
                                    // field that is missing or JSON null stays "". The English
                                    // values are also stored in the variables named contentVN and
                                    // titleVN.
                                    if (Utils.isLanguageVN(getActivity())) {
                                        if (!object.isNull("descriptionVN")) {
                                            description = object.getString("descriptionVN");
                                        }
                                        if (!object.isNull("contentVN")) {
                                            contentVN = object.getString("contentVN");
                                        }
                                        if (!object.isNull("titleVN")) {
                                            titleVN = object.getString("titleVN");
                                        }
                                    } else if (!Utils.isLanguageVN(getActivity())) {
                                        if (!object.isNull("descriptionEN")) {
                                            description = object.getString("descriptionEN");
                                        }
                                        if (!object.isNull("contentEN")) {
                                            contentVN = object.getString("contentEN");
                                        }
                                        if (!object.isNull("titleEN")) {
                                            titleVN = object.getString("titleEN");
                                        }
                                    }
                                    // The entry is tagged CAOCAP, so initKHCCDC renders it with
                                    // the general title rather than the DANGCAP one.
                                    customerClassList.add(new PageCustomerModel(description, contentVN, titleVN, "CAOCAP"));
                                    showComboInfo();

                                } else {
                                    // A response without data hides the banner; the COMBO_INFO
                                    // query may still add an entry and show it.
                                    lblView.setVisibility(View.GONE);
                                    showComboInfo();

                                }
                            }
                            catch (Exception e) {
                                // A parsing failure is only printed, and in that case
                                // showComboInfo is not called, so the banner keeps its layout
                                // state.
                                e.printStackTrace();
                            }
                        }
                    });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the banner from index 0 only. An empty list or a blank first name hides it; a
     * DANGCAP first entry uses the str_title_home_1 title with its own details text, and any other
     * type uses str_title_home with the view-details text.
     */
    public void initKHCCDC() {
        if (customerClassList.isEmpty()) {
            lblView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(customerClassList.get(0).getName())) {
                lblView.setVisibility(View.VISIBLE);
                if (customerClassList.get(0).getType().equals("DANGCAP")) {
                    txtTitle.setText(
                            HtmlCompat.fromHtml(
                                    getString(R.string.str_title_home_1, customerClassList.get(0).getName()),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY));
                    setDetailsText(new SpannableString(getString(R.string.h_ng_a_i_g_i_ng_c_p_v_t_tr_i)));

                }
                else {
                    txtTitle.setText(
                            HtmlCompat.fromHtml(getString(R.string.str_title_home, customerClassList.get(0).getName()),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY));
                    setDetailsText(new SpannableString(getString(R.string.str_view_details)));
                }
            } else {
                lblView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * onPostExecute runs on the main thread after the COMBO_INFO command returns. Without a
     * network connection it only shows a warning dialog and leaves the banner as it was. Otherwise
     * it parses the KEY#value reply into an SHBMessage, and ERR_CODE 00 counts as success.
     */
    public class QueryComboInfoWorker extends QueryAsyncTask {

        public QueryComboInfoWorker(Context context, String msg) {
            super(context, msg, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            return super.doInBackground(params);
        }

        @Override
        public final void onPostExecute(final String result) {
            super.onPostExecute(result);
            if (!UiUtils.isNetworkAvailable(getContext())) {
                final String msg = getString(R.string.alert_NoConnect);
                DialogMessage dialog = new DialogMessage(context,
                        getResources().getString(R.string.dialogTitle_warning), msg, null);
                dialog.show();
            } else {
                if (result != null) {
                    try {
                        message = new SHBMessage();
                        message.putToHash(result);
                        Gson gson = new Gson();
                        String json = gson.toJson(this.message);
                        if (this.message.getValue("ERR_CODE").equals("00")) {
                            String name = "", description = "", date = "";
                            // The language comes from BusinessUtils.getLanguage compared with
                            // "vi", not from the Utils.isLanguageVN check that getComboInfo uses.
                            if (BusinessUtils.getLanguage(getActivity()).equals("vi")) {
                                name = message.getValue("NAME");
                                description = message.getValue("DESCRIPTION_VN");
                                // The content field is cut from the raw reply up to the next '|'.
                                // Example: ...|CONTENT_VN#abc|NAME#x gives the 14-character prefix
                                // CONTENT_VN#abc, and stripping the key leaves abc. If the key is
                                // absent, indexOf gives -1, substring throws, and the catch below
                                // leaves the banner unchanged.
                                String content = result.substring(result.indexOf("CONTENT_VN"));
                                int index = content.indexOf("|");
                                if (index != -1) {
                                    date = content.substring(0, index).replace("CONTENT_VN#", "");
                                } else {
                                    date = content.replace("CONTENT_VN#", "");
                                }

                            } else {
                                name = message.getValue("NAME");
                                description = message.getValue("DESCRIPTION_ENG");
                                String content = result.substring(result.indexOf("CONTENT_ENG"));
                                int index = content.indexOf("|");
                                if (index != -1) {
                                    date = content.substring(0, index).replace("CONTENT_ENG#", "");
                                } else {
                                    date = content.replace("CONTENT_ENG#", "");
                                }
                            }
                            // The new DANGCAP entry goes after any CAOCAP entry added earlier, and
                            // its description and content are also kept in preferences under the
                            // G200 promo keys.
                            customerClassList.add(new PageCustomerModel(description, date, name, "DANGCAP"));
                            Preference.getInstance(getActivity()).setString(Preference.KEY_PROMO_G200_TITLE, description);
                            Preference.getInstance(getActivity()).setString(Preference.KEY_PROMO_G200_CONTENT, date);
                            // When the REST entry is already present, the title joins both names,
                            // index 0 first then index 1, and the banner is shown; the details
                            // text is not set on this path.
                            if (customerClassList.size() > 1) {
                                txtTitle.setText(
                                        HtmlCompat.fromHtml(getString(R.string.str_title_home_customer_class, customerClassList.get(0).getName().trim(),
                                                        customerClassList.get(1).getName().trim()
                                                ),
                                                HtmlCompat.FROM_HTML_MODE_LEGACY));
                                lblView.setVisibility(View.VISIBLE);
                            } else {
                                initKHCCDC();
                            }
                        } else {
                            // A non-00 error code or a null reply still renders whatever the list
                            // already holds, which may be the REST entry alone.
                            initKHCCDC();
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    initKHCCDC();
                }
            }
        }
    }

    /**
     * Sends CMD#COMBO_INFO with the CIF and token in the same KEY#value format as logout, on the
     * application's shared gPool executor; the reply is handled in
     * QueryComboInfoWorker.onPostExecute.
     */
    public void showComboInfo() {
        String cif = BusinessUtils.getCifCode(getActivity());
        String username = BusinessUtils.getToken(getActivity());
        SHBApplication app = SHBApplication.getInstance();
        String cmd = String.format("CMD#COMBO_INFO|CIF_NO#%s|TOKEN#%s", cif, username);
        new QueryComboInfoWorker(getActivity(), "").executeOnExecutor(app.gPool, cmd);
    }

    /**
     * Requests the debit invitation info; the result is not used here.
     */
    public void getDebitInvitationInfo() {
        CreditRegisterApiServices service = new CreditRegisterApiServices(getActivity());
        // Both callbacks are empty, so neither success nor error changes this screen.
        service.getDebitInvitationInfo(1, new CreditRegisterApiServices.CardCallApiListener<GetDebitInvitationInfoResponse>() {
            @Override
            public void onFinish(GetDebitInvitationInfoResponse response) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        });

    }
}
