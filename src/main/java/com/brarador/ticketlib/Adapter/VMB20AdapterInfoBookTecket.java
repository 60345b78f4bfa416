/*
 * Binds one passenger form row for each DataItemEntity in lists, showing or hiding the name, card,
 * birthday, baggage and meal sections. Which sections appear depends on the trip type, the airline
 * codes of the first one or two flights, the four boolean flags and the row's getNguoi() value.
 * Typed name, typed card number and the chosen sex are written back into the same DataItemEntity
 * objects the caller passed in. Baggage, meal, birthday and drop-down taps go to the SelectHanhLy
 * callback with the row position, and do nothing while no callback is set.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Component.ControlPrice;
import com.brarador.ticketlib.Entity.DataItemEntity;
import com.brarador.ticketlib.Entity.ListFlightEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.HipHopCapture;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.SelectHanhLy;

import java.util.ArrayList;

public class VMB20AdapterInfoBookTecket extends RecyclerView.Adapter<VMB20AdapterInfoBookTecket.BookHolder> {

    /**
     * Shared with the caller and edited in place by the row listeners; each row reads and writes
     * the entry at its bound position.
     */
    private ArrayList<DataItemEntity> lists;
    private Context context;
    private Enums.KIEUDICHUYEN kieudichuyen;
    /**
     * Only indexes 0 and 1 are read, and only their airlineCode, which is compared against the
     * Constant codes.
     */
    private ArrayList<ListFlightEntity.dataFlight.flightEntity> listflights;
    /**
     * These four flags are fixed at construction with no setter, so changing them needs a new
     * adapter.
     */
    private boolean isMealChieuVe;
    private boolean isMealChieuDi; // check thể hiện chuyển bay có ăn hay không

    private boolean isHanhLyChieuVe;
    private boolean isHanhLyChieuDi; // check thể hiện chuyển bay có hành lý  hay không
    /**
     * May stay null; every listener that forwards to it checks for null first, so taps are ignored
     * until setSelectHanhLy is called.
     */
    SelectHanhLy select;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to Activity for the
     * HipHopCapture watchers.
     */
    public VMB20AdapterInfoBookTecket(Context context,
                                      ArrayList<DataItemEntity> lists,
                                      Enums.KIEUDICHUYEN kieudichuyen,
                                      ArrayList<ListFlightEntity.dataFlight.flightEntity> flightEntities,
                                      boolean isMealChieuDi,
                                      boolean isMealChieuVe,
                                      boolean isHanhLyChieuDi,
                                      boolean isHanhLyChieuVe) {
        this.context = context;
        this.lists = lists;
        this.kieudichuyen = kieudichuyen;
        // Stored by reference and must not be null, because onBindViewHolder calls size() on it
        // before any null check.
        this.listflights = flightEntities;
        this.isMealChieuDi = isMealChieuDi;
        this.isMealChieuVe = isMealChieuVe;
        this.isHanhLyChieuDi = isHanhLyChieuDi;
        this.isHanhLyChieuVe = isHanhLyChieuVe;
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.vmb20_item_info_book_teckit, parent, false);
        return new BookHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row per DataItemEntity, so lists must be non-null before the first layout pass.
        return lists.size();
    }

    /**
     * Listeners read the field when they are clicked, not when they are bound, so a callback set
     * after rows are bound still receives their taps.
     */
    public void setSelectHanhLy(SelectHanhLy select) {

        this.select = select;
    }

    /**
     * Work runs in a fixed order: reset shared state, apply trip-type visibility, apply
     * passenger-type overrides, then install listeners. The passenger switch comes after the trip
     * blocks, so EmBe hides meals and baggage even when the flags ask for them.
     */
    @Override
    public void onBindViewHolder(@NonNull final BookHolder holder, final int position) {
        holder.tv_header_nguoi.setText(lists.get(position).getLabel());
        // lineDrop and the arrow always share the same visibility, driven by the entry's
        // isDropDown.
        if (lists.get(position).isDropDown) {
            holder.lineDrop.setVisibility(View.VISIBLE);
            holder.iv_down_select_human.setVisibility(View.VISIBLE);
        } else {
            holder.lineDrop.setVisibility(View.GONE);
            holder.iv_down_select_human.setVisibility(View.GONE);
        }
        // Icons and colours are reset on every bind because holders are recycled; otherwise a row
        // whose switchIcon was opened would keep the close icon in a new position.
        holder.hanhlychieudi.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        holder.hanhlychieuve.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        holder.birthday_child.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        holder.SuatAnChieuDi.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        holder.SuatAnChieuVe.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        holder.switchIcon.setIconSelect(R.drawable.vmb20_ttdv_plus);
        holder.switchIcon.setTextColor(context,R.attr.vmb20_gray);
        holder.iv_down_select_human.setImageResource(R.drawable.vmb20_arrow_down_ico);
        // The airline and card panel starts collapsed on every bind, so its open or closed state
        // is not carried between positions.
        holder.ll_HangKhong.setVisibility(View.GONE);
        // ll_sothe stays hidden unless the airline check below shows it, and EmBe hides it again.
        holder.ll_sothe.setVisibility(View.GONE);
        holder.ll_HangKhong.setVisibility(View.GONE);

        // The anonymous subclass only delegates each callback to super, so the behaviour is
        // HipHopCapture's own, set up with 50 and TEXT_SPACE for the card field.
        holder.edt_CardNo.addTextChangedListener(new HipHopCapture((Activity) context, holder.edt_CardNo, 50, Enums.HIPHOP_TPYE.TEXT_SPACE) {

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.beforeTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
            }

        });




        // Same delegation pattern for the name field, set up with 28 and NON_NUMBER.
        holder.edt_hoten.addTextChangedListener(new HipHopCapture((Activity) context, holder.edt_hoten, 28, Enums.HIPHOP_TPYE.NON_NUMBER) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.beforeTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
            }
        });

        holder.edt_hoten.setHint(R.string.vmb20_label_ho_dem_va_ten_example);

        // && binds tighter than ||, so this reads (first flight is VNCODE) or (second flight is
        // VNCODE). For example, flights [other, VNCODE] make ll_sothe visible. The size checks
        // keep get() in range, but each airlineCode read must be non-null for equals.
        if (listflights.size() > 0 && listflights.get(0).airlineCode.equals(Constant.VNCODE) || listflights.size() > 1 && listflights.get(1).airlineCode.equals(Constant.VNCODE)) {
            holder.ll_sothe.setVisibility(View.VISIBLE);
        }

        // MotChieu looks only at flight 0 and always hides the ChieuVe baggage container.
        if (kieudichuyen == Enums.KIEUDICHUYEN.MotChieu) {
            holder.llHanhLyChieuVe.setVisibility(View.GONE);
            if (listflights != null && listflights.size() > 0) {
                // A name with no length limit when flight 0 is VIETJEST or JESTSTAR, otherwise 28
                // characters. The isHanhLyChieuDi branch below sets the filter again, so that flag
                // decides the final limit in this mode.
                if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(Constant.VIETJEST) || !Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(Constant.JESTSTAR)) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                } else {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(28)});
                }
                // In MotChieu the ChieuVe meal container and its separator are hidden in both
                // branches; only the ChieuDi pair depends on the flag.
                if (isMealChieuDi) {
                    holder.llSuatAnChieuDi.setVisibility(View.VISIBLE);
                    holder.lineSuatAnChieuDi.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuVe.setVisibility(View.GONE);
                    holder.lineSuatAnChieuVe.setVisibility(View.GONE);
                } else {
                    holder.llSuatAnChieuDi.setVisibility(View.GONE);
                    holder.llSuatAnChieuVe.setVisibility(View.GONE);
                    holder.lineSuatAnChieuDi.setVisibility(View.GONE);
                    holder.lineSuatAnChieuVe.setVisibility(View.GONE);
                }
                // Replaces the filter set above: Integer.MAX_VALUE when isHanhLyChieuDi is true,
                // 28 when false.
                if (isHanhLyChieuDi) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                } else {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(28)});
                    holder.llHanhLyChieuDi.setVisibility(View.GONE);
                }
            }
        }
        // Both meal containers are shown first; the two-flight block below narrows them, and with
        // fewer than two flights these two calls are all that apply.
        if (kieudichuyen == Enums.KIEUDICHUYEN.KhuHoi) {
            holder.llSuatAnChieuDi.setVisibility(View.VISIBLE);
            holder.llSuatAnChieuVe.setVisibility(View.VISIBLE);
            if (listflights != null && listflights.size() > 1) {
                // The four branches cover each pairing of VIETJEST and JESTSTAR across both
                // flights, and all of them lift the name limit. Any other pairing, for example
                // [VIETJEST, VNCODE], falls to the final 28-character filter.
                if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(Constant.VIETJEST) && !Utils_String.isNullOrEmpty(listflights.get(1).airlineCode) && listflights.get(1).airlineCode.equals(Constant.JESTSTAR)) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                } else if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(Constant.JESTSTAR) && !Utils_String.isNullOrEmpty(listflights.get(1).airlineCode) && listflights.get(1).airlineCode.equals(Constant.VIETJEST)) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});

                } else if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(Constant.VIETJEST) && !Utils_String.isNullOrEmpty(listflights.get(1).airlineCode) && listflights.get(1).airlineCode.equals(Constant.VIETJEST)) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                } else if (!Utils_String.isNullOrEmpty(listflights.get(0).airlineCode) && listflights.get(0).airlineCode.equals(Constant.JESTSTAR) && !Utils_String.isNullOrEmpty(listflights.get(1).airlineCode) && listflights.get(1).airlineCode.equals(Constant.JESTSTAR)) {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                } else {
                    holder.edt_hoten.setFilters(new InputFilter[]{new InputFilter.LengthFilter(28)});
                }


                // Each leg's baggage container follows its own flag independently.
                if (isHanhLyChieuDi) {
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                } else {
                    holder.llHanhLyChieuDi.setVisibility(View.GONE);
                }
                if (isHanhLyChieuVe) {
                    holder.llHanhLyChieuVe.setVisibility(View.VISIBLE);
                } else {
                    holder.llHanhLyChieuVe.setVisibility(View.GONE);
                }


                // The ChieuDi meal container and its separator follow isMealChieuDi together.
                if (isMealChieuDi) {
                    holder.llSuatAnChieuDi.setVisibility(View.VISIBLE);
                    holder.lineSuatAnChieuDi.setVisibility(View.VISIBLE);
                } else {
                    holder.llSuatAnChieuDi.setVisibility(View.GONE);
                    holder.lineSuatAnChieuDi.setVisibility(View.GONE);
                }
                // For ChieuVe the flag toggles the container and the SuatAnChieuVe control rather
                // than lineSuatAnChieuVe.
                if (isMealChieuVe) {
                    holder.llSuatAnChieuVe.setVisibility(View.VISIBLE);
                    holder.SuatAnChieuVe.setVisibility(View.VISIBLE);
                } else {
                    holder.llSuatAnChieuVe.setVisibility(View.GONE);
                    holder.SuatAnChieuVe.setVisibility(View.GONE);
                }


                // These combined checks run after the single-flag blocks and take precedence over
                // them; when all four flags are true they set the same VISIBLE values again.
                if (isHanhLyChieuDi && isHanhLyChieuVe && isMealChieuDi && isMealChieuVe) {
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                    holder.llHanhLyChieuVe.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuDi.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuVe.setVisibility(View.VISIBLE);
                }

                // INVISIBLE, unlike GONE, keeps the space the ChieuDi meal container takes in the
                // layout while hiding it; line_chieudi is shown alongside.
                if (isHanhLyChieuDi && isHanhLyChieuVe && isMealChieuVe && !isMealChieuDi) {
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                    holder.llHanhLyChieuVe.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuDi.setVisibility(View.INVISIBLE);
                    holder.llSuatAnChieuVe.setVisibility(View.VISIBLE);
                    holder.line_chieudi.setVisibility(View.VISIBLE);
                }
                // Mirror of the case above: the ChieuVe meal container keeps its space as
                // INVISIBLE and line_chieuve is shown.
                if (isHanhLyChieuDi && isHanhLyChieuVe && isMealChieuDi && !isMealChieuVe) {
                    holder.llHanhLyChieuDi.setVisibility(View.VISIBLE);
                    holder.llHanhLyChieuVe.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuDi.setVisibility(View.VISIBLE);
                    holder.llSuatAnChieuVe.setVisibility(View.INVISIBLE);
                    holder.line_chieuve.setVisibility(View.VISIBLE);
                }


            }
        }

        // Runs after the trip-type blocks, so the visibility set here overrides anything they set
        // for the same views.
        switch (lists.get(position).getNguoi()) {
            case NguoiLon:
                // The outer baggage wrapper is shown when either leg has baggage; the per-leg
                // containers inside it were set above.
                if (isHanhLyChieuVe || isHanhLyChieuDi) {
                    holder.ll_hanhly.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_hanhly.setVisibility(View.GONE);
                }

                holder.line_birthday.setVisibility(View.GONE);
                holder.birthday_child.setVisibility(View.GONE);

                break;
            case TreEm:
                if (isHanhLyChieuVe || isHanhLyChieuDi) {
                    holder.ll_hanhly.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_hanhly.setVisibility(View.GONE);
                }
                // TreEm shows the birthday picker and its separator, while NguoiLon hides them.
                holder.line_birthday.setVisibility(View.VISIBLE);
                holder.birthday_child.setVisibility(View.VISIBLE);
                break;
            case EmBe:
                // EmBe hides card, baggage and both meal containers whatever the flags and airline
                // codes, including an ll_sothe shown by the VNCODE check.
                holder.ll_HangKhong.setVisibility(View.GONE);
                holder.ll_sothe.setVisibility(View.GONE);
                holder.ll_hanhly.setVisibility(View.GONE);
                holder.line_birthday.setVisibility(View.VISIBLE);
                holder.birthday_child.setVisibility(View.VISIBLE);
                holder.llSuatAnChieuDi.setVisibility(View.GONE);
                holder.llSuatAnChieuVe.setVisibility(View.GONE);
                break;
        }

        /**Chiều Đi**/
        holder.hanhlychieudi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound and changes only when the
                // row is bound again.
                if (select != null) {
                    select.OnCliClickedHanhly(view, Enums.CHIEU.ChieuDi, position);

                }
            }
        });
        /**Chiều Về**/
        holder.hanhlychieuve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (select != null) {
                    // Baggage callbacks take (view, direction, position), while the meal callbacks
                    // below take (view, position, direction).
                    select.OnCliClickedHanhly(view, Enums.CHIEU.ChieuVe, position);
                }
            }
        });

        holder.llNamNoiDia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting one sex sets both backgrounds and both text colours, so the two
                // options always show opposite states.
                holder.llNamNoiDia.setBackgroundResource(R.drawable.vmb20_bg_left_selected);
                holder.llNuNoiDia.setBackgroundResource(R.drawable.vmb20_bg_right_normal);
                // Writes Constant.NAM into the entity at once; no separate save step exists.
                lists.get(position).setSex(Constant.NAM);
                holder.tvNam.setTextColor(Utils.getColorByTheme(context,R.attr.vmb20_color_text_content_focus));
                holder.tvNu.setTextColor(Utils.getColorByTheme(context,R.attr.vmb20_gray));


            }
        });

        holder.llNuNoiDia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llNamNoiDia.setBackgroundResource(R.drawable.vmb20_bg_left_normal);
                holder.llNuNoiDia.setBackgroundResource(R.drawable.vmb20_bg_right_selected);
                // Same pattern as the Nam option, storing Constant.NU.
                lists.get(position).setSex(Constant.NU);
                holder.tvNam.setTextColor(Utils.getColorByTheme(context,R.attr.vmb20_gray));
                holder.tvNu.setTextColor(Utils.getColorByTheme(context,R.attr.vmb20_color_text_content_focus));


            }
        });

        holder.SuatAnChieuVe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != null) {
                    // The direction argument tells the callback which leg's meal was tapped.
                    select.OnClickedSuatAn(v, position, Enums.CHIEU.ChieuVe);
                }
            }
        });

        holder.SuatAnChieuDi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != null) {
                    select.OnClickedSuatAn(v, position, Enums.CHIEU.ChieuDi);
                }
            }
        });
        // The previous watcher is removed before a new one is made, so a recycled holder stops
        // writing into the entity at its old position.
        holder.edt_hoten.removeTextChangedListener(holder.nameWatcher);
        holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field instead of s and trims it, so "  An  " is stored as "An".
                lists.get(position).setFullName(holder.edt_hoten.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Added after the filters, so every change that gets past the filter updates the entity.
        holder.edt_hoten.addTextChangedListener(holder.nameWatcher);
        holder.birthday_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != null) {
                    // getNguoi() is passed so the callback knows which passenger type's date is
                    // being picked.
                    select.OnClickedDate(v, position, lists.get(position).getNguoi());
                }
            }
        });
        // Same remove-then-replace rule as for the name watcher, applied to the card field.
        holder.edt_CardNo.removeTextChangedListener(holder.cardWatcher);
        holder.cardWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the trimmed current text on every change, so the entity always holds the
                // latest card number.
                lists.get(position).setCardNo(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.edt_CardNo.addTextChangedListener(holder.cardWatcher);

        // The open or closed state exists only as the visibility of ll_HangKhong, which each bind
        // resets to GONE.
        holder.switchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ll_HangKhong.getVisibility() == View.GONE) {
                    holder.ll_HangKhong.setVisibility(View.VISIBLE);
                    holder.switchIcon.setIconSelect(R.drawable.vmb20_ttdv_close);

                    // Focus moves to the card field only when the panel opens; closing it leaves
                    // focus and the typed text alone.
                    holder.edt_CardNo.requestFocus();
                    holder.switchIcon.setTextColor(context,R.attr.vmb20_color_text_content_focus);
                } else {
                    holder.ll_HangKhong.setVisibility(View.GONE);
                    holder.switchIcon.setIconSelect(R.drawable.vmb20_ttdv_plus);
                    holder.switchIcon.setTextColor(context,R.attr.vmb20_gray);
                }
            }
        });

        holder.iv_down_select_human.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != null) {
                    // The callback gets the row position and getNguoi(), presumably to change this
                    // row's passenger type.
                    select.OnClickedNguoibook(v, position, lists.get(position).getNguoi());
                }
            }
        });


    }

    /**
     * Looks up each row view once when the holder is created, so bind only reads fields. It also
     * keeps the two watchers that bind must remove before adding new ones.
     */
    public class BookHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tv_header_nguoi;// Người lớn ... 123 (Label)
        private View llNuNoiDia;// nút tick giới tính Nữ
        private AppCompatTextView tvNam;// Label giới tính nam
        private AppCompatTextView tvNu;// Label giới tính Nữ
        private View llNamNoiDia;// nút tick giới tính Nam
        private EditText edt_hoten;// họ và tên
        private View ll_HangKhong;// Áp dụng cho người việt nam
        private EditText edt_CardNo;// số thẻ lần 3
        private ControlPrice hanhlychieudi;// button Hành lý chiều Đi
        private ControlPrice hanhlychieuve;// button Hành lý chiều về

        private ControlPrice SuatAnChieuVe;// button Suất Ăn chiều Về
        private ControlPrice SuatAnChieuDi;// button Suất Ăn chiều Đi

        /**
         * Three separators share one declaration; line_birthday follows the birthday picker, and
         * the other two follow their meal containers.
         */
        private View line_birthday, lineSuatAnChieuVe, lineSuatAnChieuDi;// đường phân cách giới tính với ngày sinh


        /**
         * Its visibility is always the same as iv_down_select_human's, both driven by isDropDown.
         */
        private View lineDrop;// view chặn bắt sự kiện click TH người lớn chọn từ Người nội địa => người nước ngoài
        private LinearLayout ll_sothe;//layout chứa Hàng Không, Số Thẻ lần 2 ...
        private AppCompatImageView iv_down_select_human; // mũi tên down Người nội địa

        private ControlPrice birthday_child;// Label ngày sinh
        private LinearLayout ll_hanhly;// layout chứa hành lý


        private ControlPrice switchIcon; // button action thể hiện hàng không , số thẻ lần 1

        // case TH chuyến bay chọn có Hành lý thì hiển thị lên
        private LinearLayout llHanhLyChieuDi; // view chứa hành lý chuyến bay đi
        private LinearLayout llHanhLyChieuVe; // view chứa hành lý chuyến bay về

        // case TH chuyến bay chọn có suất ăn thì hiển thị lên
        private LinearLayout llSuatAnChieuVe;  // view chứa suất ăn chuyến bay về
        private LinearLayout llSuatAnChieuDi; // view chứa suất ăn chuyến bay đi

        /**
         * Shown only by the KhuHoi cases where one meal container is INVISIBLE.
         */
        private View line_chieuve, line_chieudi; // đường phân cách giữa Chiều Đi, Về

        /**
         * Null until the first bind; onBindViewHolder removes and replaces both on every bind.
         */
        private TextWatcher nameWatcher, cardWatcher;

        /**
         * Every id must exist in the inflated row layout with a matching view type, since bind
         * uses these fields without null checks.
         */
        public BookHolder(@NonNull View itemView) {
            super(itemView);
            tv_header_nguoi = itemView.findViewById(R.id.tv_header_nguoi);
            llNamNoiDia = itemView.findViewById(R.id.ll_NamNoiDia);
            llNuNoiDia = itemView.findViewById(R.id.ll_NuNoiDia);
            tvNam = itemView.findViewById(R.id.tv_NamNoiDia);
            tvNu = itemView.findViewById(R.id.tv_NuNoiDia);
            edt_hoten = itemView.findViewById(R.id.edt_hoten);
            edt_CardNo = itemView.findViewById(R.id.edt_CardNo);
            hanhlychieudi = itemView.findViewById(R.id.hanhlychieudi);
            hanhlychieuve = itemView.findViewById(R.id.hanhlychieuve);
            switchIcon = itemView.findViewById(R.id.switchIcon);
            lineDrop = itemView.findViewById(R.id.lineDrop);
            iv_down_select_human = itemView.findViewById(R.id.iv_down_select_human);
            line_birthday = itemView.findViewById(R.id.line_birthday);
            lineSuatAnChieuDi = itemView.findViewById(R.id.lineSuatAnChieuDi);
            lineSuatAnChieuVe = itemView.findViewById(R.id.lineSuatAnChieuVe);
            birthday_child = itemView.findViewById(R.id.birthday_child);
            ll_sothe = itemView.findViewById(R.id.ll_sothe);
            llSuatAnChieuDi = itemView.findViewById(R.id.llSuatAnChieuDi);
            llSuatAnChieuVe = itemView.findViewById(R.id.llSuatAnChieuVe);
            llHanhLyChieuVe = itemView.findViewById(R.id.llHanhLyChieuVe);
            llHanhLyChieuDi = itemView.findViewById(R.id.llHanhLyChieuDi);
            line_chieuve = itemView.findViewById(R.id.line_chieuve);
            line_chieudi = itemView.findViewById(R.id.line_chieudi);
            ll_HangKhong = itemView.findViewById(R.id.ll_HangKhong);
            ll_hanhly = itemView.findViewById(R.id.ll_hanhly);
            SuatAnChieuVe = itemView.findViewById(R.id.SuatAnChieuVe);
            SuatAnChieuDi = itemView.findViewById(R.id.SuatAnChieuDi);

        }
    }
}
