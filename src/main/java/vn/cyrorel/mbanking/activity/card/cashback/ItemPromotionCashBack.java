/*
 * Holds a list of cashback promotions next to one single promotion, and each getter fills its own
 * slot with a new empty object when the slot is null.
 */
package vn.cyrorel.mbanking.activity.card.cashback;

import java.util.ArrayList;
import java.util.List;

public class ItemPromotionCashBack
{
  public List<PromotionCashBack>promotionCashBacks;
  public PromotionCashBack promotionCashBack;
  
  public ItemPromotionCashBack(List<PromotionCashBack> mPromotions, PromotionCashBack mPromotionCashBack)
  {
    this.promotionCashBacks = mPromotions;
    this.promotionCashBack = mPromotionCashBack;
  }
  
  /**
   * Creates the empty promotion only on the first read while null and stores it, so later calls
   * return that same instance and never null.
   */
  public PromotionCashBack getPromotionCashBack()
  {
    if (this.promotionCashBack == null) {
      this.promotionCashBack = new PromotionCashBack();
    }
    return this.promotionCashBack;
  }
  
  /**
   * A null list is replaced by a stored ArrayList, so items a caller adds to the returned list
   * stay in this object.
   */
  public List<PromotionCashBack> getPromotionCashBacks()
  {
    if (this.promotionCashBacks == null) {
      this.promotionCashBacks = new ArrayList<>();
    }
    return this.promotionCashBacks;
  }
  
  public void setPromotionCashBack(PromotionCashBack mPromotionCashBack)
  {
    this.promotionCashBack = mPromotionCashBack;
  }
  
  public void setPromotionCashBacks(List<PromotionCashBack> mPromotionCashBacks)
  {
    this.promotionCashBacks = mPromotionCashBacks;
  }
}
