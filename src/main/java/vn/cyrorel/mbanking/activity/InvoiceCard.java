/*
 * Shows a result screen for card operations from the launching Intent's extras. KEY_TRANSTYPE
 * decides how a small set of generic rows is used: type 0 fills them with card limit amounts under
 * relabelled headers, type 1 with account and amount, and types 2 and 3 hide almost everything
 * except a success message. If the Intent has no extras, only the layout's default texts show. The
 * back slot shares a full-content screenshot through the media store, and Finish returns to Home.
 */
package vn.cyrorel.mbanking.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * The card transaction invoice summary activity
 * 
 */
public class InvoiceCard extends BaseActivity {

	/**
	 * Value views whose meaning changes with the type. In type 0, the source, amount and content
	 * views hold the three limits from the KEY_HANMUC_* extras.
	 */
	public TextView transactionTypeView;
	public TextView sourceAccountView;
	public TextView amountView;
	public TextView contentView;
	
	public TextView transactionNumberView;
	public TextView transactionDateView;
	
	//title view
	public TextView sourceAccountHeaderView;
	/**
	 * Header and title views, kept so each type can relabel or hide a row's title together with
	 * its value.
	 */
	public TextView amountHeaderView;
	public TextView contentHeaderView;
	public TextView transactionTypeTitleView;
	public TextView transactionNumberTitleView;
	public TextView transactionDateTitleView;
	
	
	/**
	 * share taken screenshot
	 */
	private void shareScreenshot(File imagePath) {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

		shareIntent.setType("image/jpeg");
		Uri uri;
		try {
			// The file is published through the media store, and the returned content URI becomes
			// the shared stream. If the file cannot be opened, nothing is shared.
			uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), imagePath.getAbsolutePath(), "Screen", "share"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

		startActivity(Intent.createChooser(shareIntent,
				getString(R.string.invoiceShare)));
	}
	
	/**
	 * Take screensshot of current screen view
	 */
	private void takeScreenSrollView() {
		// Measures the scroll view's first child, so the image covers all scrollable content and
		// not just the visible part.
		ScrollView sc = (ScrollView) findViewById(R.id.scrollView);
		Bitmap b = getBitmapFromView(sc, sc.getChildAt(0).getHeight(),
				sc.getChildAt(0).getWidth());

		// A fixed path on external storage; each share replaces the last image.
		String imgPath = Environment.getExternalStorageDirectory()
				.toString() + "/share.jpg";

		File imagePath = new File(imgPath);
		try {
			FileOutputStream fos;

			fos = new FileOutputStream(imagePath);
			// Written at maximum JPEG quality and closed before sharing, so the media store copies
			// a complete file.
			b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			shareScreenshot(imagePath);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Take screenshot current screen
	 */
	private void takeScreenshot() {
		try {
			// image naming and path to include sd card appending name you choose
			// for file
			String mPath = Environment
					.getExternalStorageDirectory().toString() + "/share.jpg";

			// create bitmap screen capture
			View v1 = getWindow().getDecorView().getRootView();
			// The drawing cache is enabled only around the copy; createBitmap takes the snapshot
			// before the cache is turned off.
			v1.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);

			File imageFile = new File(mPath);

			FileOutputStream outputStream = new FileOutputStream(imageFile);
			int quality = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
			outputStream.flush();
			outputStream.close();

			shareScreenshot(imageFile);

		} catch (Throwable e) {
			// Several error may come out with file handling or OOM
			e.printStackTrace();
		}
	}

	/**
	 * get bitmap from view
	 */
	public Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
		// Width is passed first even though the method takes height first. Each ARGB_8888 pixel
		// costs 4 bytes.
		Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		Drawable bgDrawable = view.getBackground();
		// A background, or plain white, gives the JPEG an opaque base, since the format keeps no
		// transparency.
		if (bgDrawable != null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return returnedBitmap;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set correspond images
		backIcon.setImageResource(R.drawable.menu_share_icon);
		nextIcon.setImageResource(R.drawable.icon_bar_confirm);

		// The lookups below depend on this layout being set first.
		setContentView(R.layout.activity_invoice_card);

		transactionTypeView = (TextView) findViewById(R.id.txtTranType);
		sourceAccountView = (TextView) findViewById(R.id.txtTaiKhoanTrichTien);		
		amountView = (TextView) findViewById(R.id.txtSoTien);
		contentView = (TextView) findViewById(R.id.txtNoiDung);
		sourceAccountHeaderView = (TextView) findViewById(R.id.txtHeaderTaiKhoanTrichTien);
		amountHeaderView = (TextView) findViewById(R.id.txtHeaderSoTien);
		contentHeaderView = (TextView) findViewById(R.id.txtHeaderNoiDung);

		transactionNumberView = (TextView) findViewById(R.id.txtTranNumber);
		transactionDateView = (TextView) findViewById(R.id.txtTranDate);
		transactionTypeTitleView = (TextView) findViewById(R.id.txtTranTypeTitle);
		transactionNumberTitleView = (TextView) findViewById(R.id.txtTranNumberTitle);
		transactionDateTitleView = (TextView) findViewById(R.id.txtTranDateTitle);
		
		///GET TRANSFER INFORMATION OBJECT
		BaseBundle extras = getIntent().getExtras();
			
		
		//switch bundle type
		if (extras != null)
		{
			//type of transfer
			int transferType = extras.getInt("KEY_TRANSTYPE");
			
			switch (transferType) {
			case 0: {
				// card limits
				LinearLayout ll = (LinearLayout)findViewById(R.id.holderOwnerOrganization);
				ll.setVisibility(View.VISIBLE);
				
				LinearLayout ll1 = (LinearLayout)findViewById(R.id.holderOverseas);
				ll1.setVisibility(View.VISIBLE);
				
				TextView txtOverseas = (TextView) findViewById(R.id.txtOverseas);
				
				TextView txtHeaderOwnerOrganization = (TextView) ll.findViewById(R.id.txtHeaderOwnerOrganization);
				TextView txtOwnerOrganization = (TextView) ll.findViewById(R.id.txtOwnerOrganization);
				
				// The "" default means the equals check never sees null. A value of "0" or a
				// missing or empty value shows overseas spending off; anything else, such as "1",
				// shows it on.
				if (extras.getString("KEY_OVERSEAS", "").equals("0") || extras.getString("KEY_OVERSEAS", "").isEmpty()) {
					txtOverseas.setText(getString(R.string.card_chitieuquocte_off));
				} else {
					txtOverseas.setText(getString(R.string.card_chitieuquocte_on));
				}
				
				txtHeaderOwnerOrganization.setText(getResources().getString(R.string.card_service_txtHMChiTieuOnline));
				// Each KEY_HANMUC_* extra must be a numeric string: "5000000" parses to 5000000.0
				// and is shown as a VND balance. A missing or non-numeric value makes parseDouble
				// throw inside onCreate.
				txtOwnerOrganization.setText(BusinessUtils.formatBalance(Double.parseDouble(extras.getString("KEY_HANMUC_CHITIEUONLINE")), "VND"));
				
				transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType28));
				sourceAccountHeaderView.setText(getResources().getString(R.string.card_service_txtHMRutTienNgay));
				
				amountHeaderView.setText(getResources().getString(R.string.card_service_txtHMChiTieuNgay));
				contentHeaderView.setText(getResources().getString(R.string.card_service_han_muc_chi_tieu_thang));
				
				sourceAccountView.setText(BusinessUtils.formatBalance(Double.parseDouble(extras.getString("KEY_HANMUC_RUTTIENNGAY")), "VND"));
				amountView.setText(BusinessUtils.formatBalance(Double.parseDouble(extras.getString("KEY_HANMUC_CHITIEUNGAY")), "VND"));
				contentView.setText(BusinessUtils.formatBalance(Double.parseDouble(extras.getString("KEY_HANMUC_CHITIEUTHANG")), "VND"));
				
				break;
			}
			case 1: {
				transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType29));
				
				String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
				sourceAccountView.setText(sAccountNo);
				
				double dAmount = extras.getDouble("KEY_TRAN_AMOUNT");
				amountView.setText(BusinessUtils.formatBalance(dAmount, "VND"));
							
				// Type 1 hides the content header and value; the description is set but not shown.
				contentHeaderView.setVisibility(View.GONE);
							
				String sDescription = extras.getString("KEY_TRAN_CONTENT");
				contentView.setText(sDescription);
				
				contentView.setVisibility(View.GONE);
				
				break;
			}
				
