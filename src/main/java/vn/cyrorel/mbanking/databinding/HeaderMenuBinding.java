/*
 * Binds the header_menu layout, a LinearLayout root holding a nested LinearLayout, an ImageView
 * and two TextViews. inflate creates the tree and hands it to bind. bind resolves the four
 * children in order and throws with the resource name of the first missing id, so every field of a
 * returned binding is set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class HeaderMenuBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout headerLeftDrawer;

	@NonNull
	public final ImageView imgHeaderLeftDrawer;

	@NonNull
	public final TextView txtHeaderLeftDrawer;

	@NonNull
	public final TextView txtVerionApp;

	/**
	 * Private, so bind is the only way to create an instance, after all four children have been
	 * checked for null.
	 */
	private HeaderMenuBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout headerLeftDrawer, @NonNull final ImageView imgHeaderLeftDrawer, @NonNull final TextView txtHeaderLeftDrawer, @NonNull final TextView txtVerionApp)
	{
		this.rootView = rootView;
		this.headerLeftDrawer = headerLeftDrawer;
		this.imgHeaderLeftDrawer = imgHeaderLeftDrawer;
		this.txtHeaderLeftDrawer = txtHeaderLeftDrawer;
		this.txtVerionApp = txtVerionApp;
	}

	@NonNull
	public static HeaderMenuBinding bind(@NonNull final View rootView)
	{
		// Holds the id under lookup. A break out of the block leaves it at the id that failed, for
		// example R.id.txtVerionApp when only that last view is absent.
		int id;
		missingId:
		{
			final LinearLayout headerLeftDrawer;
			id = R.id.header_left_drawer;
			// Returns null when no view under rootView has header_left_drawer. A view with that id
			// that is not a LinearLayout raises ClassCastException here.
			headerLeftDrawer = ViewBindings.findChildViewById(rootView, id);
			if(headerLeftDrawer == null)
			{
				break missingId;
			}

			final ImageView imgHeaderLeftDrawer;
			id = R.id.imgHeader_left_drawer;
			imgHeaderLeftDrawer = ViewBindings.findChildViewById(rootView, id);
			if(imgHeaderLeftDrawer == null)
			{
				break missingId;
			}

			final TextView txtHeaderLeftDrawer;
			id = R.id.txtHeader_left_drawer;
			txtHeaderLeftDrawer = ViewBindings.findChildViewById(rootView, id);
			if(txtHeaderLeftDrawer == null)
			{
				break missingId;
			}

			final TextView txtVerionApp;
			id = R.id.txtVerionApp;
			txtVerionApp = ViewBindings.findChildViewById(rootView, id);
			if(txtVerionApp == null)
			{
				break missingId;
			}

			// The cast requires the layout root to be a LinearLayout.
			return new HeaderMenuBinding((LinearLayout)rootView, headerLeftDrawer, imgHeaderLeftDrawer, txtHeaderLeftDrawer, txtVerionApp);
		}
		// The full resource name of the failed id, used in the exception message.
		@NonNull
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static HeaderMenuBinding inflate(@NonNull final LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HeaderMenuBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToRoot)
	{
		// Not attached during inflation, so the header root is what gets returned and bound.
		// parent only supplies layout parameters.
		final View root = inflater.inflate(R.layout.header_menu, parent, false);
		if(attachToRoot)
		{
			// Requires a non-null parent when attachToRoot is true.
			parent.addView(root);
		}

		return bind(root);
	}

	/**
	 * Returns the same LinearLayout root that bind was given.
	 */
	@NonNull
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}
}
