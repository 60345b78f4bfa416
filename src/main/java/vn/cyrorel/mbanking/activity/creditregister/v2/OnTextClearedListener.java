package vn.cyrorel.mbanking.activity.creditregister.v2;

/**
 * Told the text of a ClearableEditText after each change, and when its clear button empties it.
 */
public interface OnTextClearedListener {
    /**
     * Gets the whole text after each change, not just the edit.
     */
    void onTextChange(String text);

    /**
     * Called after the clear button has emptied the field.
     */
    void onTextCleared();
}
