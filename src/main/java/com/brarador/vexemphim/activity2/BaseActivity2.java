/*
 * Base screen for the booking flow. It records the most recently created or resumed activity in a
 * static field and builds the progress and message dialogs on that activity. Each dialog request
 * is first offered to the popup handler held by DialogHandler. Only when no handler exists, or the
 * handler returns false, does the activity build its own MessageDialog or ConfirmDialog, keeping
 * it in a field so that a newer one dismisses the older. onCreate applies the configured language
 * before loading the shared popup strings, and the configuration is saved with the instance state
 * and rebuilt on restore. Touches are also watched, so a tap released outside a focused text field
 * hides the keyboard and notifies registered listeners.
 */
package com.brarador.vexemphim.activity2;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.common.SharedPrefsStore;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.config.DialogHandler;
import com.brarador.vexemphim.config.VXPDefaultConfig;
import com.brarador.vexemphim.custom.dialog.ConfirmDialog;
import com.brarador.vexemphim.custom.dialog.MessageDialog;
import com.telviren.idg.sdk.fj;

import java.util.ArrayList;
import java.util.Locale;

public class BaseActivity2 extends FragmentActivity {

	/**
	 * A static list shared by every screen. Registered listeners stay in it across screens until
	 * they are unregistered.
	 */
	private static ArrayList<TouchOutsideListener> arrListenerOnDispatchTouchEvent = new ArrayList<TouchOutsideListener>();
	/**
	 * Assigned in both onCreate and onResume, so it points at the last screen to come to the
	 * foreground. The dialog methods below build on it rather than on this.
	 */
	private static BaseActivity2 currentScreen;
	private Dialog dialogProgressDialog;
    public SharedPrefsStore dataSharedPreferences;
    public boolean isShowPopupSuggestPhone;
	public String popupTitle;
	public String buttonOk;
	public String buttonCancel;
    public Gson gson;

	public static BaseActivity2 getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * Any earlier progress dialog is dismissed first, so this field holds at most one at a time.
	 * The dialog is not cancellable, so it stays up until finishProgressDialog is called.
	 */
	public void startProgressDialog() {
		this.finishProgressDialog();
		dialogProgressDialog = new Dialog(currentScreen);
		dialogProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		fj.q(Color.TRANSPARENT, dialogProgressDialog.getWindow());
		dialogProgressDialog.setContentView(R.layout.vxp_item_loading);
		dialogProgressDialog.setCancelable(false);
		dialogProgressDialog.show();
	}

	/**
	 * Does nothing when no dialog is held. Clearing the field makes a repeated call a no-op.
	 */
	public void finishProgressDialog() {
		if (dialogProgressDialog != null) {
			dialogProgressDialog.dismiss();
			dialogProgressDialog = null;
		}
	}

	/**
	 * Called by the title bar's back arrow. A subclass can override this to change what the arrow
	 * does.
	 */
	public void clickImageLeft() {
		this.onBackPressed();
    }

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locale must be set before the getString calls below so that the popup title and
		// button labels load in the configured language.
		setLocale();
		currentScreen = this;

