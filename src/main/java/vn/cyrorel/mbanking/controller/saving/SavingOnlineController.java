/*
 * Holds the SavingOnline activity for the BaseController base and adds no behavior of its own.
 */
package vn.cyrorel.mbanking.controller.saving;

import vn.cyrorel.mbanking.activity.saving.SavingOnline;
import vn.cyrorel.mbanking.controller.BaseController;

public class SavingOnlineController extends BaseController {

	private SavingOnline mSavingOnline;

	public SavingOnlineController(SavingOnline activity) {
		super(activity);
		mSavingOnline = activity;
	}
	
	
	
}
