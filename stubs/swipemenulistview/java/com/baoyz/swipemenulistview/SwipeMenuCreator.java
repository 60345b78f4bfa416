/*
 * Stand-in for swipemenulistview (com.baoyz.swipemenulistview:library, not served): only the members the app calls.
 * A swipe to the left on a row (or smoothOpenMenu) shows that row's menu items beside it; a row whose adapter is a
 * BaseSwipeListAdapter answering false to getSwipeEnableByPosition does not open on a swipe.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
