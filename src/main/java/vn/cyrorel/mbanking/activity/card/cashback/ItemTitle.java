/*
 * Wraps one title string, storing whatever value it is given, null included.
 */
package vn.cyrorel.mbanking.activity.card.cashback;

public class ItemTitle
{
  public String title;
  
  public ItemTitle(String mTitle)
  {
    this.title = mTitle;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public void setTitle(String mTitle)
  {
    this.title = mTitle;
  }
}
