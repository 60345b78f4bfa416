/*
 * Binds one passenger-entry card per DataItemEntity in a RecyclerView, and writes what the user
 * enters or taps back into those entities. onBindViewHolder decides which card parts are shown:
 * baggage, meal, card-number, date and the divider lines. It goes by the trip type, the four meal
 * and baggage flags given to the constructor, the passenger type from getNguoi(), and whether the
 * first or second flight's airlineCode equals VIETJEST or JESTSTAR. The visibility steps run in a
 * fixed order, and later blocks override earlier ones: trip type first, then passenger type, then
 * airline codes. Name and card-number edits and gender taps update the bound entity directly.
 * Baggage, meal, date, flight-type and passenger taps are passed to the SelectHanhLy listener, if
 * one has been set.
 */
package com.brarador.ticketlib.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Component.ControlPrice;
import com.brarador.ticketlib.Component.item_HangHangKhong;
import com.brarador.ticketlib.Entity.DataItemEntity;
import com.brarador.ticketlib.Entity.ListFlightEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Enums.HIPHOP_TPYE;
import com.brarador.ticketlib.Utils.Enums.KIEUDICHUYEN;
import com.brarador.ticketlib.Utils.HipHopCapture;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.SelectHanhLy;

import java.util.ArrayList;

import static com.brarador.ticketlib.Utils.Constant.JESTSTAR;
import static com.brarador.ticketlib.Utils.Constant.VIETJEST;

/**
 * Adapter whose rows are inflated from vmb20_item_book_external and held by QuocteHolder; the row
 * count always equals the size of lists.
 */
public class VMB20AdapterInfoBookQuocte extends RecyclerView.Adapter<VMB20AdapterInfoBookQuocte.QuocteHolder> {
    /**
     * Passenger entries, one per row in the same order. The row listeners set in onBindViewHolder
     * mutate these entities in place, so the caller reads the entered data back from this same
     * list.
     */
    private ArrayList<DataItemEntity> lists;
    /**
     * Flights of the booking; index 0 is read as the outbound leg and index 1 as the return leg,
     * which the round-trip airline checks use only when the list has at least two elements.
     */
    private ArrayList<ListFlightEntity.dataFlight.flightEntity> listflights;
    /**
     * Receiver of row clicks; may stay null, in which case every forwarding listener does nothing
     * because each checks for null at click time.
     */
    SelectHanhLy select;
    private Context context;
    /**
     * Trip type; MotChieu and KhuHoi each select their own visibility block in onBindViewHolder,
     * and any other value skips both blocks.
     */
    private KIEUDICHUYEN kieudichuyen;
    private boolean isdropdown;
    /**
     * Whether meal and baggage options exist for the outbound (ChieuDi) and return (ChieuVe)
     * direction; they drive the meal and baggage sections of every row alike.
     */
    private boolean isMealChieuDi;
    private boolean isMealChieuVe;
    private boolean isHanhLyChieuDi;
    private boolean isHanhLyChieuVe;
    /**
     * Stores the arguments as given without copying them; the lists are shared with the caller, so
     * entries edited through the rows are visible to it.
     */
    public VMB20AdapterInfoBookQuocte(Context context,
                                      ArrayList<DataItemEntity> lists,
                                      KIEUDICHUYEN kieudichuyen,
                                      ArrayList<ListFlightEntity.dataFlight.flightEntity> listflights,
                                      boolean isdropdown,
                                      boolean isMealChieuDi,
                                      boolean isMealChieuVe,
                                      boolean isHanhLyChieuDi,
                                      boolean isHanhLyChieuVe) {
        this.context = context;
        this.lists = lists;
        this.kieudichuyen = kieudichuyen;
        this.listflights = listflights;
        this.isdropdown = isdropdown;
        this.isMealChieuDi = isMealChieuDi;
        this.isMealChieuVe = isMealChieuVe;
        this.isHanhLyChieuDi = isHanhLyChieuDi;
        this.isHanhLyChieuVe = isHanhLyChieuVe;

    }

