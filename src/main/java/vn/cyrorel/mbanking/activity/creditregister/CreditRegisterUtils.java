/*
 * Static helpers for the credit registration screens. They strip Vietnamese accents, format
 * amounts in millions or as full VND, download a bitmap, and pick a card image URL from the card
 * number prefix, the contract id and the open date. getCardImg and setCardImg repeat the same
 * selection rules. getCardImg returns the URL, while setCardImg loads the image with Glide, draws
 * the masked number and holder name onto it, and sizes the ImageView to the image's aspect ratio.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telviren.idg.sdk.StringHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;

import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

public class CreditRegisterUtils {
    public static String deAccent(String str) {
        // The letters đ and Đ have no decomposed form, so they are replaced by hand. NFD then
        // splits the other letters into a base letter plus combining marks, which the pattern
        // removes. For example, "Đường" becomes "Duong".
        str = str.replaceAll("đ", "d");
        str = str.replaceAll("Đ", "D");
        String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(nfdNormalizedString).replaceAll("");
    }

    public static String formatMoneyEnglishShort(Context context, double amount) {
        String strLang;
        strLang = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG);
        // Only the "vi" setting, in any letter case, gets the Vietnamese unit word; every other
        // value uses "mil". Both branches divide by one million, so 15,000,000 is formatted as 15
        // before the unit is added.
        if (strLang.equalsIgnoreCase("vi")) {
            double afterNum = amount / 1000 / 1000;

            String money = BusinessUtils.formatBalance(afterNum) + " triệu VND";

            return money;

        } else {
            double afterNum = amount / 1000 / 1000;

            String money = BusinessUtils.formatBalance(afterNum) + " mil VND";

            return money;

        }


    }
    public static String formatMoneyforTerm( double amount) {
        // The cast applies to amount before the divisions, so the result is integer division that
        // truncates: 15,500,000 gives "15". Amounts above the int range saturate to
        // Integer.MAX_VALUE first.
        int afterNum = (int) amount / 1000 / 1000;


        String money = "" + afterNum;

        return money;
    }
    public static Bitmap getBitmapFromURL(String src) {
        try {

            // The request runs synchronously, so it cannot be called on Android's main thread. Any
            // IOException gives null, and decodeStream also returns null for data it cannot
            // decode.
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        }
    }

    public static String getCardImg(Context context, CardInfo cardInfo) {

        // The first six characters of CardNo choose the image; a card number shorter than six
        // characters throws StringIndexOutOfBoundsException.
        String prefix = cardInfo.CardNo.substring(0, 6);
        String img;
        String[] cardEPPExceptList = new String[]{"262", "263", "264", "261", "286"};

        String[] cardEPPExceptList1 = new String[]{"240", "244", "267", "268", "269", "265", "266"};

        String[] cardEPPExceptList2 = new String[]{"334", "337", "338", "339", "393"};
        String[] cardEPMExceptList = new String[]{"854", "862", "865", "872", "874", "871", "875", "858", "859"};

        // The contract id is appended only for the listed prefix and list pairs; for example,
        // prefix "413515" with contract "262" gives "413515262". Prefix 533398 is checked against
        // two lists, and anything else uses the prefix alone.
        if (prefix.equalsIgnoreCase("413515") && Arrays.asList(cardEPPExceptList).contains(cardInfo.contracId)){
            img = prefix + cardInfo.contracId;

        }else if(prefix.equalsIgnoreCase("536892") && Arrays.asList(cardEPPExceptList1).contains(cardInfo.contracId)){
            img = prefix + cardInfo.contracId;

        }else if (prefix.equalsIgnoreCase("533398") && Arrays.asList(cardEPPExceptList2).contains(cardInfo.contracId)){
            img = prefix + cardInfo.contracId;

        }else if (prefix.equalsIgnoreCase("480237") && Arrays.asList(cardEPMExceptList).contains(cardInfo.contracId)){
            img = prefix + cardInfo.contracId;

        }else if (prefix.equalsIgnoreCase("533398") && Arrays.asList(cardEPMExceptList).contains(cardInfo.contracId)){
            img = prefix + cardInfo.contracId;

        }else {
            img = prefix;
        }

        // This is reached only when no contract id was appended and the prefix is one of three
        // values. If OpenDate (dd/MM/yyyy) is strictly after cardCheckDate, "_new" is appended; a
        // parse failure is logged and the name is left unchanged.
        if(img.equalsIgnoreCase("536892") || img.equalsIgnoreCase("554786") || img.equalsIgnoreCase("480237"))
        {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date dateCOpenDate = null;
            try {
                dateCOpenDate = sdf.parse(cardInfo.OpenDate);
                Date dateStart = sdf.parse(cardInfo.cardCheckDate);

                if(dateCOpenDate.getTime() > dateStart.getTime()){
                    img = prefix + "_new";
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }


        }

        // The URL is a fixed base, then the chosen image name, then ".png".
        String strImg = StringHelpers.concatThree("https://mbanking.bank.example/mbgwretail/img/card/", img, ".png");
        Utils.showLog("IMAGE CARD : ", cardInfo.CardNoMask + " : " + strImg);
        return strImg;

    }

    public static void setCardImg(Context context, CardInfo info, ImageView img) {

        // This uses the same naming rules as getCardImg, but the image is loaded into the given
        // view instead of returned.
        String prefix = info.CardNo.substring(0, 6);
        String img1;
        String[] cardEPPExceptList = new String[]{"262", "263", "264", "261", "286"};

        String[] cardEPPExceptList1 = new String[]{"240", "244", "267", "268", "269", "265", "266"};

        String[] cardEPPExceptList2 = new String[]{"334", "337", "338", "339", "393"};
        String[] cardEPMExceptList = new String[]{"854", "862", "865", "872", "874", "871", "875", "858", "859"};

        if (prefix.equalsIgnoreCase("413515") && Arrays.asList(cardEPPExceptList).contains(info.contracId)){
            img1 = prefix + info.contracId;

        }else if(prefix.equalsIgnoreCase("536892") && Arrays.asList(cardEPPExceptList1).contains(info.contracId)){
            img1 = prefix + info.contracId;

        }else if (prefix.equalsIgnoreCase("533398") && Arrays.asList(cardEPPExceptList2).contains(info.contracId)){
            img1 = prefix + info.contracId;

        }else if (prefix.equalsIgnoreCase("480237") && Arrays.asList(cardEPMExceptList).contains(info.contracId)){
            img1 = prefix + info.contracId;

        }else if (prefix.equalsIgnoreCase("533398") && Arrays.asList(cardEPMExceptList).contains(info.contracId)){
            img1 = prefix + info.contracId;

        }else {
            img1 = prefix;
        }

        if(img1.equalsIgnoreCase("536892") || img1.equalsIgnoreCase("554786") || img1.equalsIgnoreCase("480237"))
        {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date dateCOpenDate = null;
            try {
                dateCOpenDate = sdf.parse(info.OpenDate);
                Date dateStart = sdf.parse(info.cardCheckDate);

                if(dateCOpenDate.getTime() > dateStart.getTime()){
                    img1 = prefix + "_new";
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }


        }

        String strImg = StringHelpers.concatThree("https://mbanking.bank.example/mbgwretail/img/card/", img1, ".png");
        Utils.showLog("IMAGE CARD : ", info.CardNoMask + " : " + strImg);

        // Glide loads the image asynchronously, and the target receives the decoded bitmap. The
        // masked number and holder name are then drawn onto it.
        Glide.with(context)
                .asBitmap()
                .load(strImg)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        String cardNo = info.CardNoMask;
                        String cardHolderName = info.CardHolderName;
                        final Bitmap cardImg = UiUtils.drawCardFromBitmap(context, resource, cardNo, cardHolderName);
                        final int oldHeight = cardImg.getHeight();
                        final int oldWidth = cardImg.getWidth();


                        // post defers the work until the view has been measured. The height is the
                        // measured width times the bitmap's height divided by its width; for
                        // example, a 1000x630 bitmap in a 500-wide view gives 315.
                        img.post(new Runnable() {
                            @Override
                            public void run() {
                                int height = img.getMeasuredWidth() * oldHeight / oldWidth;
                                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                                layoutParams.height = height;
                                img.setImageBitmap(cardImg);

                            }
                        });

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }


                });
    }
    public static String formatMoney(Context context, double amount) {
        // The whole amount is formatted with the "VND" unit and no division into millions.
        return BusinessUtils.formatBalance(amount, "VND");
    }
}
