/*
 * Binds the fragment_newinter_benlist_add layout to one object holding its root RelativeLayout and
 * eighteen child views. The inflate methods build the view tree and pass its root to bind. Callers
 * that already have a tree can call bind directly. bind looks up each child by id in a fixed
 * order. It either returns a binding with every field set or throws naming the first id it could
 * not find, so no field of a returned instance is null. The instance holds nothing beyond these
 * final view references.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentNewinterBenlistAddBinding implements ViewBinding
{
	/**
	 * Holds the view that bind received and is read only through getRoot. The child fields are
	 * public final so callers read them directly.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ToggleButton chkState;

	@NonNull
	public final ToggleButton chkState2;

	@NonNull
	public final LinearLayout content1;

	@NonNull
	public final LinearLayout content2;

	@NonNull
	public final TextView headerBen;

	@NonNull
	public final TextView lbAccountName;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ProgressBar progressBar2;

	@NonNull
	public final RadioButton radioOne;

	@NonNull
	public final RadioButton radioTwo;

	@NonNull
	public final RelativeLayout relChooseBank;

	@NonNull
	public final RadioGroup selType;

	@NonNull
	public final EditText txtAccountNo;

	@NonNull
	public final EditText txtAcctName;

	@NonNull
	public final EditText txtAcctName2;

	@NonNull
	public final EditText txtBankName2;

	@NonNull
	public final EditText txtCardNumber;

	@NonNull
	public final TextView txtPlace;

	/**
	 * Private, so bind is the only way to create an instance. It only stores references that bind
	 * has already checked for null.
	 */
	private FragmentNewinterBenlistAddBinding(@NonNull final RelativeLayout rootView, @NonNull final ToggleButton chkState, @NonNull final ToggleButton chkState2, @NonNull final LinearLayout content1, @NonNull final LinearLayout content2, @NonNull final TextView headerBen, @NonNull final TextView lbAccountName, @NonNull final ProgressBar progressBar, @NonNull final ProgressBar progressBar2, @NonNull final RadioButton radioOne, @NonNull final RadioButton radioTwo, @NonNull final RelativeLayout relChooseBank, @NonNull final RadioGroup selType, @NonNull final EditText txtAccountNo, @NonNull final EditText txtAcctName, @NonNull final EditText txtAcctName2, @NonNull final EditText txtBankName2, @NonNull final EditText txtCardNumber, @NonNull final TextView txtPlace)
	{
		this.rootView = rootView;
		this.chkState = chkState;
		this.chkState2 = chkState2;
		this.content1 = content1;
		this.content2 = content2;
		this.headerBen = headerBen;
		this.lbAccountName = lbAccountName;
		this.progressBar = progressBar;
		this.progressBar2 = progressBar2;
		this.radioOne = radioOne;
		this.radioTwo = radioTwo;
		this.relChooseBank = relChooseBank;
		this.selType = selType;
		this.txtAccountNo = txtAccountNo;
		this.txtAcctName = txtAcctName;
		this.txtAcctName2 = txtAcctName2;
		this.txtBankName2 = txtBankName2;
		this.txtCardNumber = txtCardNumber;
		this.txtPlace = txtPlace;
	}

	@NonNull
	public static FragmentNewinterBenlistAddBinding bind(@NonNull final View rootView)
	{
		// Holds the id of the lookup in progress. When a lookup fails, the block is left with id
		// still set to that view's id, which the error message below then names.
		int id;
		// Labeled block that gives every failed lookup one exit: a break skips the constructor
		// call and falls through to the throw.
		missingId:
		{
			final ToggleButton chkState;
			id = R.id.chkState;
			// findChildViewById searches the views under rootView and returns null when none has
			// this id. A view that has the id but is not a ToggleButton raises ClassCastException
			// at this assignment instead.
			chkState = ViewBindings.findChildViewById(rootView, id);
			if(chkState == null)
			{
				break missingId;
			}

			final ToggleButton chkState2;
			id = R.id.chkState2;
			// For example, if the layout has chkState but not chkState2, this lookup returns null.
			// The break leaves id equal to R.id.chkState2, and the exception names that resource
			// while the chkState already found is discarded.
			chkState2 = ViewBindings.findChildViewById(rootView, id);
			if(chkState2 == null)
			{
				break missingId;
			}

			final LinearLayout content1;
			id = R.id.content1;
			content1 = ViewBindings.findChildViewById(rootView, id);
			if(content1 == null)
			{
				break missingId;
			}

			final LinearLayout content2;
			id = R.id.content2;
			content2 = ViewBindings.findChildViewById(rootView, id);
			if(content2 == null)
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

			final TextView lbAccountName;
			id = R.id.lbAccountName;
			lbAccountName = ViewBindings.findChildViewById(rootView, id);
			if(lbAccountName == null)
			{
				break missingId;
			}

			final ProgressBar progressBar;
			id = R.id.progressBar;
			progressBar = ViewBindings.findChildViewById(rootView, id);
			if(progressBar == null)
			{
				break missingId;
			}

			final ProgressBar progressBar2;
			id = R.id.progressBar2;
			progressBar2 = ViewBindings.findChildViewById(rootView, id);
			if(progressBar2 == null)
			{
				break missingId;
			}

			final RadioButton radioOne;
			// The field radioOne is looked up under the resource id radio_one, so search the
			// layout for radio_one when changing this view.
			id = R.id.radio_one;
			radioOne = ViewBindings.findChildViewById(rootView, id);
			if(radioOne == null)
			{
				break missingId;
			}

			final RadioButton radioTwo;
			id = R.id.radio_two;
			radioTwo = ViewBindings.findChildViewById(rootView, id);
			if(radioTwo == null)
			{
				break missingId;
			}

			final RelativeLayout relChooseBank;
			id = R.id.relChooseBank;
			relChooseBank = ViewBindings.findChildViewById(rootView, id);
			if(relChooseBank == null)
			{
				break missingId;
			}

			final RadioGroup selType;
			id = R.id.selType;
			selType = ViewBindings.findChildViewById(rootView, id);
			if(selType == null)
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

			final EditText txtAcctName;
			id = R.id.txtAcctName;
			txtAcctName = ViewBindings.findChildViewById(rootView, id);
			if(txtAcctName == null)
			{
				break missingId;
			}

			final EditText txtAcctName2;
			id = R.id.txtAcctName2;
			txtAcctName2 = ViewBindings.findChildViewById(rootView, id);
			if(txtAcctName2 == null)
			{
				break missingId;
			}

			final EditText txtBankName2;
			id = R.id.txtBankName2;
			txtBankName2 = ViewBindings.findChildViewById(rootView, id);
			if(txtBankName2 == null)
			{
				break missingId;
			}

			final EditText txtCardNumber;
			id = R.id.txtCardNumber;
			txtCardNumber = ViewBindings.findChildViewById(rootView, id);
			if(txtCardNumber == null)
			{
				break missingId;
			}

			final TextView txtPlace;
			id = R.id.txtPlace;
			txtPlace = ViewBindings.findChildViewById(rootView, id);
			if(txtPlace == null)
			{
				break missingId;
			}

			// Reached only when all eighteen lookups succeeded. The cast requires the layout's
			// root to be a RelativeLayout and throws ClassCastException for any other type.
			return new FragmentNewinterBenlistAddBinding((RelativeLayout)rootView, chkState, chkState2, content1, content2, headerBen, lbAccountName, progressBar, progressBar2, radioOne, radioTwo, relChooseBank, selType, txtAccountNo, txtAcctName, txtAcctName2, txtBankName2, txtCardNumber, txtPlace);
		}
		// getResourceName turns the numeric id into its full package:type/entry name, so the
		// message identifies the view in readable form.
		@NonNull
		final String missingId = rootView.getResources().getResourceName(id);
		// The binding is never partly built: a required view that is absent ends here with an
		// exception.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates with no parent and without attaching, so the root gets no layout parameters from a
	 * container.
	 */
	@NonNull
	public static FragmentNewinterBenlistAddBinding inflate(@NonNull final LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentNewinterBenlistAddBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToRoot)
	{
		// Passes false here so inflate returns the inflated root itself rather than parent. parent
		// is still given so the root's layout attributes become parameters for that container
		// type.
		final View root = inflater.inflate(R.layout.fragment_newinter_benlist_add, parent, false);
		if(attachToRoot)
		{
			// Attaching is done by hand instead, so parent must be non-null when attachToRoot is
			// true.
			parent.addView(root);
		}

		// The new view tree goes through the same id checks as a tree passed to bind by any other
		// caller.
		return bind(root);
	}

	/**
	 * Returns the same root view that bind received, typed as RelativeLayout.
	 */
	@NonNull
	@Override
	public RelativeLayout getRoot()
	{
		return rootView;
	}
}
