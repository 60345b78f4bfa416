/*
 * Runs a screen where the user enters a booking code or PNR and either looks the booking up or
 * starts payment through a chosen supplier. onCreate builds the views in initView and then calls
 * requestData, whose FlightThamSo reply onSuccess stores in thamSoEntity; showAirlines reads that
 * to fill the supplier picker. Picking a supplier sets supplierEntity and phone and shows an HTML
 * note. The next button either sends a FlightBookDetails request, whose reply opens ticket
 * details, or packs the code and supplier into JSON and starts a payment activity.
 */
package com.brarador.ticketlib.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Component.VMB20ThongTinInput;
import com.brarador.ticketlib.Dialog.ListDialogNormal;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.KeyValueEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Respon.TicketDetailsRespon;
import com.brarador.ticketlib.Entity.SupplierEntity;
import com.brarador.ticketlib.Entity.ThamSoEntity;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.Network.VMB20SyntaxBusiness;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

public class VMB20PaylaterActivity extends VMB20BaseActivity {
	private VMB20ThongTinInput pnr;
	private Button btnNext;
	private LinearLayout llProvider, llNote;
	private TextView tvProvider, tvNote;

	/**
	 * Stays null until the FlightThamSo reply is parsed in onSuccess, so showAirlines shows
	 * nothing before that reply arrives.
	 */
	private ThamSoEntity thamSoEntity;
	/**
	 * Created on the first showAirlines call that finds suppliers, then reused on later calls
	 * instead of being rebuilt.
	 */
	private ListDialogNormal dialogNormal;
	private ArrayList<KeyValueEntity> listAirlines;
	private ArrayList<SupplierEntity> supplierEntities;
	/**
	 * Set only by a selection in the supplier dialog; the payment branch of the next button needs
	 * it to have a non-empty provider code.
	 */
	private SupplierEntity supplierEntity;
	/**
	 * Copied from the selected supplier and placed inside the note text.
	 */
	String phone;