			case 2:
				//active card successfully
				transactionTypeView.setText(R.string.card_service_txtDialogKichHoatTheXong);
				
				// Every row except the message in transactionTypeView is hidden, including its own
				// title, the ID and the date.
				transactionTypeTitleView.setVisibility(View.GONE);
				sourceAccountHeaderView.setVisibility(View.GONE);
				sourceAccountView.setVisibility(View.GONE);				
				amountHeaderView.setVisibility(View.GONE);
				contentHeaderView.setVisibility(View.GONE);
				contentView.setVisibility(View.GONE);
				
				transactionNumberTitleView.setVisibility(View.GONE);
				transactionDateView.setVisibility(View.GONE);
				transactionNumberView.setVisibility(View.GONE);
				transactionDateTitleView.setVisibility(View.GONE);
				
				amountView.setVisibility(View.GONE);
				
				break;
				
			case 3:
				//update success pin
				transactionTypeView.setText(R.string.create_pin_success);
				
				transactionTypeTitleView.setVisibility(View.GONE);
				sourceAccountHeaderView.setVisibility(View.GONE);
				sourceAccountView.setVisibility(View.GONE);				
				amountHeaderView.setVisibility(View.GONE);
				contentHeaderView.setVisibility(View.GONE);
				contentView.setVisibility(View.GONE);
				
				transactionNumberTitleView.setVisibility(View.GONE);
				transactionDateView.setVisibility(View.GONE);
				transactionNumberView.setVisibility(View.GONE);
				transactionDateTitleView.setVisibility(View.GONE);
				
				amountView.setVisibility(View.GONE);
				
				break;
				
			default:
				break;
				
			}
			
			// Runs for every type with extras, including 2 and 3 where these rows are hidden. A
			// missing key gives null.
			String sID = extras.getString("KEY_TRAN_ID");
			transactionNumberView.setText(sID);
			
			String sDate = extras.getString("KEY_TRAN_DATE");
			transactionDateView.setText(sDate);
		}		
	}	
	
	@Override
	public ActionBarMode getMode() {
		// Requests both action bar buttons from the base activity.
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void onNextClick() {
		// Finish returns to an existing Home with the screens above it cleared, and closes this
		// result screen.
		Intent i = new Intent(this, Home.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	@Override
	public void setMode(ActionBarMode mode) {
	}

	@Override
	public String getTextForBackButton() {
		// The back slot is labelled Share, to match onBackClick.
		return getResources().getString(R.string.invoice_txtTranShare);
	}

	@Override
	public String getTextForNextButton() {
		return getResources().getString(R.string.invoice_txtTranFinish);
	}

	@Override
	public String getTitleForActionBar() {
		return getResources().getString(R.string.invoice_txtTranInvoice);
	}
	
	@Override
	public void onBackClick() {
		// The left button shares a screenshot instead of navigating back.
		takeScreenSrollView();
	}
}
