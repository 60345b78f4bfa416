package vn.cyrorel.mbanking.type;

/**
 * Chế độ của Action Bar: which of the back (left) and next (right) sides BaseActivity shows, and
 * whether each side shows its icon or its text button.
 */
public enum ActionBarMode {
    /**
     * NONE shows neither the back side nor the next side.
     */
    NONE,
    LEFT,
    RIGHT,
    LEFT_BUTTONRIGHT,
    BUTTONLEFT_RIGH,
    LEFT_RIGHT,
    BUTTONLEFT_BUTTONRIGH
}
