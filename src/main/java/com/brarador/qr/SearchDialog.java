/*
 * Dialog that lists SearchItems through a filterable SearchResultAdapter, lets the user filter
 * them from a search field switched on and off by a search button, and passes the tapped item plus
 * the stored selectedIndex to a PickListener before dismissing. Callers may call showItems,
 * showNotFound or setNotFoundVisible before onCreate has inflated the views. In that case the
 * list, hint and not-found request are kept in fields and applied by onCreate, which Dialog.show
 * runs on the first show. The confirm button reads "agree" while a not-found message is shown and
 * "close" otherwise, and tapping it only dismisses.
 */
package com.brarador.qr;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telviren.idg.sdk.MiscUtils;

import java.util.ArrayList;
import java.util.List;

class SearchDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener,
        SearchResultAdapter.Callback {
    /**
     * Sent back unchanged with every pick. Only showItemsAt sets it, so other show calls keep the
     * last value, which starts at 0.
     */
    private int selectedIndex;
    private EditText searchInput;
    private TextView notFoundView;
    private ListView resultList;
    private TextView confirmButton;
    private View searchButton;
    private SearchResultAdapter resultAdapter;
    private List<SearchItem> items;
    private PickListener listener;
    /**
     * Hint shown while search is off; toggleSearch also builds the search hint from it.
     */
    private String defaultHint = "";
    /**
     * Not-found request and message made while the views did not yet exist; onCreate applies them
     * once and then clears them.
     */
    private String pendingMessage;
    private boolean pendingNotFound;

    public SearchDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscUtils.setWindowBackgroundColor(Color.TRANSPARENT, getWindow());
    }

    /**
     * With z true, or when the field is already enabled, search is switched off; only z false on a
     * disabled field switches it on.
     */
    private void toggleSearch(boolean z) {
        if (z || searchInput.isEnabled()) {
            // The watcher is removed before the text is cleared so setText(null) causes no extra
            // filtering, and filter("") then resets the list explicitly.
            if (searchWatcher != null) {
                searchInput.removeTextChangedListener(searchWatcher);
            }
            searchInput.setHint(defaultHint);
            searchInput.setEnabled(false);
            resultAdapter.getFilter().filter("");
            searchInput.setText(null);
            // ADJUST_NOTHING while search is off; ADJUST_RESIZE while searching, so the window
            // resizes when the keyboard opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            return;
        }
        searchInput.setHint(null);
        searchInput.setEnabled(true);
        // Strip the "Choose" prefix (Vietnamese or English) from the title
        String formatted = defaultHint.replace("Ch\u1ecdn ", "")
                .replace("Choose ", "");
        // The hint becomes the search string, a space, the stripped title and two dots.
        searchInput.setHint(this.getContext().getString(R.string.search)+" "+formatted+"..");
        searchInput.requestFocus();
        showKeyboard();
        // Created once and reused, so each add and remove acts on the same instance.
        if (searchWatcher == null) {
            createSearchWatcher();
        }
        searchInput.addTextChangedListener(searchWatcher);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // searchButton is null until onCreate runs; clearing its selected state means the next
        // show starts with search off in the button.
        if (searchButton != null) {
            searchButton.setSelected(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.qr_dialog_popup);
        // The title view doubles as the search input: disabled, it shows the title hint; enabled,
        // it filters the list.
        this.searchInput = (EditText) this.findViewById(R.id.title_text);
        this.notFoundView = (TextView) this.findViewById(R.id.not_found_view);
        this.searchInput.setHint(this.defaultHint);
        this.resultList = (ListView) this.findViewById(R.id.list_item);
        this.confirmButton = (TextView) this.findViewById(R.id.button_confirm);
        this.searchButton = this.findViewById(R.id.search_button);
        this.setCancelable(true);

        // Handle case where items were not set before dialog creation
        if (items == null) {
            // With no earlier showItems call, the adapter gets a fresh empty list, which later
            // calls fill in place.
            items = new ArrayList<>();
        } else if (this.searchButton != null && this.searchButton.getVisibility() == View.GONE) {
            // Any earlier list, even the empty one an empty showItems call leaves, makes a search
            // button the layout hid visible again.
            this.searchButton.setVisibility(View.VISIBLE);
        }

        // The adapter is given this.items itself, so later clear/addAll calls followed by a
        // re-filter change the rows without a new adapter.
        resultAdapter = new SearchResultAdapter(this.getContext(), this.items, this);
        this.resultList.setAdapter(resultAdapter);
        resultAdapter.getFilter().filter(null);
        this.resultList.setOnItemClickListener(this);

        // Handle pending "not found" state
        if (pendingNotFound) {
            // setNotFoundVisible writes the default text first, then the stored message, or the
            // default when none was stored, replaces it.
            this.setNotFoundVisible(true);
            if (TextUtils.isEmpty(pendingMessage)) {
                pendingMessage = this.getContext().getString(R.string.not_found);
            }
            notFoundView.setText(pendingMessage);
            pendingNotFound = false;
            pendingMessage = null;
            confirmButton.setText(R.string.agree);
        } else {
            confirmButton.setText(R.string.close);
        }

        confirmButton.setOnClickListener(this);
        // The button's selected state tracks search mode: selected means search is on, so a tap
        // turns it off, and the flag is flipped afterwards.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchButton.isSelected()) {
                    toggleSearch(true);
                } else {
                    toggleSearch(false);
                }
                searchButton.setSelected(!searchButton.isSelected());
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (searchButton != null) searchButton.setSelected(false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter, which supplies the rows the list shows.
        listener.onItemPicked(resultAdapter.getItem(position), selectedIndex);
        dismiss();
    }

    TextWatcher searchWatcher;

    private void createSearchWatcher() {
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs the filter on the whole current text.
                if (resultAdapter != null) resultAdapter.getFilter().filter(s.toString());
            }
        };
    }

    InputMethodManager inputMethodManager;

    private void showKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Before onCreate this only records or clears the pending flag. Afterwards, showing sets the
     * default text, switches the button to "agree" and hides the list and the search button. Any
     * exception is swallowed.
     */
    public void setNotFoundVisible(boolean visible) {
        try {
            if (visible) {
                if (notFoundView != null) {
                    notFoundView.setText(getContext().getString(R.string.not_found));
                    notFoundView.setVisibility(View.VISIBLE);
                    confirmButton.setText(R.string.agree);
                    if (resultList.getVisibility() == View.VISIBLE) {
                        resultList.setVisibility(View.GONE);
                    }
                    if (searchButton.getVisibility() == View.VISIBLE) {
                        searchButton.setVisibility(View.GONE);
                    }
                } else {
                    pendingNotFound = true;
                }
            } else {
                if (notFoundView != null) {
                    notFoundView.setVisibility(View.GONE);
                } else {
                    pendingNotFound = false;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A non-null message is shown in place of the list, while a null one only resets the text to
     * the default and leaves visibility as it is. Before creation the message is stored, and
     * show() then runs onCreate, which displays it.
     */
    public void showNotFound(String message) {
        try {
            if (notFoundView != null) {
                if (message != null) {
                    notFoundView.setVisibility(View.VISIBLE);
                    if (resultList.getVisibility() == View.VISIBLE) {
                        resultList.setVisibility(View.GONE);
                    }
                    confirmButton.setText(R.string.agree);
                    if (searchButton.getVisibility() == View.VISIBLE) {
                        searchButton.setVisibility(View.GONE);
                    }
                    notFoundView.setText(message);
                } else {
                    notFoundView.setText(getContext().getString(R.string.not_found));
                }
            } else {
                pendingMessage = message;
                pendingNotFound = true;
            }
            if (!isShowing()) show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Always forces search off and records the listener and hint. A non-empty list replaces the
     * contents of this.items in place, or copies them on the first call, and restores the list and
     * search button. An empty list clears the items and shows, or defers, the not-found view.
     * Exceptions are printed, not thrown.
     */
    public void showItems(String hint, List<SearchItem> items, PickListener listener) {
        try {
            this.listener = listener;
            if (searchInput != null) {
                toggleSearch(true);
                searchInput.setHint(hint);
                searchInput.setSelected(false);
            }
            defaultHint = hint;
            if (items != null && !items.isEmpty()) {
                if (this.items == null) {
                    this.items = new ArrayList<>(items);
                } else {
                    this.items.clear();
                    this.items.addAll(items);
                    resultAdapter.getFilter().filter(null);
                }
                if (notFoundView != null && notFoundView.getVisibility() == View.VISIBLE) {
                    notFoundView.setVisibility(View.GONE);
                    confirmButton.setText(R.string.close);
                }
                if (searchButton != null && searchButton.getVisibility() == View.GONE) {
                    searchButton.setVisibility(View.VISIBLE);
                }
                if (resultList != null && resultList.getVisibility() == View.GONE) {
                    resultList.setVisibility(View.VISIBLE);
                }
            } else {
                if (this.items == null) {
                    this.items = new ArrayList<>();
                } else {
                    this.items.clear();
                }
                if (notFoundView != null) {
                    notFoundView.setVisibility(View.VISIBLE);
                    confirmButton.setText(R.string.agree);
                } else {
                    pendingNotFound = true;
                }
            }
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showItems, but stores the position that is sent back with the pick.
     */
    public void showItemsAt(String hint, List<SearchItem> items, PickListener listener, int position) {
        selectedIndex = position;
        showItems(hint, items, listener);
    }

    /**
     * Unlike showItems, this never calls show(). An empty or null list leaves the current items
     * unchanged, hides the not-found view and sets the button to "close".
     */
    public void updateItems(String hint, List<SearchItem> items, PickListener listener) {
        if (items != null && !items.isEmpty()) {
            this.listener = listener;
            if (searchInput != null) {
                searchInput.setHint(hint);
                toggleSearch(true);
            }
            defaultHint = hint;
            if (notFoundView != null && notFoundView.getVisibility() == View.VISIBLE) {
                notFoundView.setVisibility(View.GONE);
                confirmButton.setText(R.string.close);
            }
            if (this.items == null) {
                this.items = new ArrayList<>(items);
            } else {
                this.items.clear();
                this.items.addAll(items);
                resultAdapter.getFilter().filter(null);
            }
            if (searchButton != null && searchButton.getVisibility() != View.VISIBLE) {
                searchButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (notFoundView != null) {
                notFoundView.setVisibility(View.GONE);
            }
            confirmButton.setText(R.string.close);
        }
    }

    @Override
    public void setEmptyState(boolean empty) {
        notFoundView.setVisibility(empty ? View.GONE : View.VISIBLE);
        resultList.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns search off, applies the hint, makes the list visible, hides any not-found message and
     * shows the dialog if it is hidden. Exceptions are swallowed.
     */
    public void setSearchHint(String hint) {
        try {
            if (searchInput != null) {
                toggleSearch(true);
                searchInput.setHint(hint);
                searchInput.setSelected(false);
                if (resultList != null && resultList.getVisibility() == View.GONE) {
                    resultList.setVisibility(View.VISIBLE);
                }
            }
            defaultHint = hint;
            if (notFoundView != null && notFoundView.getVisibility() == View.VISIBLE) {
                notFoundView.setVisibility(View.GONE);
                confirmButton.setText(R.string.close);
            }
            if (!isShowing()) show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
