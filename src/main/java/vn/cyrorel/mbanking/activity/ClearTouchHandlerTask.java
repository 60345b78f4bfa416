/*
 * Clears BaseActivity.handler, so the next touch schedules a new one.
 */
package vn.cyrorel.mbanking.activity;

class ClearTouchHandlerTask implements Runnable {
	public ClearTouchHandlerTask() {}

	@Override
    public void run() {
        BaseActivity.handler = null;
    }
}
