/*
 * Shows the receipt for a finished transaction. onCreate fills text views from the launching
 * Intent's extras, and the integer KEY_TRANSTYPE decides which rows are filled, relabelled,
 * revealed or hidden. The action bar's back slot works as a share button: onBackClick draws the
 * scroll view's whole content into a bitmap with getBitmapFromView and saves it as share.jpg on
 * external storage, then shareScreenshot publishes it to the media store and opens an app chooser.
 * The Finish button and the device back key both return to Home and close this screen.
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
 * The transaction invoice summary activity
 * 
 */
public class Invoice extends BaseActivity {

	/**
	 * View handles bound once in onCreate from activity_invoice; they stay null until
	 * setContentView and the lookups have run.
	 */
	public TextView transactionTypeView;
	public TextView destinationAccountView;
	public TextView sourceAccountView;	
	public TextView amountView;
	public TextView transactionContentView;
	public TextView transactionNumberView;
	public TextView transactionDateView;
	public TextView amountTransferLabelView;
	public TextView amountTransferView;
	
	/**
	 * share taken screenshot
	 */
	private void shareScreenshot(File imagePath) {
		// A generic send intent; the JPEG type lets the chooser offer only apps that accept
		// images.
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

		shareIntent.setType("image/jpeg");
		Uri uri;
		try {
			// insertImage copies the file into the media store and returns a content URI string,
			// which becomes the EXTRA_STREAM below. If the file cannot be opened, the error is
			// logged and nothing is shared.
			uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), imagePath.getAbsolutePath(), "Screen", "share"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

		// createChooser shows the app picker under the invoiceShare title on every share, instead
		// of using a remembered default app.
		startActivity(Intent.createChooser(shareIntent,
				getString(R.string.invoiceShare)));
	}
	
