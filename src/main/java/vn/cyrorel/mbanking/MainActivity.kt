package vn.cyrorel.mbanking

/**
 * A host screen that can reload the signed-in user's info from the bank. After an eKYC step the
 * flow asks the screen it returns to, when that screen is one, to refresh; done receives -1 on
 * failure.
 */
interface MainActivity {
    /**
     * Only -1 in done has a fixed meaning, failure. force and the other values are the
     * implementer's to define.
     */
    fun refreshUserInfo(force: Boolean, done: (Int) -> Unit)
}
