/*
 * Carries one cashback method whose public string fields UpdateCashBackActivity fills from the
 * server's JSON reply; isChoose starts false and changes only through setChoose.
 */
package vn.cyrorel.mbanking.activity.card.cashback;

public class PromotionCashBack
{
  public String cashbackPerTrans;
  public String description;
  public String descriptionEn;
  public String descriptionVn;
  public String id;
  public boolean isChoose;
  public String maxAmountPerBill;
  public String maxAmountPerYear;
  public String name;
  
  public boolean isChoose()
  {
    return this.isChoose;
  }
  
  public void setChoose(boolean mChoose)
  {
    this.isChoose = mChoose;
  }
}
