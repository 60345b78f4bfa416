/*
 * Gives typed access to the 27 child views of the activity_change_password layout and to its
 * ConstraintLayout root, so callers skip repeated lookups and casts. The two inflate overloads
 * create the view tree and pass it to bind. bind may also be called directly on a tree inflated
 * elsewhere. bind looks up every ID in one fixed sequence and then does one of two things. Either
 * it hands all results to the private constructor, or it throws naming the first ID it could not
 * find. As a result, an instance never has a null field. getRoot returns the very view that bind
 * received.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.cyrorel.mbanking.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Each appCompatTextView field is filled from the ID of the same name; e.g. field
     * appCompatTextView2 comes from R.id.appCompatTextView2. The constructor's parameter names are
     * numbered differently, so go by the IDs in bind.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView10;
    @NonNull
    public final AppCompatTextView appCompatTextView11;
    @NonNull
    public final AppCompatTextView appCompatTextView12;
    @NonNull
    public final AppCompatTextView appCompatTextView13;
    @NonNull
    public final AppCompatTextView appCompatTextView2;
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final AppCompatTextView appCompatTextView5;
    @NonNull
    public final AppCompatTextView appCompatTextView6;
    @NonNull
    public final AppCompatTextView appCompatTextView7;
    /**
     * Filled from R.id.btn_continue: snake-case layout IDs appear here in camel case, so search
     * the layout for btn_continue rather than btnContinue.
     */
    @NonNull
    public final AppCompatButton btnContinue;
    /**
     * Both TextInputLayout fields come from IDs of the same name. They are separate lookups from
     * edPassword and edReenterPassword, which bind fetches by R.id.ed_password and
     * R.id.ed_reenter_password.
     */
    @NonNull
    public final TextInputLayout customEditTextRegular2;
    @NonNull
    public final TextInputLayout customEditTextRegular3;
    @NonNull
    public final TextInputEditText edPassword;
    @NonNull
    public final TextInputEditText edReenterPassword;
    /**
     * Guidelines are bound like any other child, so bind throws if either guideline ID is absent
     * from the inflated tree.
     */
    @NonNull
    public final Guideline guideline17;
    @NonNull
    public final Guideline guideline7;
    /**
     * imageView18 through imageView23 and imgActionBarBack share the ImageView type. They are told
     * apart only by lookup ID and constructor position.
     */
    @NonNull
    public final ImageView imageView18;
    @NonNull
    public final ImageView imageView19;
    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final ImageView imageView21;
    @NonNull
    public final ImageView imageView22;
    @NonNull
    public final ImageView imageView23;
    @NonNull
    public final ImageView imgActionBarBack;
    @NonNull
    public final LinearLayout myTableY;
    @NonNull
    public final Toolbar toolbar2;
    /**
     * Filled from R.id.tv_error_password; tvErrorReenterPassword comes from
     * R.id.tv_error_reenter_password.
     */
    @NonNull
    public final AppCompatTextView tvErrorPassword;
    @NonNull
    public final AppCompatTextView tvErrorReenterPassword;
    /**
     * Stored as ConstraintLayout, so bind succeeds only when the view it is given is a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The 27 view
     * arguments are positional and share a handful of types, so swapping two of the same type
     * still compiles but binds views to the wrong fields.
     */
    private ActivityChangePasswordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9, @NonNull AppCompatButton appCompatButton, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputEditText textInputEditText, @NonNull TextInputEditText textInputEditText2, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout, @NonNull Toolbar toolbar, @NonNull AppCompatTextView appCompatTextView10, @NonNull AppCompatTextView appCompatTextView11) {
        this.rootView = constraintLayout;
        // Parameter names lag the field names. appCompatTextView fills appCompatTextView10,
        // appCompatTextView4 fills appCompatTextView13, appCompatTextView5 fills
        // appCompatTextView2, and appCompatTextView9 fills appCompatTextView7.
        this.appCompatTextView10 = appCompatTextView;
        this.appCompatTextView11 = appCompatTextView2;
        this.appCompatTextView12 = appCompatTextView3;
        this.appCompatTextView13 = appCompatTextView4;
        this.appCompatTextView2 = appCompatTextView5;
        this.appCompatTextView3 = appCompatTextView6;
        this.appCompatTextView5 = appCompatTextView7;
        this.appCompatTextView6 = appCompatTextView8;
        this.appCompatTextView7 = appCompatTextView9;
        this.btnContinue = appCompatButton;
        this.customEditTextRegular2 = textInputLayout;
        this.customEditTextRegular3 = textInputLayout2;
        this.edPassword = textInputEditText;
        this.edReenterPassword = textInputEditText2;
        this.guideline17 = guideline;
        this.guideline7 = guideline2;
        this.imageView18 = imageView;
        this.imageView19 = imageView2;
        this.imageView20 = imageView3;
        this.imageView21 = imageView4;
        this.imageView22 = imageView5;
        this.imageView23 = imageView6;
        this.imgActionBarBack = imageView7;
        this.myTableY = linearLayout;
        this.toolbar2 = toolbar;
        // The parameters named appCompatTextView10 and appCompatTextView11 are the error text
        // views. The fields with those names were already set from the first two text view
        // parameters.
        this.tvErrorPassword = appCompatTextView10;
        this.tvErrorReenterPassword = appCompatTextView11;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attaching, so the returned root
        // stays unattached until the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed so LayoutInflater can create layout params that fit it.
        // attachToRoot is false so the call returns the layout's own root; attaching is done
        // separately below.
        View inflate = layoutInflater.inflate(R.layout.activity_change_password, viewGroup, false);
        // When z is true viewGroup must be non-null, or addView on null throws a
        // NullPointerException. With z false a null viewGroup is accepted.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        // i is overwritten with each ID just before its lookup, so at the throw it holds the first
        // missing view's ID. The 27 lookups run in the written order, and each one runs only if
        // every earlier one returned non-null.
        int i = R.id.appCompatTextView10;
        // If a view with this ID exists but has another type, the cast throws ClassCastException
        // instead of reaching the NullPointerException below. The same holds for every cast in the
        // chain.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView10);
        if (appCompatTextView != null) {
            i = R.id.appCompatTextView11;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView11);
            if (appCompatTextView2 != null) {
                i = R.id.appCompatTextView12;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView12);
                if (appCompatTextView3 != null) {
                    i = R.id.appCompatTextView13;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView13);
                    if (appCompatTextView4 != null) {
                        i = R.id.appCompatTextView2;
                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView2);
                        if (appCompatTextView5 != null) {
                            i = R.id.appCompatTextView3;
                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView3);
                            if (appCompatTextView6 != null) {
                                i = R.id.appCompatTextView5;
                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView5);
                                if (appCompatTextView7 != null) {
                                    i = R.id.appCompatTextView6;
                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView6);
                                    if (appCompatTextView8 != null) {
                                        i = R.id.appCompatTextView7;
                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView7);
                                        if (appCompatTextView9 != null) {
                                            i = R.id.btn_continue;
                                            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_continue);
                                            if (appCompatButton != null) {
                                                i = R.id.customEditTextRegular2;
                                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.customEditTextRegular2);
                                                if (textInputLayout != null) {
                                                    i = R.id.customEditTextRegular3;
                                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.customEditTextRegular3);
                                                    if (textInputLayout2 != null) {
                                                        // Example: if everything up to
                                                        // customEditTextRegular3 is present but ed_password
                                                        // is not, the chain stops here. i equals
                                                        // R.id.ed_password, the message ends with that ID's
                                                        // resource name, and the remaining lookups are never
                                                        // attempted.
                                                        i = R.id.ed_password;
                                                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.ed_password);
                                                        if (textInputEditText != null) {
                                                            i = R.id.ed_reenter_password;
                                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.ed_reenter_password);
                                                            if (textInputEditText2 != null) {
                                                                i = R.id.guideline17;
                                                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline17);
                                                                if (guideline != null) {
                                                                    i = R.id.guideline7;
                                                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline7);
                                                                    if (guideline2 != null) {
                                                                        i = R.id.imageView18;
                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView18);
                                                                        if (imageView != null) {
                                                                            i = R.id.imageView19;
                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView19);
                                                                            if (imageView2 != null) {
                                                                                i = R.id.imageView20;
                                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView20);
                                                                                if (imageView3 != null) {
                                                                                    i = R.id.imageView21;
                                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView21);
                                                                                    if (imageView4 != null) {
                                                                                        i = R.id.imageView22;
                                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView22);
                                                                                        if (imageView5 != null) {
                                                                                            i = R.id.imageView23;
                                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView23);
                                                                                            if (imageView6 != null) {
                                                                                                i = R.id.imgActionBarBack;
                                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgActionBarBack);
                                                                                                if (imageView7 != null) {
                                                                                                    i = R.id.myTableY;
                                                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.myTableY);
                                                                                                    if (linearLayout != null) {
                                                                                                        i = R.id.toolbar2;
                                                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar2);
                                                                                                        if (toolbar != null) {
                                                                                                            i = R.id.tv_error_password;
                                                                                                            // Despite its name, this local holds the
                                                                                                            // R.id.tv_error_password view and ends up in field
                                                                                                            // tvErrorPassword. R.id.appCompatTextView10 was
                                                                                                            // fetched into local appCompatTextView at the top of
                                                                                                            // the chain.
                                                                                                            AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_error_password);
                                                                                                            if (appCompatTextView10 != null) {
                                                                                                                i = R.id.tv_error_reenter_password;
                                                                                                                AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_error_reenter_password);
                                                                                                                if (appCompatTextView11 != null) {
                                                                                                                    // Reached only after all 27 lookups return non-null.
                                                                                                                    // Arguments must stay in the constructor's parameter
                                                                                                                    // order, and the cast requires the view given to
                                                                                                                    // bind to be a ConstraintLayout.
                                                                                                                    return new ActivityChangePasswordBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatButton, textInputLayout, textInputLayout2, textInputEditText, textInputEditText2, guideline, guideline2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout, toolbar, appCompatTextView10, appCompatTextView11);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls out of the nested ifs to here; getResourceName converts the
        // numeric ID in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind was called with; when inflate was used, this is the inflated
        // layout root, never the parent it may have been added to.
        return this.rootView;
    }
}
