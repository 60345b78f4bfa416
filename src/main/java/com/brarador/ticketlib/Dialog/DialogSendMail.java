/*
 * Full-width dialog where the user picks entries from a DetailEntity list shown by
 * VNASendMailAdapter and types an email address. Continue runs validate, which shows the first
 * failing message through the host VMB20BaseActivity's showDialog. Only when every check passes
 * does it call the IClick set by onSendMailClick with (0, null). The caller then reads getEmail
 * and getPaxIDList, and the dialog does not close itself on success. Views are found in initView,
 * so validate and the getters work only after onCreate.
 */
package com.brarador.ticketlib.Dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VNASendMailAdapter;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.EmailValidator;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.widget.CustomButton;
import com.brarador.ticketlib.widget.CustomEditText;

import java.util.ArrayList;

public class DialogSendMail extends ListDialogBase {
    private VMB20BaseActivity context;
    private RecyclerView rv;
    public ArrayList<DetailEntity> listOptions;
    private VNASendMailAdapter adapter;
    private LinearLayout llClose;
    private CustomButton btnContinue;
    private CustomEditText edtEmail;
    private IClick clickItem;

    /**
     * A VMB20BaseActivity is required instead of a plain Context because validate shows its
     * messages through that activity's showDialog.
     */
    public DialogSendMail(@NonNull VMB20BaseActivity context, ArrayList<DetailEntity> list) {
        super(context);
        this.context = context;
        this.listOptions = list;
    }

    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        llClose = (LinearLayout) findViewById(R.id.llClose);
        btnContinue = (CustomButton) findViewById(R.id.btnContinue);
        edtEmail = (CustomEditText) findViewById(R.id.edtEmail);
        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The first entry is preselected, so hasChoose passes until the user clears it. The same
        // list object is then handed to the adapter.
        if (listOptions != null && listOptions.size() > 0) {
            listOptions.get(0).isCheck = true;
        }
        adapter = new VNASendMailAdapter(context, listOptions);
        rv.setAdapter(adapter);
    }

    /**
     * Close dismisses without a callback, and Continue reports only after a successful validate.
     */
    private void setClick() {
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSendMail.this.dismiss();
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean validate = validate();
                if (validate) {
                    if (clickItem != null) {
                        clickItem.Click(0, null);
                    }
                }
            }
        });
    }

    /**
     * Returns true on the first checked entry and false for an empty list; a null list throws
     * NullPointerException here.
     */
    public boolean hasChoose() {
        for (DetailEntity item : listOptions) {
            if (item.isCheck) {
                return true;
            }
        }
        return false;
    }

    /**
     * initView must run before setClick, because setClick attaches listeners to the views that
     * initView finds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewDialog = LayoutInflater.from(context)
                .inflate(R.layout.vna_dialog_send_mail, null, false);
        setContentView(viewDialog,
                new FrameLayout.LayoutParams((int) getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));
        initView();
        setClick();
    }

    public boolean validate() {
        if (!hasChoose()) {
            context.showDialog(context.getString(R.string.Note_chon_it_nhat_1_hanh_khach_de_sent_mail));
            return false;
        }
        if (Utils_String.isNullOrEmpty(edtEmail.getText().toString())) {
            context.showDialog(context.getString(R.string.Vui_long_nhap_email));
            return false;
        }
        if (edtEmail.getText().toString().length() < 10) {
            context.showDialog(context.getString(R.string.vmb20_lbl_email_incorrect));
            return false;
        }
        EmailValidator emailValidator = new EmailValidator();
        if (!emailValidator.validate(edtEmail.getText().toString())) {
            context.showDialog(context.getString(R.string.vmb20_pls_email_invalid));
            return false;
        }
        return true;
    }

    public String getEmail() {
        return edtEmail.getText().toString();
    }

    /**
     * Delegates to the adapter; which ids appear is decided by VNASendMailAdapter.getListPax.
     */
    public ArrayList<Long> getPaxIDList() {
        return adapter.getListPax();
    }

    /**
     * Registers the success callback. Without it, Continue still shows validation errors but does
     * nothing when the input is valid.
     */
    public void onSendMailClick(IClick clickItem) {
        this.clickItem = clickItem;
    }
}
