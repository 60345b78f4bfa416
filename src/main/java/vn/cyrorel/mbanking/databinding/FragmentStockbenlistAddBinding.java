/*
 * Binds the fragment_stockbenlist_add layout to one object holding its root RelativeLayout and
 * fourteen child views. The inflate methods build the view tree and pass its root to bind. bind
 * looks up each child by id in field order and either returns a binding with every field set or
 * throws naming the first id it failed to find. After construction the instance only hands out
 * these final references.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentStockbenlistAddBinding implements ViewBinding
{
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView billingLblOwner;

	@NonNull
	public final ToggleButton chkState;

	@NonNull
	public final TextView headerBen;

	@NonNull
	public final TextView headerMaHoaDon;

	@NonNull
	public final ImageView imgDateSelect;

	@NonNull
	public final LinearLayout lnAccountName;

	@NonNull
	public final LinearLayout lnBillCode;

	@NonNull
	public final LinearLayout lnPickSubAccount;

	@NonNull
	public final LinearLayout lnSubAccount;

	@NonNull
	public final LinearLayout myTableY;

	@NonNull
	public final TextView tvSubAccount;

	@NonNull
	public final EditText txtAccountNo;

	/**
	 * Here txtAcctName is a TextView, while the binding for fragment_newinter_benlist_add holds
	 * the same id as an EditText. Each binding's field type must match its own layout.
	 */
	@NonNull
	public final TextView txtAcctName;

	@NonNull
	public final TextView txtPreAccountNo;

	/**
	 * Private constructor that only bind calls, after every argument has been checked for null.
	 */
	private FragmentStockbenlistAddBinding(@NonNull final RelativeLayout rootView, @NonNull final TextView billingLblOwner, @NonNull final ToggleButton chkState, @NonNull final TextView headerBen, @NonNull final TextView headerMaHoaDon, @NonNull final ImageView imgDateSelect, @NonNull final LinearLayout lnAccountName, @NonNull final LinearLayout lnBillCode, @NonNull final LinearLayout lnPickSubAccount, @NonNull final LinearLayout lnSubAccount, @NonNull final LinearLayout myTableY, @NonNull final TextView tvSubAccount, @NonNull final EditText txtAccountNo, @NonNull final TextView txtAcctName, @NonNull final TextView txtPreAccountNo)
	{
		this.rootView = rootView;
		this.billingLblOwner = billingLblOwner;
		this.chkState = chkState;
		this.headerBen = headerBen;
		this.headerMaHoaDon = headerMaHoaDon;
		this.imgDateSelect = imgDateSelect;
		this.lnAccountName = lnAccountName;
		this.lnBillCode = lnBillCode;
		this.lnPickSubAccount = lnPickSubAccount;
		this.lnSubAccount = lnSubAccount;
		this.myTableY = myTableY;
		this.tvSubAccount = tvSubAccount;
		this.txtAccountNo = txtAccountNo;
		this.txtAcctName = txtAcctName;
		this.txtPreAccountNo = txtPreAccountNo;
	}

	@NonNull
	public static FragmentStockbenlistAddBinding bind(@NonNull final View rootView)
	{
		// Tracks the id being resolved, so that after a break out of the block the error below
		// reports the view that was missing.
		int id;
		// Every failed lookup breaks out of this labeled block, which skips construction and
		// reaches the throw.
		missingId:
		{
			final TextView billingLblOwner;
			id = R.id.billing_lblOwner;
			// Returns null if no view under rootView has this id. A view with the id that is not a
			// TextView raises ClassCastException at this assignment instead.
			billingLblOwner = ViewBindings.findChildViewById(rootView, id);
			if(billingLblOwner == null)
			{
				break missingId;
			}

			final ToggleButton chkState;
			id = R.id.chkState;
			chkState = ViewBindings.findChildViewById(rootView, id);
			if(chkState == null)
			{
				break missingId;
			}

			final TextView headerBen;
			id = R.id.headerBen;
			headerBen = ViewBindings.findChildViewById(rootView, id);
			if(headerBen == null)
			{
				break missingId;
			}

			final TextView headerMaHoaDon;
			id = R.id.headerMaHoaDon;
			headerMaHoaDon = ViewBindings.findChildViewById(rootView, id);
			if(headerMaHoaDon == null)
			{
				break missingId;
			}

			final ImageView imgDateSelect;
			// Ids written with underscores, such as img_date_select, back camel-case fields such
			// as imgDateSelect. Search the layout by the id form.
			id = R.id.img_date_select;
			imgDateSelect = ViewBindings.findChildViewById(rootView, id);
			if(imgDateSelect == null)
			{
				break missingId;
			}

			final LinearLayout lnAccountName;
			id = R.id.ln_account_name;
			lnAccountName = ViewBindings.findChildViewById(rootView, id);
			if(lnAccountName == null)
			{
				break missingId;
			}

			final LinearLayout lnBillCode;
			id = R.id.lnBillCode;
			lnBillCode = ViewBindings.findChildViewById(rootView, id);
			if(lnBillCode == null)
			{
				break missingId;
			}

			final LinearLayout lnPickSubAccount;
			id = R.id.ln_pick_sub_account;
			lnPickSubAccount = ViewBindings.findChildViewById(rootView, id);
			if(lnPickSubAccount == null)
			{
				break missingId;
			}

			final LinearLayout lnSubAccount;
			id = R.id.ln_sub_account;
			lnSubAccount = ViewBindings.findChildViewById(rootView, id);
			if(lnSubAccount == null)
			{
				break missingId;
			}

			final LinearLayout myTableY;
			id = R.id.myTableY;
			// For example, if myTableY is absent, the nine earlier lookups succeed, the break
			// leaves id at R.id.myTableY, and the exception names that resource.
			myTableY = ViewBindings.findChildViewById(rootView, id);
			if(myTableY == null)
			{
				break missingId;
			}

			final TextView tvSubAccount;
			id = R.id.tv_sub_account;
			tvSubAccount = ViewBindings.findChildViewById(rootView, id);
			if(tvSubAccount == null)
			{
				break missingId;
			}

			final EditText txtAccountNo;
			id = R.id.txtAccountNo;
			txtAccountNo = ViewBindings.findChildViewById(rootView, id);
			if(txtAccountNo == null)
			{
				break missingId;
			}

			final TextView txtAcctName;
			id = R.id.txtAcctName;
			txtAcctName = ViewBindings.findChildViewById(rootView, id);
			if(txtAcctName == null)
			{
				break missingId;
			}

			final TextView txtPreAccountNo;
			id = R.id.txtPreAccountNo;
			txtPreAccountNo = ViewBindings.findChildViewById(rootView, id);
			if(txtPreAccountNo == null)
			{
				break missingId;
			}

			// Reached only when all fourteen lookups found a view. The cast requires the layout's
			// root to be a RelativeLayout.
			return new FragmentStockbenlistAddBinding((RelativeLayout)rootView, billingLblOwner, chkState, headerBen, headerMaHoaDon, imgDateSelect, lnAccountName, lnBillCode, lnPickSubAccount, lnSubAccount, myTableY, tvSubAccount, txtAccountNo, txtAcctName, txtPreAccountNo);
		}
		// Converts the numeric id that failed into its full resource name so the message is
		// readable.
		@NonNull
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static FragmentStockbenlistAddBinding inflate(@NonNull final LayoutInflater inflater)
	{
		// Inflates without a parent, so the root has no container layout parameters and is not
		// attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentStockbenlistAddBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToRoot)
	{
		// attachToRoot is false here so the returned view is the layout root, not parent. parent
		// still shapes the root's layout parameters.
		final View root = inflater.inflate(R.layout.fragment_stockbenlist_add, parent, false);
		if(attachToRoot)
		{
			// Attaching happens by hand, so a non-null parent is required when attachToRoot is
			// true.
			parent.addView(root);
		}

		return bind(root);
	}

	/**
	 * Returns the root that bind was given, typed as RelativeLayout.
	 */
	@NonNull
	@Override
	public RelativeLayout getRoot()
	{
		return rootView;
	}
}
