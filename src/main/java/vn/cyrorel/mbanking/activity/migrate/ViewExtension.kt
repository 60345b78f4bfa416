/*
 * Extensions that step a ViewPager2 forward one page without going past its last item, and
 * register a page-selected lambda.
 */
package vn.cyrorel.mbanking.activity.migrate

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.canGoNext(): Boolean {
  // With 3 items, currentItem 2 is at least 3 - 1, so the result is false. A null adapter also
  // gives false.
  return if ((adapter == null) || (currentItem >= (adapter?.itemCount ?: 0) - 1)) {
    false
  } else {
    true
  }
}

fun ViewPager2.goNext(): Unit {
  if (canGoNext()) {
    setCurrentItem(currentItem + 1)
  }
}

fun ViewPager2.onPageSelected(onPageSelected: (position: Int) -> Unit = {}) {
  // Each call adds another callback.
  registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)
      onPageSelected.invoke(position)
    }
  })
}