	/**
	 * Take screensshot of current screen view
	 */
	private void takeScreenSrollView() {
		// Sizes the bitmap from the scroll view's first child, not the scroll view, so content
		// scrolled off screen is captured too. For example, a 1080x2400 child gives a 1080x2400
		// image on a shorter screen. The layout must give the scroll view at least one child.
		ScrollView sc = (ScrollView) findViewById(R.id.scrollView);
		Bitmap b = getBitmapFromView(sc, sc.getChildAt(0).getHeight(),
				sc.getChildAt(0).getWidth());

		// The file name is fixed, so each share overwrites the previous share.jpg.
		String imgPath = Environment.getExternalStorageDirectory()
				.toString() + "/share.jpg";

		File imagePath = new File(imgPath);
		try {
			FileOutputStream fos;

			fos = new FileOutputStream(imagePath);
			// 100 is the highest JPEG quality. The stream is flushed and closed before sharing so
			// the media store reads a complete file.
			b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			shareScreenshot(imagePath);

		} catch (FileNotFoundException e) {
			// Write errors are only logged, and no share chooser appears.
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
			// The drawing cache is turned on just long enough to get a snapshot of the whole
			// window. createBitmap copies it before the cache is turned off again.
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
		// The parameters come in height, width order, but createBitmap takes width first.
		// ARGB_8888 uses 4 bytes per pixel, so 1080x2400 costs 1080*2400*4 = 10,368,000 bytes,
		// about 10 MB.
		Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		Drawable bgDrawable = view.getBackground();
		// JPEG stores no alpha. Painting the view's background, or white when it has none, gives
		// an opaque base before the view draws over it.
		if (bgDrawable != null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return returnedBitmap;
	}
	
	/**
	 * the override method for handling event while the user try to press the
	 * 'Device Back' button
	 */
	@Override
	public void onBackPressed() {

		// CLEAR_TOP removes the screens above an existing Home, so the transaction flow cannot be
		// reached again with back. finish() also closes this invoice.
		Intent i = new Intent(this, Home.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set correspond images
		backIcon.setImageResource(R.drawable.menu_share_icon);
		nextIcon.setImageResource(R.drawable.icon_bar_confirm);

		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.activity_invoice);

		transactionTypeView = (TextView) findViewById(R.id.txtTranType);
		destinationAccountView = (TextView) findViewById(R.id.txtDesAccount);
		sourceAccountView = (TextView) findViewById(R.id.txtSourceAccount);		
		amountView = (TextView) findViewById(R.id.txtAmount);
		transactionContentView = (TextView) findViewById(R.id.txtTranContent);
		transactionNumberView = (TextView) findViewById(R.id.txtTranNumber);
		transactionDateView = (TextView) findViewById(R.id.txtTranDate);
		amountTransferLabelView = (TextView) findViewById(R.id.tvAmountTransfer);
		amountTransferView = (TextView) findViewById(R.id.txtAmountTransfer);		
		
		///GET TRANSFER INFORMATION OBJECT
		BaseBundle extras = getIntent().getExtras();
		
		// These reads assume the Intent carries extras. A missing string key gives null.
		String stoAccountNo = extras.getString("KEY_TO_ACCOUNT_NO");
		String stoAccountName = extras.getString("KEY_TO_ACCOUNT_NAME");
		
		//type of transfer
		int transferType = extras.getInt("KEY_TRANSTYPE");
		
		// Each case fills the type label, source account and destination row in its own way. Other
		// values leave the layout's default text in those rows, and the shared rows after the
		// switch are filled the same way.
		switch (transferType) {
		case 0: {
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType0));
			destinationAccountView.setText(stoAccountNo);
						
			String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
			sourceAccountView.setText(sAccountNo);
			break;
		}
		case 1: {
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType1));
			// Shows name before number. For example, name "A" and number "123" display "A - 123".
			destinationAccountView.setText(String.format("%s - %s", stoAccountName, stoAccountNo));
									
			String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
			sourceAccountView.setText(sAccountNo);
			break;
		}
		case 2: {
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType2));
			
			String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
			sourceAccountView.setText(sAccountNo);
			
			destinationAccountView.setText(stoAccountNo);
			
			TextView txtAccountName = (TextView) findViewById(R.id.txtOwnerName);
			txtAccountName.setText(stoAccountName);
			
			// Type 2 reveals the owner name and bank rows and fills them with the recipient name
			// and KEY_BANK_NAME.
			findViewById(R.id.holderOwnerName).setVisibility(View.VISIBLE);
			
			TextView txtOwnerBank = (TextView) findViewById(R.id.txtOwnerBank);
			txtOwnerBank.setText(extras.getString("KEY_BANK_NAME"));
			findViewById(R.id.holderOwnerBank).setVisibility(View.VISIBLE);
			
			break;
		}
		case 3:
		{
			// Mobile card
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType3));
			
			TextView txtHeaderDesAccount = (TextView) findViewById(R.id.headerDesAccount);
			// Mobile card: the destination header is relabelled, and KEY_TO_ACCOUNT_NO fills the
			// destination row.
			txtHeaderDesAccount.setText(getResources().getString(R.string.invoice_txtMobileName));
			
			destinationAccountView.setText(extras.getString("KEY_TO_ACCOUNT_NO"));
			sourceAccountView.setText(extras.getString("KEY_ACCOUNT_NO"));
			break;
		}
		case 4:
		{
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType4));
			
			String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
			sourceAccountView.setText(sAccountNo);
			
			destinationAccountView.setText(stoAccountNo);
			
			TextView txtAccountName = (TextView) findViewById(R.id.txtOwnerName);
			txtAccountName.setText(stoAccountName);
			
			findViewById(R.id.holderOwnerName).setVisibility(View.VISIBLE);
			
			TextView txtHeaderOwnerBank = (TextView) findViewById(R.id.txtHeaderOwnerBank);
			// Type 4 shows the same rows as type 2, but the bank row's header uses the branch
			// label.
			txtHeaderOwnerBank.setText(getString(R.string.invoice_txtOwnerBranch));
			
			TextView txtOwnerBank = (TextView) findViewById(R.id.txtOwnerBank);
			txtOwnerBank.setText(extras.getString("KEY_BANK_NAME"));
			findViewById(R.id.holderOwnerBank).setVisibility(View.VISIBLE);
			
			break;
		}
		
		case 5:
		{
			// Type 5 puts the account name, not the number, in the destination row. KEY_BANK_NAME
			// goes to the organization row instead of the bank row.
			destinationAccountView.setText(stoAccountName);
			
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType5));			
			
			String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
			sourceAccountView.setText(sAccountNo);
			
			LinearLayout ll = (LinearLayout)findViewById(R.id.holderOwnerOrganization);
			ll.setVisibility(View.VISIBLE);
			
			TextView txtOwnerOrganization = (TextView) findViewById(R.id.txtOwnerOrganization);
			txtOwnerOrganization.setText(extras.getString("KEY_BANK_NAME"));
			
			break;
		}

		case 6:
		{
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType6));
			
			String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
			sourceAccountView.setText(sAccountNo);
						
			// The order is number first, then name, the reverse of type 1. For example, "123 - A".
			destinationAccountView.setText(String.format("%s - %s", extras.getString("KEY_TO_ACCOUNT_NO"), extras.getString("KEY_TO_ACCOUNT_NAME")));
			
			TextView txtOwnerBank = (TextView) findViewById(R.id.txtOwnerBank);
			txtOwnerBank.setText(extras.getString("KEY_BANK_NAME"));
			findViewById(R.id.holderOwnerBank).setVisibility(View.VISIBLE);
						
			break;
		}
		case 7:
		{
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType7));
			
			String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
			sourceAccountView.setText(sAccountNo);
						
			destinationAccountView.setText(extras.getString("KEY_TO_ACCOUNT_NO"));
			
			break;			
		}
		case 8:
		{
			//Billing
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType8));
			
			TextView txtHeaderDesAccount = (TextView) findViewById(R.id.headerDesAccount);
			// For billing, the destination header is relabelled to show KEY_SERVICE_NAME. The
			// owner name row is reused under a new header to hold KEY_TO_ACCOUNT_NO.
			txtHeaderDesAccount.setText(getResources().getString(R.string.billing_txtNhaCungCap));
			
			String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
			sourceAccountView.setText(sAccountNo);
							
			//Ten hoa don
			destinationAccountView.setText(extras.getString("KEY_SERVICE_NAME"));		
			
			//ma hoa don
			findViewById(R.id.holderOwnerName).setVisibility(View.VISIBLE);
			TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderOwnerName);
			txtHeaderName.setText(getString(R.string.billing_txtMaHoaDon));
			TextView txtName = (TextView) findViewById(R.id.txtOwnerName);			
			txtName.setText(extras.getString("KEY_TO_ACCOUNT_NO"));	
			
			break;
		}
		case 9:
		{
			//Nap tien tu tai khoan vao the
			transactionTypeView.setText(getResources().getString(R.string.invoice_txtTranType9));
			
			String sAccountNo = extras.getString("KEY_ACCOUNT_NO");			
			sourceAccountView.setText(sAccountNo);
			
			TextView txtHeaderDesAccount = (TextView) findViewById(R.id.headerDesAccount);
			// Type 9 relabels the destination header and shows the account name there.
			txtHeaderDesAccount.setText(getString(R.string.invoice_txtTaiKhoanThe));
						
			destinationAccountView.setText(stoAccountName);
			
			break;			
		}
		
		default:
			break;
		}
		
		// Applies to every type. A missing amount reads as 0.0 and is formatted as VND like any
		// other value.
		double dAmount = extras.getDouble("KEY_TRAN_AMOUNT");
		amountView.setText(BusinessUtils.formatBalance(dAmount, "VND"));
		
		// billing shows the total amount as well
		if (transferType == 8)
		{
			// Only billing reveals the total row, filled from KEY_TRAN_AMOUNT_TOTAL. For other
			// types it stays as the layout defines it.
			amountTransferView.setVisibility(TextView.VISIBLE);
			amountTransferLabelView.setVisibility(TextView.VISIBLE);
			
			double dAmountTotal = extras.getDouble("KEY_TRAN_AMOUNT_TOTAL");
			amountTransferView.setText(BusinessUtils.formatBalance(dAmountTotal, "VND"));
		}	
		
		String sDescription = extras.getString("KEY_TRAN_CONTENT");
		transactionContentView.setText(sDescription);
		
		// Types 4 and 9 hide both the description header and its value. The description text is
		// still set above, but it is not shown.
		if (transferType == 4 || transferType == 9)
		{
			TextView txtHeaderDesc = (TextView) findViewById(R.id.headerDesc);
			txtHeaderDesc.setVisibility(View.GONE);
			transactionContentView.setVisibility(View.GONE);
		}
		
		String sID = extras.getString("KEY_TRAN_ID");
		// The ID and date appear exactly as passed, with no formatting.
		transactionNumberView.setText(sID);
		
		String sDate = extras.getString("KEY_TRAN_DATE");
		transactionDateView.setText(sDate);
	}

	@Override
	public ActionBarMode getMode() {
		// Asks the base activity for both a left and a right action bar button.
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void onNextClick() {
		Intent i = new Intent(this, Home.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	/**
	 * Intentionally empty; the mode always comes from getMode.
	 */
	@Override
	public void setMode(ActionBarMode mode) {
	}

	@Override
	public String getTextForBackButton() {
		// The back slot is labelled as Share, which matches what onBackClick does.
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
		// The left button shares a screenshot of the invoice instead of going back.
		takeScreenSrollView();
	}
}
