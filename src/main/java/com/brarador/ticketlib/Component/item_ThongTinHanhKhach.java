/*
 * Builds one collapsible card summarizing a single passenger: a header showing the passenger-type
 * label and position, followed by rows of label/value pairs. init inflates the layout, picks a
 * text color attribute, then branches on the passenger type to add the header and the rows that
 * apply. Tapping the header's collapse control flips personEntity.isExpand and shows or hides
 * every row after the name row. The expanded state therefore lives in the passed PersonEntity and
 * is reapplied when a new card is built from it. Baggage and meal rows are added only when their
 * codes are set.
 */
package com.brarador.ticketlib.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.PersonEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;

import java.text.SimpleDateFormat;
import java.util.Date;

public class item_ThongTinHanhKhach extends BaseViewGroup {
    private item_gen_horizontal_text_image item_gen_horizontal_text_image;
    private PersonEntity personEntity;
    private Enums.CHANGBAY changbay;
    private LinearLayout linContent;
    private Enums.KIEUDICHUYEN kieuDiChuyen;
    private Enums.HanhKhach hanhKhach;
    /**
     * Appended to the header label, so it tells passengers of the same type apart.
     */
    private int position;

    /**
     * Applies one visibility to rows starting at index 2; with fewer than three children the loops
     * do nothing. Index 0 is the header and index 1 the name row because every branch in init adds
     * them first.
     */
    private void explandData(boolean isExpand) {
        // the header and the name row stay visible, the remaining rows toggle
        int startPosition = 2;


        if (isExpand) {
            for (int i = startPosition; i < linContent.getChildCount(); i++) {
                linContent.getChildAt(i).setVisibility(VISIBLE);
            }
        } else {
            for (int i = startPosition; i < linContent.getChildCount(); i++) {
                linContent.getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /**
     * Toggles rather than sets: when expanded it shows the down arrow and collapses, otherwise it
     * shows the up arrow and expands. Writing back into personEntity keeps the state with the data
     * rather than with this view.
     */
    private void setExplanddata() {
        if (personEntity.isExpand) {
            item_gen_horizontal_text_image.setImageResouce(R.drawable.vmb20_arrow_down_ico);
            personEntity.isExpand = false;

        } else {
            item_gen_horizontal_text_image.setImageResouce(R.drawable.vmb20_arrow_up_ico);
            personEntity.isExpand = true;
        }
        explandData(personEntity.isExpand);

    }

    /**
     * Fields are assigned before init because init reads hanhKhach, position and personEntity.
     */
    public item_ThongTinHanhKhach(Context context, int position, Enums.CHANGBAY changbay, Enums.KIEUDICHUYEN kieuDiChuyen, PersonEntity entity, Enums.HanhKhach hanhKhach) {
        super(context);
        this.position = position;
        this.hanhKhach = hanhKhach;
        this.personEntity = entity;
        this.changbay = changbay;
        this.kieuDiChuyen = kieuDiChuyen;
        init(context);
    }

    /**
     * Nothing in these constructors sets position, hanhKhach or personEntity, which init reads.
     */
    public item_ThongTinHanhKhach(Context context, AttributeSet set) {
        super(context, set);
    }

    @TargetApi(11)
    public item_ThongTinHanhKhach(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @TargetApi(21)
    public item_ThongTinHanhKhach(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmb20_item_thongtinhanhkhach;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Inflated without attaching so padding and rows can be set up first; addView at the end
        // of init attaches it.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), this, false);
        view.setPadding(0, 0, 0, 0);
        linContent = (LinearLayout) view.findViewById(R.id.linContent);
        // Header-only params: 8 on top and 2sdp at the bottom, unlike rows from renLayoutPramas,
        // which have no top margin and 5sdp at the bottom.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.toDip(14, context), Utils.toDip(8, context), Utils.toDip(12, context), (int) getResources().getDimension(R.dimen._2sdp));
        DetailEntity entity;
        int colorControl;
        // Color precedence: the Constant.isNA flag wins, then the TEMPLATE07 template, otherwise
        // the focus color.
        if (Constant.isNA) {
            colorControl = R.attr.vmb20_black1;
        } else if (VMB20TicketConfig.getConfig(context).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            colorControl = R.attr.vmb20_color_text_content_level_1;
        } else {
            colorControl = R.attr.vmb20_color_text_content_focus;
        }
        // Each branch adds the header first and the name row second, which explandData relies on.
        switch (hanhKhach) {

            // Infant card: name, fare, fees and taxes, agency fee and birthday; no baggage or meal
            // rows.
            case Embe:
                // Header text is the type label, then a StringTable string, then position; for
                // position 2 the text ends in "2".
                item_gen_horizontal_text_image = new item_gen_horizontal_text_image(context, context.getString(R.string.vmb20_lalbe_emBe1) + StringTable.initView("") + position, colorControl) {
                    @Override
                    public void onCollapse() {
                        setExplanddata();
                    }
                };
                linContent.addView(item_gen_horizontal_text_image, layoutParams);
                // The name value joins the trimmed ho and tenDem with a StringTable string between
                // them.
                entity = new DetailEntity.builder(context.getString(R.string.vmb20_lable_HoTen))
                        .value(personEntity.ho.trim() + StringTable.initView("") + personEntity.tenDem.trim())
                        .icLeft(R.color.vmb20_gray)
                        .icRight(R.color.vmb20_color_text_content_level_1)
                        .sizeLeft(-1)
                        .isCheck(true)
                        .sizeRight(-1).build();
                item_gen_horizontal_text_text itemHoTen = new item_gen_horizontal_text_text(mContext, entity) {
                };
                linContent.addView(itemHoTen, renLayoutPramas());
                // The same entity object is reused for every row below. Its name and value are
                // overwritten before each new row is created, so icons, sizes and isCheck from the
                // builder carry over to all rows in this branch.
                entity.name = context.getString(R.string.vmb20_labe_GiaVe);
                entity.value = personEntity.giaVe;
                item_gen_horizontal_text_text itemGiaVe = new item_gen_horizontal_text_text(mContext, entity) {

                };
                linContent.addView(itemGiaVe, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_lable_PhiVaThue);
                entity.value = personEntity.phiVaThue;
                item_gen_horizontal_text_text itemPhiVaThue = new item_gen_horizontal_text_text(mContext, entity) {
                };
                linContent.addView(itemPhiVaThue, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_label_phi_dai_ly_ban_ve_normal);
                entity.value = personEntity.PhiVaThueDaiLy;
                item_gen_horizontal_text_text itemPhiDaiLy = new item_gen_horizontal_text_text(mContext, entity) {
                };
                linContent.addView(itemPhiDaiLy, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_lable_NgaySinh);
                // getBirthday reformats the birthday; a value it cannot parse is shown unchanged.
                entity.value = getBirthday(personEntity.birthday);
                item_gen_horizontal_text_text itemnGaySinh = new item_gen_horizontal_text_text(mContext, entity) {
                };
                linContent.addView(itemnGaySinh, renLayoutPramas());
                break;
            // Child card: the infant rows plus up to four optional rows for outbound and return
            // baggage and meals.
            case TreEm:
                item_gen_horizontal_text_image = new item_gen_horizontal_text_image(context, context.getString(R.string.vmb20_lable_TreEm1) + StringTable.initView("") + position, colorControl) {
                    @Override
                    public void onCollapse() {
                        setExplanddata();
                    }
                };
                linContent.addView(item_gen_horizontal_text_image, layoutParams);
                // Same as the infant name row except for the black right color; isCheck(true) is
                // set twice, to the same value.
                entity = new DetailEntity.builder(context.getString(R.string.vmb20_lable_HoTen)).value(personEntity.ho.trim() + StringTable.initView("") + personEntity.tenDem.trim()).icLeft(R.color.vmb20_gray).icRight(R.color.vmb20_black).isCheck(true).sizeLeft(-1).sizeRight(-1).isCheck(true).build();
                item_gen_horizontal_text_text itemTrenEm_HoTen = new item_gen_horizontal_text_text(mContext, entity) {



                };
                linContent.addView(itemTrenEm_HoTen, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_labe_GiaVe);
                entity.value = personEntity.giaVe;
                item_gen_horizontal_text_text itemTrEm_GiaVe = new item_gen_horizontal_text_text(mContext, entity) {

                };
                linContent.addView(itemTrEm_GiaVe, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_lable_PhiVaThue);
                entity.value = personEntity.phiVaThue;
                item_gen_horizontal_text_text itemTrEm_PhiVaThue = new item_gen_horizontal_text_text(mContext, entity) {
                };
                linContent.addView(itemTrEm_PhiVaThue, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_label_phi_dai_ly_ban_ve_normal);
                entity.value = personEntity.PhiVaThueDaiLy;
                item_gen_horizontal_text_text itemPhiDaiLy_trenEm = new item_gen_horizontal_text_text(mContext, entity) {
                };
                linContent.addView(itemPhiDaiLy_trenEm, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_lable_NgaySinh);
                entity.value = getBirthday(personEntity.birthday);
                item_gen_horizontal_text_text itemTrenEm_NgaySinh = new item_gen_horizontal_text_text(mContext, entity) {
                };
                linContent.addView(itemTrenEm_NgaySinh, renLayoutPramas());
                // An optional row appears only when its code is neither null or empty nor equal to
                // the StringTable value. The row shows the matching name field, not the code.
                if (!Utils_String.isNullOrEmpty(personEntity.hanhLyChieuDiCode) && !personEntity.hanhLyChieuDiCode.equals(StringTable.initView(""))) {
                    entity.name = context.getString(R.string.vmb20_lable_HanhLyChieuDi);
                    entity.value = personEntity.hanhLyChieuDiName;
                    item_gen_horizontal_text_text itemTrenEm_HanhLyChieuDi = new item_gen_horizontal_text_text(mContext, entity) {
                    };
                    linContent.addView(itemTrenEm_HanhLyChieuDi, renLayoutPramas());
                }
                if (!Utils_String.isNullOrEmpty(personEntity.hanhLyChieuVeCode) && !personEntity.hanhLyChieuVeCode.equals(StringTable.initView(""))) {
                    entity.name = context.getString(R.string.vmb20_lable_HanhLyChieuVe);
                    entity.value = personEntity.hanhLyChieuVeName;
                    item_gen_horizontal_text_text itemTrenEm_HanhLyChieuVe = new item_gen_horizontal_text_text(mContext, entity) {
                    };
                    linContent.addView(itemTrenEm_HanhLyChieuVe, renLayoutPramas());
                }
                if (!Utils_String.isNullOrEmpty(personEntity.mealIdChieudi) && !personEntity.mealIdChieudi.equals(StringTable.initView(""))) {
                    entity.name = context.getString(R.string.vmb20_label_suat_an_chieu_di);
                    entity.value = personEntity.mealNameChieudi;
                    item_gen_horizontal_text_text itemTrenEm_SuatanChieudi = new item_gen_horizontal_text_text(mContext, entity) {

                    };
                    linContent.addView(itemTrenEm_SuatanChieudi, renLayoutPramas());
                }
                if (!Utils_String.isNullOrEmpty(personEntity.mealIdChieuve) && !personEntity.mealIdChieuve.equals(StringTable.initView(""))) {
                    entity.name = context.getString(R.string.vmb20_label_suat_an_chieu_ve);
                    entity.value = personEntity.mealNameChieuve;
                    item_gen_horizontal_text_text itemTrenEm_SuatAnChieuVe = new item_gen_horizontal_text_text(mContext, entity) {
                    };
                    linContent.addView(itemTrenEm_SuatAnChieuVe, renLayoutPramas());
                }
                break;

            // Adult card: like the child card but without a birthday row, so the optional rows
            // follow the agency fee directly.
            case NguoiLon:
                item_gen_horizontal_text_image = new item_gen_horizontal_text_image(context, context.getString(R.string.vmb20_lable_NguoiLon1) + StringTable.initView("") + position, colorControl) {
                    @Override
                    public void onCollapse() {
                        setExplanddata();
                    }
                };
                linContent.addView(item_gen_horizontal_text_image, layoutParams);
                entity = new DetailEntity.builder(context.getString(R.string.vmb20_lable_HoTen)).value(personEntity.ho.trim() + StringTable.initView("") + personEntity.tenDem.trim()).icLeft(R.color.vmb20_gray).icRight(R.color.vmb20_black).isCheck(true).sizeLeft(-1).sizeRight(-1).build();
                item_gen_horizontal_text_text itemNguoiLon_HoTen = new item_gen_horizontal_text_text(mContext, entity) {


                };
                linContent.addView(itemNguoiLon_HoTen, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_labe_GiaVe);
                entity.value = personEntity.giaVe;
                item_gen_horizontal_text_text itemNguoiLon_GiaVe = new item_gen_horizontal_text_text(mContext, entity) {

                };
                linContent.addView(itemNguoiLon_GiaVe, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_lable_PhiVaThue);
                entity.value = personEntity.phiVaThue;
                item_gen_horizontal_text_text itemNguoiLon_PhiVaThue = new item_gen_horizontal_text_text(mContext, entity) {
                };
                linContent.addView(itemNguoiLon_PhiVaThue, renLayoutPramas());
                entity.name = context.getString(R.string.vmb20_label_phi_dai_ly_ban_ve_normal);
                entity.value = personEntity.PhiVaThueDaiLy;
                item_gen_horizontal_text_text itemNguoiLon_PhiDaivBanVe = new item_gen_horizontal_text_text(mContext, entity) {
                };
                linContent.addView(itemNguoiLon_PhiDaivBanVe, renLayoutPramas());
                if (!Utils_String.isNullOrEmpty(personEntity.hanhLyChieuDiCode) && !personEntity.hanhLyChieuDiCode.equals(StringTable.initView(""))) {
                    entity.name = context.getString(R.string.vmb20_lable_HanhLyChieuDi);
                    entity.value = personEntity.hanhLyChieuDiName;
                    item_gen_horizontal_text_text itemNguoiLon_HLChieuDi = new item_gen_horizontal_text_text(mContext, entity) {
                    };
                    linContent.addView(itemNguoiLon_HLChieuDi, renLayoutPramas());
                }
                if (!Utils_String.isNullOrEmpty(personEntity.hanhLyChieuVeCode) && !personEntity.hanhLyChieuVeCode.equals(StringTable.initView(""))) {
                    entity.name = context.getString(R.string.vmb20_lable_HanhLyChieuVe);
                    entity.value = personEntity.hanhLyChieuVeName;
                    item_gen_horizontal_text_text itemNguoiLon_HLChieuVe = new item_gen_horizontal_text_text(mContext, entity) {
                    };
                    linContent.addView(itemNguoiLon_HLChieuVe, renLayoutPramas());
                }
                if (!Utils_String.isNullOrEmpty(personEntity.mealIdChieudi) && !personEntity.mealIdChieudi.equals(StringTable.initView(""))) {
                    entity.name = context.getString(R.string.vmb20_label_suat_an_chieu_di);
                    entity.value = personEntity.mealNameChieudi;
                    item_gen_horizontal_text_text itemNguoiLon_SuatAnCD = new item_gen_horizontal_text_text(mContext, entity) {
                    };
                    linContent.addView(itemNguoiLon_SuatAnCD, renLayoutPramas());
                }
                if (!Utils_String.isNullOrEmpty(personEntity.mealIdChieuve) && !personEntity.mealIdChieuve.equals(StringTable.initView(""))) {
                    entity.name = context.getString(R.string.vmb20_label_suat_an_chieu_ve);
                    entity.value = personEntity.mealNameChieuve;
                    item_gen_horizontal_text_text itemNguoiLon_SuatAnCV = new item_gen_horizontal_text_text(mContext, entity) {
                    };
                    linContent.addView(itemNguoiLon_SuatAnCV, renLayoutPramas());
                }
                break;
        }
        // Visibility is applied after all rows exist, so the initial state also covers the
        // optional rows; the header arrow icon is not set here.
        explandData(personEntity.isExpand);
        onClick();
        // Attaching last adds the fully populated card to this view group in one step.
        addView(view);
    }

    /**
     * Builds a fresh params object on each call, so no two rows share one.
     */
    public LinearLayout.LayoutParams renLayoutPramas() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Side margins match the header's; the top is 0 and the bottom is 5sdp.
        layoutParams.setMargins(Utils.toDip(14, getContext()), 0, Utils.toDip(12, getContext()), (int) (getResources().getDimension(R.dimen._5sdp)));
        return layoutParams;
    }



    private void onClick() {
    }

    /**
     * Parses with one StringTable pattern and formats with another. If parsing or formatting
     * throws, the original string is returned unchanged.
     */
    public String getBirthday(String date) {
        String inputDate = date;
        try {
            // The formatters are created per call rather than shared, so no SimpleDateFormat state
            // is shared between calls.
            SimpleDateFormat fromFormat = new SimpleDateFormat(StringTable.initView(""));
            Date toDate = fromFormat.parse(date);
            SimpleDateFormat toFormat = new SimpleDateFormat(StringTable.initView(""));
            inputDate = toFormat.format(toDate);
        } catch (Exception e) {
            // an unparsable date is shown as it came
        }
        return inputDate;
    }

    /**
     * Null until init has run through one of the three passenger-type branches.
     */
    public item_gen_horizontal_text_image getItem_gen_horizontal_text_image() {
        return item_gen_horizontal_text_image;
    }
}