    /**
     * Shows the card-number section and both direction lines when the first flight's airlineCode
     * matches neither comparison value, and hides all three otherwise. It does nothing when
     * listflights is null or empty.
     */
    private void checkCondition(QuocteHolder holder) {
        if (listflights != null && listflights.size() > 0) {

            if (!listflights.get(0).airlineCode.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))
                    && !listflights.get(0).airlineCode.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {

                holder.line_chieuve.setVisibility(View.VISIBLE);
                holder.line_chieudi.setVisibility(View.VISIBLE);
                holder.ll_sothe.setVisibility(View.VISIBLE);

            } else {
                holder.ll_sothe.setVisibility(View.GONE);

                holder.line_chieuve.setVisibility(View.GONE);
                holder.line_chieudi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates a holder from the row layout without attaching it to parent; attaching is left to
     * RecyclerView.
     */
    @Override
    public QuocteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.vmb20_item_book_external, parent, false);
        return new QuocteHolder(v);

    }

    /**
     * Rebinds a possibly recycled holder, so each visibility or listener that depends on the row
     * must be set again here rather than relied on from an earlier bind.
     */
    @Override
    public void onBindViewHolder(QuocteHolder holder, final int position) {
        holder.tv_header_nguoi.setText(lists.get(position).getLabel());
        holder.ct_hanhlychieudi.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        holder.ct_hanhlychieuve.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        holder.birthday_child.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        // The birthday and switch controls are reset to the gray theme colour on every bind, so a
        // recycled row does not keep the focus colour from an earlier expand.
        holder.birthday_child.setTextColor(context,R.attr.vmb20_gray);
        holder.iv_down_select_human.setImageResource(R.drawable.vmb20_arrow_down_ico);
        holder.switchIcon.setTextColor(context,R.attr.vmb20_gray);
        holder.ct_typeflight.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        holder.SuatAnChieuDi.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        holder.SuatAnChieuVe.setIconSelect(R.drawable.vmb20_arrow_down_ico);

        // The airline-card section starts collapsed on every bind, whatever the entity's stored
        // expand flag. A rebinding row therefore appears closed even after the user opened it.
        holder.ll_HangKhong.setVisibility(View.GONE);
        // The cast requires the adapter to be built with an Activity context; any other Context
        // throws ClassCastException here. HipHopCapture is given a limit of 100 and a NON_NUMBER
        // type for the name field.
        holder.edt_hoten.addTextChangedListener(new HipHopCapture((Activity) context, holder.edt_hoten, 100, HIPHOP_TPYE.NON_NUMBER) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        // Same capture helper for the card-number field, with a limit of 50 and TEXT_SPACE as its
        // type.
        holder.edtCardNo.addTextChangedListener(new HipHopCapture((Activity) context, holder.edtCardNo, 50,
                HIPHOP_TPYE.TEXT_SPACE) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        // The passenger-select arrow and its divider appear only for entries whose isDropDown is
        // set; the constructor's isdropdown is not consulted.
        if (lists.get(position).isDropDown) {
            holder.iv_down_select_human.setVisibility(View.VISIBLE);
            holder.lineDrop.setVisibility(View.VISIBLE);

        } else {
            holder.lineDrop.setVisibility(View.GONE);
            holder.iv_down_select_human.setVisibility(View.GONE);
        }
        holder.edt_hoten.setHint(R.string.vmb20_label_ho_dem_va_ten_example);
        // One-way trip: the return baggage row and the return divider are always hidden, and the
        // rest depends on the first flight only.
        if (kieudichuyen == KIEUDICHUYEN.MotChieu) {
            holder.llHanhLyChieuVe.setVisibility(View.GONE);
            holder.line_chieuve.setVisibility(View.GONE);
            if (listflights != null && listflights.size() > 0) {
                // Airline rule for the name field: with a VIETJEST or JESTSTAR first flight the
                // name length is effectively unlimited. Any other non-empty code, or an empty one,
                // caps it at 28 characters, so typing a 29th character is rejected.
                if ((!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(VIETJEST))
                        ||
                        (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(JESTSTAR))


                ) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                } else {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(28)});
                }

                // Outbound baggage row and its divider follow the outbound baggage flag together.
                if (isHanhLyChieuDi) {
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                    holder.line_chieudi.setVisibility(View.VISIBLE);
                } else {
                    holder.llHanhLyChieuDi.setVisibility(View.GONE);
                    holder.line_chieudi.setVisibility(View.GONE);
                }

                // On a one-way trip the return meal row is hidden in both branches; only the
                // outbound meal row follows its flag.
                if (isMealChieuDi) {
                    holder.llSuatAnChieuDi.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuVe.setVisibility(View.GONE);
                } else {
                    holder.llSuatAnChieuDi.setVisibility(View.GONE);
                    holder.llSuatAnChieuVe.setVisibility(View.GONE);
                }


            }
        }