	private void initView() {
		initTitleBar(1);
		titleBar.setTitle1(getString(R.string.vmb20_label_thanh_toan_ve_may_bay));

		btnNext = (Button) findViewById(R.id.btnNext);
		llNote = (LinearLayout) findViewById(R.id.llNote);
		tvProvider = (TextView) findViewById(R.id.tvProvider);
		llProvider = (LinearLayout) findViewById(R.id.llProvider);
		llProvider.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showAirlines();
			}
		});
		// Hidden at start; the text watcher shows it once the input qualifies.
		llProvider.setVisibility(View.GONE);
		// The empty override means tapping the field's content does nothing beyond normal editing.
		pnr = new VMB20ThongTinInput(this, getWindow().getDecorView(), R.id.pnr) {
			@Override
			public void onClickContent() {

			}
		};
		pnr.setHintEdt(getString(R.string.vmb20_bookcode_or_pnr));
		pnr.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
		pnr.getEdtContent().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// The provider row shows only for input of at least 3 characters that lacks the
				// string returned by _access$000: "AB" hides it and "ABC" shows it. Hiding also
				// hides the note, but showing the row does not bring the note back until a
				// supplier is picked again.
				if (Utils_String.isNullOrEmpty(charSequence.toString())
						|| charSequence.toString().length() < 3
						|| charSequence.toString().contains(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
					llProvider.setVisibility(View.GONE);
					llNote.setVisibility(View.GONE);
				} else {
					llProvider.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		tvNote = (TextView) findViewById(R.id.tvNote);
		llNote.setVisibility(View.GONE);

		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The three cases are checked in order: empty input, then input containing the
				// _access$000 string, then everything else.
				if (Utils_String.isNullOrEmpty(pnr.getContent())) {
					showDialog(getString(R.string.vmb20_quy_khach_vui_long_nhap_ma_thanh_toan));
				} else if (!Utils_String.isNullOrEmpty(pnr.getContent()) && pnr.getContent().contains(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
					Re_BaseFlightEntity re_baseFlightEntity = new Re_BaseFlightEntity();
					re_baseFlightEntity.data = VMB20SyntaxBusiness.getBookDetails(VMB20PaylaterActivity.this, pnr.getContent().trim());
					loadRequest(re_baseFlightEntity, VMB20MessageRequest.FlightBookDetails);
				} else {
					// Any other code requires that a supplier with a provider code was picked;
					// otherwise a message dialog is shown.
					if (supplierEntity != null && !Utils_String.isNullOrEmpty(supplierEntity.getProviderCode())) {
						try {
							BookInformationEntity entity = new BookInformationEntity();
							// typeService is fixed at 5, and the supplier's status is stored as
							// its string form.
							entity.typeService = 5;
							entity.bookCode = pnr.getContent();
							if (supplierEntity != null) {
								entity.serviceCode = supplierEntity.getServiceCode();
								entity.providerCode = supplierEntity.getProviderCode();
								entity.status = String.valueOf(supplierEntity.getStatus());
								entity.supplierId = supplierEntity.getSupplierId();
								entity.supplierName = supplierEntity.getSupplierName();
							}
							// The intent's action comes from _access$000, and setPackage limits
							// delivery to this app's own package. The entity travels as one JSON
							// extra, and the result comes back under the payment request code.
							Intent intent = new Intent(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
							intent.setPackage(getApplicationContext().getPackageName());
							intent.putExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), new Gson().toJson(entity));
							LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + intent.getStringExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")));
							startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
						} catch (Exception e) {
							LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e.toString());
						}
					} else {
						showDialog(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
					}
				}
			}
		});
		llNote.setVisibility(View.GONE);
	}


	private void showAirlines() {
		// The list is rebuilt from thamSoEntity on each call, skipping null suppliers; each
		// entry's key is the supplier name and its value is the SupplierEntity itself.
		listAirlines = new ArrayList<>();
		if (thamSoEntity != null && thamSoEntity.data != null) {
			if (thamSoEntity.data.supplier != null && thamSoEntity.data.supplier.size() > 0) {
				supplierEntities = thamSoEntity.data.supplier;
				for (SupplierEntity supplier : supplierEntities) {
					if (supplier != null) {
						listAirlines.add(new KeyValueEntity(supplier.getSupplierName(), supplier));
					}
				}
				// Nothing opens if the parameters have not loaded or hold no suppliers.
				if (listAirlines != null && listAirlines.size() > 0) {
					if (dialogNormal == null) {
						dialogNormal = new ListDialogNormal(
								VMB20PaylaterActivity.this, listAirlines, false, 1, getString(R.string.vmb20_select_provider), new IClick() {
							@Override
							public void Click(int flag, Object obj) {
								KeyValueEntity entity = (KeyValueEntity) obj;
								if (entity == null)
									return;
								tvProvider.setText(entity.getKey());
								// This cast relies on every value having been added as a
								// SupplierEntity in the loop above.
								supplierEntity = (SupplierEntity) entity.getValue();
								{
									phone = supplierEntity.getPhone();

									// Posts the note update to the main thread, where the TextView
									// must be changed.
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// Each theme color is masked with 0xFFFFFF to drop its
											// alpha, so 0xFF212121 becomes 0x212121 before being
											// formatted in. The phone number sits in a segment
											// using the app's default color, between black
											// segments.
											String textIntro = VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")
													+ String.format(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), Utils.getColorByTheme(VMB20PaylaterActivity.this, R.attr.vmb20_black) & 0xFFFFFF) + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("");
											StringBuffer stringBuffer = new StringBuffer(textIntro)
													.append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
													.append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + String.format(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
															Utils.getColorByTheme(VMB20PaylaterActivity.this, R.attr.vmb20_color_default_app) & 0xFFFFFF) + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + phone + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
													.append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
													.append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + String.format(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), Utils.getColorByTheme(VMB20PaylaterActivity.this, R.attr.vmb20_black) & 0xFFFFFF) + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
											// Html.fromHtml turns the markup into styled text
											// before the note is made visible.
											tvNote.setText(Html.fromHtml(stringBuffer.toString()));
											llNote.setVisibility(View.VISIBLE);
										}
									});
								}
							}
						});
						dialogNormal.show();
					} else dialogNormal.show();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vmb20_paylater_activity);
		initView();
		supplierEntities = new ArrayList<>();
		listAirlines = new ArrayList<>();
		// Runs after initView, so the listeners already exist when the parameter reply arrives.
		requestData();
	}

	@Override
	public void onSuccess(int function, String responseJson) {
		super.onSuccess(function, responseJson);
		Gson gson = new Gson();
		// 1: airline parameters, 270: ticket details
		switch (function) {
			// An empty reply leaves the stored parameters unchanged.
			case VMB20MessageRequest.FlightThamSo:
				if (!Utils_String.isNullOrEmpty(responseJson))
					thamSoEntity = gson.fromJson(responseJson, ThamSoEntity.class);
				break;

			case VMB20MessageRequest.FlightBookDetails:
				// The reply is parsed, the input is cleared, and the object is turned back into
				// JSON for the ticket-details screen.
				TicketDetailsRespon ticketDetailsRespon = (TicketDetailsRespon) ViewHelpers.fromJson2(responseJson, TicketDetailsRespon.class);
				pnr.setEdtContent("");
				ActivityHelper.openTicketDetails(this, new Gson().toJson(ticketDetailsRespon), Enums.ACTIVITY_REQUESTCODE.ticketDetails);
				break;
		}
	}

	public void requestData() {
		Re_BaseFlightEntity request = new Re_BaseFlightEntity();
		// Asks for the airline parameters with an empty second argument; the reply is handled
		// under FlightThamSo in onSuccess.
		request.data = VMB20SyntaxBusiness.getThamSoMayBay(this, "");
		this.loadRequest(request, VMB20MessageRequest.FlightThamSo);
	}
}
