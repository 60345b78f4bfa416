package vn.cyrorel.mbanking.activity;

/**
 * Clears the shared handler so the next touch can create and schedule a new one.
 */
class BaseActivity$1$1 implements Runnable {
	public BaseActivity$1$1() {}

	@Override
    public void run() {
        BaseActivity.handler = null;
    }
}
