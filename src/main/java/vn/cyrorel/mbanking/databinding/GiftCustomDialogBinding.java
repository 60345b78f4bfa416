/*
 * Binds the gift_custom_dialog layout, a RelativeLayout root with two ImageViews and three
 * TextViews, to one object. inflate builds the tree and passes it to bind. bind resolves the five
 * children in order and throws naming the first missing id, so a returned binding never holds a
 * null view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class GiftCustomDialogBinding implements ViewBinding
{
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivBg;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final TextView txtBottom;

	@NonNull
	public final TextView txtMiddle;

	@NonNull
	public final TextView txtTop;

	/**
	 * Private, so every instance comes from bind with all five children already checked for null.
	 */
	private GiftCustomDialogBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageView ivBg, @NonNull final ImageView ivClose, @NonNull final TextView txtBottom, @NonNull final TextView txtMiddle, @NonNull final TextView txtTop)
	{
		this.rootView = rootView;
		this.ivBg = ivBg;
		this.ivClose = ivClose;
		this.txtBottom = txtBottom;
		this.txtMiddle = txtMiddle;
		this.txtTop = txtTop;
	}

	@NonNull
	public static GiftCustomDialogBinding bind(@NonNull final View rootView)
	{
		// Set before each lookup so the throw below can name whichever id failed first. For
		// example, a missing txtMiddle leaves id at R.id.txtMiddle after ivBg, ivClose and
		// txtBottom were found.
		int id;
		missingId:
		{
			final ImageView ivBg;
			id = R.id.ivBg;
			ivBg = ViewBindings.findChildViewById(rootView, id);
			if(ivBg == null)
			{
				break missingId;
			}

			final ImageView ivClose;
			id = R.id.ivClose;
			ivClose = ViewBindings.findChildViewById(rootView, id);
			if(ivClose == null)
			{
				break missingId;
			}

			final TextView txtBottom;
			id = R.id.txtBottom;
			txtBottom = ViewBindings.findChildViewById(rootView, id);
			if(txtBottom == null)
			{
				break missingId;
			}

			final TextView txtMiddle;
			id = R.id.txtMiddle;
			txtMiddle = ViewBindings.findChildViewById(rootView, id);
			if(txtMiddle == null)
			{
				break missingId;
			}

			final TextView txtTop;
			id = R.id.txtTop;
			txtTop = ViewBindings.findChildViewById(rootView, id);
			if(txtTop == null)
			{
				break missingId;
			}

			// All five views were found. The cast requires the layout root to be a RelativeLayout.
			return new GiftCustomDialogBinding((RelativeLayout)rootView, ivBg, ivClose, txtBottom, txtMiddle, txtTop);
		}
		// getResourceName gives the id's full resource name for the exception message.
		@NonNull
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static GiftCustomDialogBinding inflate(@NonNull final LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GiftCustomDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToRoot)
	{
		// false keeps the inflated root as the return value, while parent still supplies its
		// layout parameters.
		final View root = inflater.inflate(R.layout.gift_custom_dialog, parent, false);
		if(attachToRoot)
		{
			// Requires a non-null parent when attachToRoot is true.
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	@Override
	public RelativeLayout getRoot()
	{
		return rootView;
	}
}
