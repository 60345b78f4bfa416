/*
 * Binds the header_list_account layout, a LinearLayout root holding one TextView, txtTitle. With
 * only one child to resolve, bind checks it directly instead of using a labeled block. It throws
 * naming the id if that view is missing.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class HeaderListAccountBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView txtTitle;

	private HeaderListAccountBinding(@NonNull final LinearLayout rootView, @NonNull final TextView txtTitle)
	{
		this.rootView = rootView;
		this.txtTitle = txtTitle;
	}

	@NonNull
	public static HeaderListAccountBinding bind(@NonNull final View rootView)
	{
		int id = R.id.txtTitle;
		final TextView txtTitle;
		txtTitle = ViewBindings.findChildViewById(rootView, id);
		// Null means no view under rootView has the txtTitle id. The message then carries that
		// id's full resource name.
		if(txtTitle == null)
		{
			final String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The cast requires the layout root to be a LinearLayout.
		return new HeaderListAccountBinding((LinearLayout)rootView, txtTitle);
	}

	@NonNull
	public static HeaderListAccountBinding inflate(@NonNull final LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HeaderListAccountBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToRoot)
	{
		// Inflated without attaching so that this returns the header root itself. Adding it to
		// parent follows only when attachToRoot asks for it, which requires a non-null parent.
		final View root = inflater.inflate(R.layout.header_list_account, parent, false);
		if(attachToRoot)
		{
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}
}