        // Round trip: both baggage rows are first made visible, and the steps below then narrow
        // that down. Nothing below runs unless at least two flights are present.
        if (kieudichuyen == KIEUDICHUYEN.KhuHoi) {
            holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
            holder.llHanhLyChieuVe.setVisibility(View.VISIBLE);

            if (listflights != null && listflights.size() > 1) {
                // The four branches give unlimited name length when both legs are VIETJEST or
                // JESTSTAR in any combination. For example, VIETJEST then JESTSTAR is unlimited,
                // while VIETJEST then any other code falls to the final else and caps the name at
                // 28.
                if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(VIETJEST) && !Utils_String.isNullOrEmpty(listflights.get(1).airlineCode) && listflights.get(1).airlineCode.equals(JESTSTAR)) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                } else if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(JESTSTAR) && !Utils_String.isNullOrEmpty(listflights.get(1).airlineCode) && listflights.get(1).airlineCode.equals(VIETJEST)) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                } else if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(VIETJEST) && !Utils_String.isNullOrEmpty(listflights.get(1).airlineCode) && listflights.get(1).airlineCode.equals(VIETJEST)) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                } else if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(JESTSTAR) && !Utils_String.isNullOrEmpty(listflights.get(1).airlineCode) && listflights.get(1).airlineCode.equals(JESTSTAR)) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                } else {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(28)});
                }

                if (isMealChieuDi) {
                    holder.llSuatAnChieuDi.setVisibility(View.VISIBLE);
                } else {
                    holder.llSuatAnChieuDi.setVisibility(View.GONE);
                }

                if (isMealChieuVe) {
                    holder.llSuatAnChieuVe.setVisibility(View.VISIBLE);
                } else {
                    // Besides hiding the return meal row, this also hides the SuatAnChieuVe
                    // control inside it, which no later line in this method makes visible again.
                    holder.llSuatAnChieuVe.setVisibility(View.GONE);
                    holder.SuatAnChieuVe.setVisibility(View.GONE);
                }

                if (isHanhLyChieuDi) {
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                } else {
                    holder.llHanhLyChieuDi.setVisibility(View.GONE);
                }

                // Reads ll_sothe as it currently stands. This method only ever sets ll_sothe to
                // GONE, further down, so on a recycled holder the value comes from the layout
                // default or an earlier bind.
                if (holder.ll_sothe.getVisibility() == View.VISIBLE) {
                    holder.line_chieudi.setVisibility(View.VISIBLE);
                } else {
                    holder.line_chieudi.setVisibility(View.GONE);
                }

                if (isHanhLyChieuVe) {
                    holder.llHanhLyChieuVe.setVisibility(View.VISIBLE);
                } else {
                    holder.llHanhLyChieuVe.setVisibility(View.GONE);
                }
                // Same rule for the return divider: it mirrors the current ll_sothe visibility.
                if (holder.ll_sothe.getVisibility() == View.VISIBLE) {
                    holder.line_chieuve.setVisibility(View.VISIBLE);
                } else {
                    holder.line_chieuve.setVisibility(View.GONE);
                }
                // These three combined cases run after the per-flag steps and can override them.
                // With every flag true, all four baggage and meal rows are shown.
                if (isHanhLyChieuDi && isHanhLyChieuVe && isMealChieuDi && isMealChieuVe) {
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                    holder.llHanhLyChieuVe.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuDi.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuVe.setVisibility(View.VISIBLE);
                }

                // Baggage both ways and a return meal only: the outbound meal row becomes
                // INVISIBLE rather than GONE, so it still takes its space and keeps the two meal
                // rows aligned. The outbound divider is forced visible regardless of ll_sothe.
                if (isHanhLyChieuDi && isHanhLyChieuVe && isMealChieuVe && !isMealChieuDi) {
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                    holder.llHanhLyChieuVe.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuDi.setVisibility(View.INVISIBLE);
                    holder.llSuatAnChieuVe.setVisibility(View.VISIBLE);
                    holder.line_chieudi.setVisibility(View.VISIBLE);
                }
                // Mirror case with an outbound meal only: the return meal row becomes INVISIBLE,
                // and the return divider is forced visible.
                if (isHanhLyChieuDi && isHanhLyChieuVe && isMealChieuDi && !isMealChieuVe) {
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                    holder.llHanhLyChieuVe.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuDi.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuVe.setVisibility(View.INVISIBLE);
                    holder.line_chieuve.setVisibility(View.VISIBLE);
                }
            }
        }






        // Passenger-type step, run after the trip-type blocks, so its GONE settings win over them
        // for the same views.
        switch (lists.get(position).getNguoi()) {
            // Adults get the baggage container when either direction offers baggage, and never the
            // date row.
            case NguoiLon:
                if (isHanhLyChieuVe || isHanhLyChieuDi) {
                    holder.ll_hanhly.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_hanhly.setVisibility(View.GONE);
                }

                holder.ll_Date.setVisibility(View.GONE);


                break;
            // Children get the same baggage rule as adults, plus the date row.
            case TreEm:
                if (isHanhLyChieuVe || isHanhLyChieuDi) {
                    holder.ll_hanhly.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_hanhly.setVisibility(View.GONE);
                }
                holder.ll_Date.setVisibility(View.VISIBLE);

                break;
            // Infants never get the airline-card, card-number, baggage or meal sections, only the
            // date row, whatever the flags say.
            case EmBe:
                holder.ll_HangKhong.setVisibility(View.GONE);
                holder.ll_sothe.setVisibility(View.GONE);
                holder.ll_hanhly.setVisibility(View.GONE);
                holder.ll_Date.setVisibility(View.VISIBLE);
                holder.llSuatAnChieuDi.setVisibility(View.GONE);
                holder.llSuatAnChieuVe.setVisibility(View.GONE);
                break;
        }


        // Airline step, applied last: a VIETJEST or JESTSTAR first flight hides the card-number
        // and airline-card sections and both direction lines, and for an infant also the
        // birth-date divider. An empty airlineCode leaves everything as set above.
        if (listflights.size() > 0) {


            if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode)) {
                if (listflights.get(0).airlineCode.equals(VIETJEST) || listflights.get(0).airlineCode.equals(JESTSTAR)) {
                    holder.ll_sothe.setVisibility(View.GONE);
                    holder.ll_HangKhong.setVisibility(View.GONE);
                    holder.line_chieudi.setVisibility(View.GONE);

                    holder.line_chieuve.setVisibility(View.GONE);
                    if (lists.get(position).getNguoi() == Enums.NGUOI.EmBe) {
                        holder.line_ngaysinh.setVisibility(View.GONE);
                    }
                }

            }
        }

        // The same hiding applies when the second flight is VIETJEST or JESTSTAR, so either leg
        // alone is enough to trigger it.
        if (listflights.size() > 1) {
            if (!Utils_String.isNullOrEmpty(listflights.get(1).airlineCode)) {
                if (listflights.get(1).airlineCode.equals(VIETJEST) || listflights.get(1).airlineCode.equals(JESTSTAR)) {
                    holder.ll_sothe.setVisibility(View.GONE);
                    holder.ll_HangKhong.setVisibility(View.GONE);
                    holder.line_chieudi.setVisibility(View.GONE);

                    holder.line_chieuve.setVisibility(View.GONE);

                    if (lists.get(position).getNguoi() == Enums.NGUOI.EmBe) {
                        holder.line_ngaysinh.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Male selection: it highlights the left segment, dims the right one and stores
        // Constant.NAM on the entity bound at this position.
        holder.llNam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.llNam.setBackgroundResource(R.drawable.vmb20_bg_left_selected);
                holder.llNu.setBackgroundResource(R.drawable.vmb20_bg_right_normal);
                lists.get(position).setSex(Constant.NAM);

                holder.tvNam.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_focus));
                holder.tvNu.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_gray));


            }
        });
        // Female selection mirrors the male handler and stores Constant.NU instead.
        holder.llNu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.llNam.setBackgroundResource(R.drawable.vmb20_bg_left_normal);
                holder.llNu.setBackgroundResource(R.drawable.vmb20_bg_right_selected);
                lists.get(position).setSex(Constant.NU);

                holder.tvNam.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_gray));
                holder.tvNu.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_focus));


            }
        });
        // Forwards the passenger-type arrow tap with the row position and the entity's current
        // passenger type.
        holder.iv_down_select_human.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select != null) {
                    select.OnClickedNguoibook(view, position, lists.get(position).getNguoi());
                }
            }
        });
        // The holder keeps its own name watcher so it can be detached before a new one is
        // attached. Without the removal, a recycled row would keep writing typed text into the
        // entity of the position it showed before.
        holder.edt_hoten.removeTextChangedListener(holder.nameWatcher);
        holder.edt_hoten.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke overwrites the entity's full name with the whole current text,
                // so the entity always equals the field content.
                lists.get(position).setFullName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same detach-then-attach pattern for the card-number watcher, for the same recycling
        // reason.
        holder.edtCardNo.removeTextChangedListener(holder.cardNoWatcher);
        holder.edtCardNo.addTextChangedListener(holder.cardNoWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                lists.get(position).setCardNo(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The baggage taps pass the direction, ChieuDi or ChieuVe, along with the position, so one
        // listener method can serve both controls.
        holder.ct_hanhlychieudi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select != null) {
                    select.OnCliClickedHanhly(view, Enums.CHIEU.ChieuDi, position);
                }
            }
        });

        holder.ct_hanhlychieuve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select != null) {
                    select.OnCliClickedHanhly(view, Enums.CHIEU.ChieuVe, position);
                }
            }
        });

        // Forwards the birth-date tap with the passenger type, so the receiver can handle children
        // and infants differently.
        holder.birthday_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select != null) {
                    select.OnClickedDate(view, position, lists.get(position).getNguoi());
                }
            }
        });
        // Forwards the flight-type control tap with only the row position.
        holder.ct_typeflight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select != null) {
                    select.OnClickedTypeFlight(view, position);
                }
            }
        });

        // Meal taps forward the position and the direction, outbound here and return in the next
        // handler.
        holder.SuatAnChieuDi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select != null) {
                    select.OnClickedSuatAn(view, position, Enums.CHIEU.ChieuDi);
                }
            }
        });

        holder.SuatAnChieuVe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select != null) {
                    select.OnClickedSuatAn(view, position, Enums.CHIEU.ChieuVe);
                }
            }
        });
        // Resets the toggle to its plus icon, in line with the collapsed state set earlier in this
        // method.
        holder.switchIcon.setIconSelect(R.drawable.vmb20_ttdv_plus);
        holder.switchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.ll_HangKhong.getVisibility();
                // Toggles the airline-card section on its current visibility. Opening it records
                // expand=true on the entity, switches to the close icon, focuses the card-number
                // field and uses the focus colour; closing reverses each of these steps.
                if (holder.ll_HangKhong.getVisibility() == View.GONE) {
                    holder.ll_HangKhong.setVisibility(View.VISIBLE);
                    holder.switchIcon.setIconSelect(R.drawable.vmb20_ttdv_close);
                    lists.get(position).setExpand(true);
                    holder.edtCardNo.requestFocus();
                    holder.switchIcon.setTextColor(context,R.attr.vmb20_color_text_content_focus);
                } else {
                    lists.get(position).setExpand(false);
                    holder.switchIcon.setTextColor(context,R.attr.vmb20_gray);
                    holder.switchIcon.setIconSelect(R.drawable.vmb20_ttdv_plus);
                    holder.ll_HangKhong.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Counts the entries in lists, which must therefore be non-null before the adapter is
     * attached.
     */
    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Holds the row views, looked up once when the row is inflated, plus the two watchers that
     * onBindViewHolder swaps on every bind.
     */
    public class QuocteHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_header_nguoi;
        private View lineDrop, line_ngaysinh, line_chieudi, line_chieuve;
        private LinearLayout llNam, llNu, ll_sothe, ll_Date, ll_HangKhong, ll_hanhly, llHanhLyChieuDi, llHanhLyChieuVe, llSuatAnChieuDi, llSuatAnChieuVe;
        private TextView tvNam, tvNu;
        private RadioGroup radioGroup1;
        private EditText edt_hoten, edtCardNo;
        /**
         * The watchers last attached to this holder's name and card-number fields; they are null
         * until the first bind, and onBindViewHolder replaces them each time.
         */
        private TextWatcher nameWatcher, cardNoWatcher;
        private RadioButton radio_nam, radio_nu;
        private ControlPrice ct_hanhlychieudi, ct_hanhlychieuve, ct_ho, birthday_child, ct_typeflight, SuatAnChieuDi, SuatAnChieuVe;
        private AppCompatImageView iv_down_select_human;
        private item_HangHangKhong item_hangHangKhong;
        private ImageView iv_expand;
        private ControlPrice switchIcon;

        /**
         * Looks up the row's views by id and casts them, so the layout must provide each id with a
         * matching view type, or the cast throws.
         */
        public QuocteHolder(View itemView) {
            super(itemView);
            tv_header_nguoi = (AppCompatTextView) itemView.findViewById(R.id.tv_header_nguoi);
            lineDrop = itemView.findViewById(R.id.lineDrop);
            llNam = (LinearLayout) itemView.findViewById(R.id.ll_NamQuocTe);
            llNu = (LinearLayout) itemView.findViewById(R.id.ll_NuQuocte);
            tvNam = (TextView) itemView.findViewById(R.id.tv_Nam);
            tvNu = (TextView) itemView.findViewById(R.id.tv_Nu);
            line_ngaysinh = itemView.findViewById(R.id.line_ngaysinh);
            ct_hanhlychieudi = (ControlPrice) itemView.findViewById(R.id.ct_hanhlychieudi);
            ct_hanhlychieuve = (ControlPrice) itemView.findViewById(R.id.ct_hanhlychieuve);
            ct_typeflight = (ControlPrice) itemView.findViewById(R.id.ct_typeflight);
            switchIcon = (ControlPrice) itemView.findViewById(R.id.switchIcon);
            birthday_child = (ControlPrice) itemView.findViewById(R.id.birthday_child);
            edt_hoten = (EditText) itemView.findViewById(R.id.edt_hoten);
            edtCardNo = (EditText) itemView.findViewById(R.id.edtCardNo);
            line_chieudi = itemView.findViewById(R.id.line_chieudi);
            line_chieuve = itemView.findViewById(R.id.line_chieuve);
            ll_Date = (LinearLayout) itemView.findViewById(R.id.ll_Date);
            iv_down_select_human = (AppCompatImageView) itemView.findViewById(R.id.iv_down_select_human);
            ll_HangKhong = (LinearLayout) itemView.findViewById(R.id.ll_HangKhong);
            ll_sothe = (LinearLayout) itemView.findViewById(R.id.ll_sothe);
            ll_hanhly = (LinearLayout) itemView.findViewById(R.id.ll_hanhly);

            llSuatAnChieuVe = (LinearLayout) itemView.findViewById(R.id.llSuatAnChieuVe);
            llSuatAnChieuDi = (LinearLayout) itemView.findViewById(R.id.llSuatAnChieuDi);
            llHanhLyChieuDi = (LinearLayout) itemView.findViewById(R.id.llHanhLyChieuDi);
            llHanhLyChieuVe = (LinearLayout) itemView.findViewById(R.id.llHanhLyChieuVe);
            SuatAnChieuVe = (ControlPrice) itemView.findViewById(R.id.SuatAnChieuVe);
            SuatAnChieuDi = (ControlPrice) itemView.findViewById(R.id.SuatAnChieuDi);

        }
    }

    /**
     * Sets the click receiver; because the listeners read this field at click time, setting it
     * after rows are bound still takes effect.
     */
    public void setSelectHanhLy(SelectHanhLy select) {
        this.select = select;
    }

}