        popupTitle = getString(R.string.vxp_notifi);
        buttonOk = getString(R.string.vxp_ok);
        buttonCancel = getString(R.string.vxp_cancel);
        gson = new Gson();
        // Created per screen on the shared preferences file named by PREFS_NAME.
        dataSharedPreferences = new SharedPrefsStore(this, SharedPrefsStore.PREFS_NAME);
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Gson gson = new Gson();
		// Stores the global configuration as JSON under "config" so that onRestoreInstanceState
		// can rebuild it after the process is recreated.
		outState.putString("config", gson.toJson(VXPDefaultConfig.getConfig()));
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Whatever was saved under "config" replaces the current configuration. Gson returns null
		// for a null string, so a missing entry clears the configuration.
		Gson gson = new Gson();
		// build() runs on the restored builder, when a non-null config was saved.
		VXPDefaultConfig.setConfig(gson.fromJson(savedInstanceState.getString("config"),
				VXPDefaultConfig.VXPConfigBuilder.class));
		if (VXPDefaultConfig.getConfig() != null) {
			VXPDefaultConfig.getConfig().build();
		}
	}

	@Override
	public void onResume() {
		// Resetting the field here makes a screen current again when the user returns to it from
		// another screen.
		currentScreen = this;
		super.onResume();
    }

	/**
	 * Clears translucent status, lets the window draw the status bar background in the given
	 * colour, and lays the content out behind the status bar.
	 */
	public void setFullScreen(@ColorInt int color) {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(color);
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
	}

	/**
	 * A layout without ivBack makes findViewById return null. The resulting exception is
	 * swallowed, so such layouts simply get no back handler.
	 */
	public void initTitleBar() {
		try {
			findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickImageLeft();
				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * This overloads Activity.setTitle rather than overriding it, so a String argument lands here
	 * while a CharSequence goes to the framework method. A missing tvTitle is ignored.
	 */
	public void setTitle(String title) {
		try {
			((TextView)findViewById(R.id.tvTitle)).setText(title);
		} catch (Exception e) {
		}
	}

	private MessageDialog dialogNormal;
	/**
	 * Returns null on every path, including when it builds a MessageDialog. The three-argument
	 * overload returns the dialog it builds. The click listener receives a null view.
	 */
	public MessageDialog showDialogNormal(String content, final View.OnClickListener onClickListener) {
		// The block runs as a fallback when there is no handler, no popup handler, or showPopup
		// returns false.
		if (DialogHandler.getInstance() == null || DialogHandler.getPopupHandler() == null || !DialogHandler.getPopupHandler().showPopup(currentScreen.popupTitle, content, buttonOk,
				new DialogHandler.OnSingleButton() {
					@Override
					public void onPositiveClick() {
						if (dialogNormal != null) {
							dialogNormal.dismiss();
						}
						if (onClickListener != null) {
							onClickListener.onClick(null);
						}
					}
				})) {
			// A finishing screen gets no dialog.
			if (isFinishing()) {
				return null;
			}
			// Dismissing the previous dialog keeps one message dialog per screen.
			if (dialogNormal != null) {
				dialogNormal.dismiss();
			}
			dialogNormal = new MessageDialog(currentScreen, currentScreen.popupTitle, content, buttonOk) {
				@Override
				public void onPositiveClick() {
					dismiss();
					if (onClickListener != null) {
						onClickListener.onClick(null);
					}
				}
			};
			dialogNormal.show();
			// Not cancellable, so the back key cannot close it and only the button does.
			dialogNormal.setCancelable(false);
		}
		return null;
	}

    /**
     * Same flow with custom button text, written as early returns. It returns the built dialog, or
     * null when the popup handler took the request or the screen is finishing.
     */
    public MessageDialog showDialogNormal(String content, final String btnText, final View.OnClickListener onClickListener) {
        if (DialogHandler.getInstance() != null && DialogHandler.getPopupHandler() != null && DialogHandler.getPopupHandler().showPopup(currentScreen.popupTitle, content, btnText,
                new DialogHandler.OnSingleButton() {
                    @Override
                    public void onPositiveClick() {
                        if (dialogNormal != null) {
                            dialogNormal.dismiss();
                        }
                        if (onClickListener != null) {
                            onClickListener.onClick(null);
                        }
                    }
                })) {
            return null;
        }
        if (isFinishing()) {
            return null;
        }
        if (dialogNormal != null) {
            dialogNormal.dismiss();
        }
        dialogNormal = new MessageDialog(currentScreen, currentScreen.popupTitle, content, btnText) {
            @Override
            public void onPositiveClick() {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(null);
                }
            }
        };
        dialogNormal.show();
        dialogNormal.setCancelable(false);
        return dialogNormal;
    }

    /**
     * Same fallback as above with no callback: the button only dismisses the dialog.
     */
    public void showDialogNormal(String content) {
		if (DialogHandler.getInstance() == null || DialogHandler.getPopupHandler() == null || !DialogHandler.getPopupHandler().showPopup(currentScreen.popupTitle, content, buttonOk,
				new DialogHandler.OnSingleButton() {
					@Override
					public void onPositiveClick() {
						if (dialogNormal != null) {
							dialogNormal.dismiss();
						}
					}
				})) {
			if (isFinishing()) {
				return;
			}
			if (dialogNormal != null) {
				dialogNormal.dismiss();
			}
			dialogNormal = new MessageDialog(currentScreen, currentScreen.popupTitle, content, buttonOk) {
				@Override
				public void onPositiveClick() {
					dismiss();
				}
			};
			dialogNormal.show();
			dialogNormal.setCancelable(false);
		}
	}

	private ConfirmDialog dialogTwoButton;
	/**
	 * Returns the built ConfirmDialog, or null when the popup handler showed the popup or the
	 * screen is finishing. Both listeners receive a null view.
	 */
	public ConfirmDialog showDialogTwoButton(String content, String btnPositiveText, String btnNegativeText,
											 final View.OnClickListener onPositiveClickListener,
											 final View.OnClickListener onNegativeClickListener) {
		if (DialogHandler.getInstance() == null || DialogHandler.getPopupHandler() == null || !DialogHandler.getPopupHandler().showPopupTwoButton(currentScreen.popupTitle, content, btnPositiveText,
				btnNegativeText, new DialogHandler.OnTwoButton() {
					@Override
					public void onPositiveClick() {
						if (dialogTwoButton != null) {
							dialogTwoButton.dismiss();
						}
						if (onPositiveClickListener != null) {
							onPositiveClickListener.onClick(null);
						}
					}

					@Override
					public void onNegativeClick() {
						if (dialogTwoButton != null) {
							dialogTwoButton.dismiss();
						}
						if (onNegativeClickListener != null) {
							onNegativeClickListener.onClick(null);
                        }
                    }
                })) {
            if (isFinishing()) {
                return null;
            }
            if (dialogTwoButton != null) {
                dialogTwoButton.dismiss();
            }
            dialogTwoButton = new ConfirmDialog(currentScreen, currentScreen.popupTitle, content, btnPositiveText, btnNegativeText) {
                @Override
                public void onPositiveClick() {
                    dismiss();
                    if (onPositiveClickListener != null) {
                        onPositiveClickListener.onClick(null);
                    }
                }

                @Override
                public void onNegativeClick() {
                    dismiss();
                    if (onNegativeClickListener != null) {
                        onNegativeClickListener.onClick(null);
                    }
                }
            };
            dialogTwoButton.show();
            dialogTwoButton.setCancelable(false);
            return dialogTwoButton;
        }
        return null;
    }

    /**
     * Same as above, except the caller supplies the title instead of popupTitle, and nothing is
     * returned.
     */
    public void showDialogTwoButton(String title, String content, String btnPositiveText, String btnNegativeText,
                                    final View.OnClickListener onPositiveClickListener,
                                    final View.OnClickListener onNegativeClickListener) {
        if (DialogHandler.getInstance() == null || DialogHandler.getPopupHandler() == null || !DialogHandler.getPopupHandler().showPopupTwoButton(title, content, btnPositiveText,
                btnNegativeText, new DialogHandler.OnTwoButton() {
                    @Override
                    public void onPositiveClick() {
                        if (dialogTwoButton != null) {
                            dialogTwoButton.dismiss();
                        }
                        if (onPositiveClickListener != null) {
                            onPositiveClickListener.onClick(null);
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                        if (dialogTwoButton != null) {
                            dialogTwoButton.dismiss();
                        }
                        if (onNegativeClickListener != null) {
                            onNegativeClickListener.onClick(null);
                        }
                    }
                })) {
            if (isFinishing()) {
                return;
            }
            if (dialogTwoButton != null) {
                dialogTwoButton.dismiss();
            }
            dialogTwoButton = new ConfirmDialog(currentScreen, title, content, btnPositiveText, btnNegativeText) {
                @Override
                public void onPositiveClick() {
                    dismiss();
                    if (onPositiveClickListener != null) {
                        onPositiveClickListener.onClick(null);
                    }
                }

                @Override
                public void onNegativeClick() {
                    dismiss();
                    if (onNegativeClickListener != null) {
                        onNegativeClickListener.onClick(null);
                    }
                }
            };
            dialogTwoButton.show();
            dialogTwoButton.setCancelable(false);
        }
    }

	/**
	 * contains() uses equals, so registering the same listener twice keeps one entry.
	 */
	public static void registerListenerOnDispatchTouchEvent(TouchOutsideListener listener) {
		if (!arrListenerOnDispatchTouchEvent.contains(listener)) {
			arrListenerOnDispatchTouchEvent.add(listener);
		}
	}

	public static void unRegisterListenerOnDispatchTouchEvent(TouchOutsideListener listener) {
		if (arrListenerOnDispatchTouchEvent != null) {
			arrListenerOnDispatchTouchEvent.remove(listener);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// A finishing screen consumes no touches and passes none to its views.
		if (isFinishing()) {
			return false;
		}

		// Focus is read before dispatch so the check below only applies when a view already had
		// focus. The later read picks up any focus change the dispatch made.
		View view = getCurrentFocus();

		boolean ret = super.dispatchTouchEvent(ev);

		if (view == null) {
			return ret;
		}

		if (view instanceof EditText) {
			View w = getCurrentFocus();
			if (w == null) {
				return ret;
			}
			int scrcoords[] = new int[2];
			w.getLocationOnScreen(scrcoords);
			// Converts raw screen coordinates into the field's parent coordinates. For example,
			// with getLeft() = 20 and a screen x of 100, a raw x of 90 gives 90 + 20 - 100 = 10,
			// which is below 20 and so lies outside the field.
			float x = ev.getRawX() + w.getLeft() - scrcoords[0];
			float y = ev.getRawY() + w.getTop() - scrcoords[1];

			// A tap released outside the focused field hides the keyboard and notifies listeners
			if (ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop()
					|| y > w.getBottom())) {

				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
						Activity.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
				if (this.getWindow().getCurrentFocus() != null) {
					this.getWindow().getCurrentFocus().clearFocus();
				}

				// Listeners are notified only after the keyboard is hidden and focus is cleared.
				for (TouchOutsideListener listener : arrListenerOnDispatchTouchEvent) {
					if (listener != null) {
						listener.onOutsideTouch();
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Does nothing when no configuration is set. Any language other than EN is mapped to "vi".
	 */
	public void setLocale() {
        if (VXPDefaultConfig.getConfig() != null) {
            String language;
            if (VXPDefaultConfig.getConfig().getLanguage().compareTo(VXPConstants.LANGUAGE.EN.toString()) == 0) {
                language = "en";
            } else {
                language = "vi";
            }
            Configuration config = new Configuration();
            Locale locale = new Locale(language);
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // The default LocaleList is set as well as the resources' configuration, so locale
            // lookups that go through the default also follow the chosen language.
            LocaleList.setDefault(localeList);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
	}

	/**
	 * Implemented by anything registered through registerListenerOnDispatchTouchEvent.
	 */
	public interface TouchOutsideListener {
		void onOutsideTouch();
	}
}
