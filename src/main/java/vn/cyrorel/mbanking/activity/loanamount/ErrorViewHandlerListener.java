package vn.cyrorel.mbanking.activity.loanamount;

import vn.cyrorel.mbanking.dialog.DialogMessage;

/**
 * What the loan screens do when an error dialog is closed: onClick for its button (the only one
 * DialogErrorLoanAmount has, reached through okClick), onClickButtonRight for the close-the-flow
 * action of the screen.
 */
public interface ErrorViewHandlerListener extends DialogMessage.DialogMessageListener {
    void onClick();

    void onClickButtonRight();

    /**
     * okClick goes to onClick, so an implementer only writes onClick and onClickButtonRight.
     */
    @Override
    default void okClick() {
        onClick();
    }
}
