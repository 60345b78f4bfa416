package com.telviren.idg.sdk;

/**
 * Routes a click on the bottom sheet to one of three handlers. Any action other than 0 and 1
 * confirms the selection.
 */
public final class SheetClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final vn.cyrorel.mbanking.dialog.ChangeOdAccountBottomSheet sheet;
    public SheetClickListener(vn.cyrorel.mbanking.dialog.ChangeOdAccountBottomSheet sheet, int action) { this.action = action; this.sheet = sheet; }
    @Override public void onClick(android.view.View v) {
        switch (action) {
            case 0: vn.cyrorel.mbanking.dialog.ChangeOdAccountBottomSheet.showAccountDialog(sheet, v); break;
            case 1: vn.cyrorel.mbanking.dialog.ChangeOdAccountBottomSheet.dismissSheet(sheet, v); break;
            default: vn.cyrorel.mbanking.dialog.ChangeOdAccountBottomSheet.confirmSelection(sheet, v); break;
        }
    }
}
