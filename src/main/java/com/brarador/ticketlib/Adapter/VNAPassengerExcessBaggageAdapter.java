/*
 * Shows one row per passenger in which the user ticks the passenger, enters and verifies a ticket
 * number, and picks a beneficiary, a date of birth and a package; the host then collects the
 * results. onBindViewHolder fills each row from its PassengerObj. It keeps the beneficiary as a
 * BeneEntity in the tvBene tag and the package amount as a string in the tvPackage tag, then
 * stores the holder back into the passenger. getPassengers, getSelectedPassengers and
 * getTicketAwardPassengers read those tags through passenger.viewHolder, so they give current
 * values only for rows that have been bound. Editing a ticket number clears the flags that
 * validate checks, and the selected award's type decides which row sections are shown.
 */
package com.brarador.ticketlib.Adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Entity.AwardEntity;
import com.brarador.ticketlib.Entity.BeneEntity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.PassengerObj;
import com.brarador.ticketlib.Entity.Respon.GetMobifoneMemberResult;
import com.brarador.ticketlib.Entity.UpgradeSectorEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.ItemClickVerify;
import com.brarador.ticketlib.iface.PassengerItemClick;
import com.brarador.ticketlib.iface.TvItemClick;
import com.brarador.ticketlib.iface.dropBoxOnClickTwoParam;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class VNAPassengerExcessBaggageAdapter extends RecyclerView.Adapter<VNAPassengerExcessBaggageAdapter.ViewHolder> {

    private VMB20BaseActivity context;
    /**
     * Passengers backing the rows; the constructor keeps the reference it is given, so flags and
     * nominee data written here are seen by the caller's list.
     */
    private ArrayList<PassengerObj> lists;
    private PassengerItemClick onPassengerItemClick;

    private AwardEntity selecteAwardEntity;
    private dropBoxOnClickTwoParam beneItemClick;
    private TvItemClick packageItemClick;
    private ItemClickVerify OnVerifyClick;
    private OnClickItem click;
    /**
     * The constructor reads getData().Dob from this at once, and binding reads Tier, EmbossName
     * and the member's dates, so it must hold data.
     */
    private GetMobifoneMemberResult memberResult;
    /**
     * Nominee date of birth used when the chosen beneficiary is the member themself.
     */
    private String memberDOB;
    /**
     * When false, the ticket field stays disabled for ticked rows and the verify button does
     * nothing.
     */
    private boolean isChange;

    public interface OnClickItem {
        public void RecycleClicked(DetailEntity accountEntity);
    }

    public void setBeneItemClick(dropBoxOnClickTwoParam beneItemClick) {
        this.beneItemClick = beneItemClick;
    }

    public void setOnPassengerItemClick(PassengerItemClick onPassengerItemClick) {
        this.onPassengerItemClick = onPassengerItemClick;
    }

    public void setOnVerifyClick(ItemClickVerify onVerifyClick) {
        OnVerifyClick = onVerifyClick;
    }

    public void setPackageItemClick(TvItemClick packageItemClick) {
        this.packageItemClick = packageItemClick;
    }

    private View itemView;

    public VNAPassengerExcessBaggageAdapter(VMB20BaseActivity context
            , ArrayList<PassengerObj> lists
            , AwardEntity selecteAwardEntity
            , GetMobifoneMemberResult memberResult
            , boolean isChange) {
        this.context = context;
        this.lists = lists;
        this.selecteAwardEntity = selecteAwardEntity;
        this.memberResult = memberResult;
        // Both memberResult and getData() must be non-null here, or construction throws
        // NullPointerException.
        this.memberDOB = memberResult.getData().Dob;
        this.isChange = isChange;
    }

    /**
     * Reads only the Checked flags, so it needs no bound rows; a null list gives an empty result.
     */
    public ArrayList<PassengerObj> checkExcessBaggageSelectedPassengers() {
        ArrayList<PassengerObj> listPassengers = new ArrayList<>();
        if (lists != null) {
            for (PassengerObj passenger : lists) {
                if (passenger.Checked) {
                    listPassengers.add(passenger);
                }
            }
        }
        return listPassengers;
    }

    /**
     * Returns every passenger in list order, ticked or not, after writing into each ticked one the
     * package and nominee data taken from its bound row. The package tag is parsed into both
     * ExcessBaggageAward and Pack, so a tag of "20" sets both to 20. The tag must hold a decimal
     * number: onBindViewHolder sets it only when ExcessBaggageAward is above zero, and
     * packageItemClick is handed tvPackage.
     */
    public ArrayList<PassengerObj> getPassengers() {
        ArrayList<PassengerObj> listPassengers = new ArrayList<>();
        if (lists != null) {
            for (PassengerObj passenger : lists) {
                // duyetj de check
                if (passenger.Checked) {
                    // thì set nominee info, package ( số kg tối đa ancillary )
                    passenger.ExcessBaggageAward = Long.parseLong(passenger.viewHolder.tvPackage.getTag().toString());
                    passenger.Pack = Long.parseLong(passenger.viewHolder.tvPackage.getTag().toString());

                    BeneEntity beneEntity = (BeneEntity) passenger.viewHolder.tvBene.getTag();
                    String nomineeDob = "";
                    // IsOther is tested first, so if both flags are set the date typed into tvDOB
                    // wins over the member's date; tvDOB text is the display form, not the tvDOB
                    // tag.
                    if (beneEntity.IsOther) {
                        nomineeDob = passenger.viewHolder.tvDOB.getText().toString();
                    } else if (beneEntity.IsYourSelf) {
                        nomineeDob = memberDOB;
                    } else {
                        nomineeDob = beneEntity.DoB;
                    }

                    passenger.IsOther = beneEntity.IsOther;
                    passenger.IsYourSelf = beneEntity.IsYourSelf;
                    passenger.NomineeName = beneEntity.FullName;
                    passenger.NomineeDoB = nomineeDob;
                    listPassengers.add(passenger);
                } else {
                    listPassengers.add(passenger);
                }
            }
        }
        return listPassengers;
    }

    /**
     * Reports the ticked passengers after a check toggle, copying only the IsOther and IsYourSelf
     * flags from the row's beneficiary tag; a row with no tag keeps its previous flags, and names
     * and dates are left alone.
     */
    public ArrayList<PassengerObj> getSelectedPassengers() {
        ArrayList<PassengerObj> listPassengers = new ArrayList<>();
        if (lists != null) {
            for (PassengerObj passenger : lists) {
                if (passenger.Checked) {
                    BeneEntity beneEntity = (BeneEntity) passenger.viewHolder.tvBene.getTag();
                    if (beneEntity != null) {
                        passenger.IsOther = beneEntity.IsOther;
                        passenger.IsYourSelf = beneEntity.IsYourSelf;
                    }
                    listPassengers.add(passenger);
                }
            }
        }
        return listPassengers;
    }

    /**
     * Works like getPassengers for ticket awards: it also copies the typed ticket number into
     * EconomyTicketNumber and picks NomineeDoB in the same IsOther, IsYourSelf, stored DoB order.
     * The beneficiary tag is read without a null test, so every ticked row needs one.
     */
    public ArrayList<PassengerObj> getTicketAwardPassengers() {
        ArrayList<PassengerObj> listPassengers = new ArrayList<>();
        if (lists != null) {
            for (PassengerObj passenger : lists) {
                if (passenger.Checked) {
                    BeneEntity beneEntity = (BeneEntity) passenger.viewHolder.tvBene.getTag();
                    passenger.IsOther = beneEntity.IsOther;
                    passenger.IsYourSelf = beneEntity.IsYourSelf;
                    passenger.NomineeName = beneEntity.FullName;
                    passenger.EconomyTicketNumber = passenger.viewHolder.tvTicketCode.getText().toString();
                    if (beneEntity.IsOther) {
                        passenger.NomineeDoB = passenger.viewHolder.tvDOB.getText().toString();
                    } else if (beneEntity.IsYourSelf) {
                        passenger.NomineeDoB = memberDOB;
                    } else {
                        passenger.NomineeDoB = beneEntity.DoB;
                    }
                    listPassengers.add(passenger);
                } else {
                    listPassengers.add(passenger);
                }
            }
        }
        return listPassengers;
    }

    /**
     * Walks all passengers, ticked or not, in list order and stops at the first failure with a
     * single dialog. The checks run in this order: ticket not verified, beneficiary flagged as not
     * matching, empty sector list. For example, editing the second passenger's ticket after
     * verifying it clears isCheckTicket, so the ticket dialog shows. getSectors() must not return
     * null.
     */
    public boolean validate() {
        for (PassengerObj passenger : lists) {
            if (!passenger.isCheckTicket) {
                context.showDialog(context.getString(R.string.Chon_so_ve_de_tiep_tuc));
                return false;
            }
            if (passenger.isNotExistBene) {
                context.showDialog(context.getString(R.string.Ten_nguoi_huong_khong_dung_ten_hanh_khach_dat_cho));
                return false;
            }
            if (passenger.getSectors().size() == 0) {
                context.showDialog(context.getString(R.string.Chon_ve_nang_hang));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final PassengerObj entity = lists.get(i);
        if (entity != null) {
            viewHolder.tvCustomerName.setText(entity.passengerName);
            viewHolder.tvCustomerType.setText(entity.passengerType);
            viewHolder.ivCheck.setImageResource(entity.Checked ? R.drawable.ic_tick : R.drawable.ic_untick);
            // The old watcher is removed before the model's ticket number is written back, so the
            // setText does not fire onTextChanged and clear the flags of a passenger that was
            // already verified; the new watcher is added only after.
            viewHolder.tvTicketCode.removeTextChangedListener(viewHolder.ticketCodeWatcher);
            viewHolder.tvTicketCode.setText(entity.EconomyTicketNumber);
            // The enabled state starts from Checked and is overridden for ticked rows by isChange
            // further down, so the field is editable only when the row is ticked and isChange is
            // true.
            viewHolder.tvTicketCode.setEnabled(entity.Checked);
            // The beneficiary is rebuilt from the model: a self-nominee uses the passenger's own
            // name, otherwise the stored nominee name. With neither, tvBene keeps the text and tag
            // its holder already had, which belong to this same passenger because each position
            // has its own view type.
            if (entity.IsYourSelf) {
                viewHolder.tvBene.setText(entity.passengerName);
                viewHolder.tvDOB.setText(entity.NomineeDoBDisplay);
                BeneEntity beneEntity = new BeneEntity();
                beneEntity.IsOther = entity.IsOther;
                beneEntity.IsYourSelf = entity.IsYourSelf;
                beneEntity.FullName = entity.passengerName;
                beneEntity.DoBDisplay = entity.NomineeDoBDisplay;
                beneEntity.DoB = entity.NomineeDoB;
                viewHolder.tvBene.setTag(beneEntity);
            } else if (!TextUtils.isEmpty(entity.NomineeName)) {
                viewHolder.tvBene.setText(entity.NomineeName);
                viewHolder.tvDOB.setText(entity.NomineeDoBDisplay);
                BeneEntity beneEntity = new BeneEntity();
                beneEntity.IsOther = entity.IsOther;
                beneEntity.IsYourSelf = entity.IsYourSelf;
                beneEntity.FullName = entity.NomineeName;
                beneEntity.DoBDisplay = entity.NomineeDoBDisplay;
                beneEntity.DoB = entity.NomineeDoB;
                viewHolder.tvBene.setTag(beneEntity);
            }
            viewHolder.tvPackage.setText(entity.ExcessBaggageAwardDisplay);
            // A zero amount leaves the previous tag in place rather than writing "0".
            if (entity.ExcessBaggageAward > 0L) {
                viewHolder.tvPackage.setTag("" + entity.ExcessBaggageAward);
            }
            if (entity.Checked) {
                viewHolder.tvTicketCode.setEnabled(isChange);
            }
            // The watcher is stored in the holder so the next bind can remove it. Any edit sets
            // both verification flags false, so the ticket must be verified again before validate
            // passes.
            viewHolder.tvTicketCode.addTextChangedListener(viewHolder.ticketCodeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // ticket number changed, it has to be verified again
                    entity.isNotExistBene = false;
                    entity.isCheckTicket = false;
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            viewHolder.lnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the tick, rebinds every row to refresh the icon and the enabled state,
                    // then passes the new ticked list to the listener.
                    entity.Checked = !entity.Checked;
                    notifyDataSetChanged();
                    if (onPassengerItemClick != null) {
                        onPassengerItemClick.ItemClick(getSelectedPassengers());
                    }
                }
            });
            viewHolder.lnDOB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The date picker opens only when a beneficiary name is shown and its tag
                    // marks IsOther; it is given no minimum date and today as the maximum.
                    if (!Utils_String.isNullOrEmpty(viewHolder.tvBene.getText().toString())) {
                        BeneEntity beneEntity = (BeneEntity) viewHolder.tvBene.getTag();
                        if (beneEntity != null && beneEntity.IsOther) {
                            Calendar minDate = Calendar.getInstance();
                            Calendar maxDate = Calendar.getInstance();
                            minDate.add(Calendar.YEAR, -10);
                            showDateDialog(viewHolder, entity, null, maxDate);
                        }
                    }
                }
            });
            // Tier must be non-null. When it equals none of the three decoded strings, the
            // beneficiary is picked through beneItemClick. Otherwise the row is fixed to the
            // member, and this branch overrides what was set from the model above because it runs
            // later.
            if (!memberResult.getData().Tier.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))
                    && !memberResult.getData().Tier.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))
                    && !memberResult.getData().Tier.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))) {
                viewHolder.lnBene.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (beneItemClick != null) {
                            beneItemClick.ClickedItem(viewHolder.tvBene, viewHolder.tvDOB, entity);
                        }
                    }
                });
            } else {
                // the member is always the beneficiary
                viewHolder.tvBene.setText(memberResult.getData().EmbossName);
                viewHolder.tvDOB.setText(memberResult.getData().DoBDisplay);
                // The tag holds the raw Dob, while the text shows the display form.
                viewHolder.tvDOB.setTag(memberResult.getData().Dob);
                BeneEntity beneEntity = new BeneEntity();
                beneEntity.FullName = memberResult.getData().EmbossName;
                beneEntity.IsOther = false;
                beneEntity.IsYourSelf = true;
                beneEntity.DoB = memberResult.getData().Dob;
                beneEntity.DoBDisplay = memberResult.getData().DoBDisplay;
                viewHolder.tvBene.setTag(beneEntity);
            }
            viewHolder.lnPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (packageItemClick != null) {
                        // The handler gets tvPackage itself; the amount it leaves in that view's
                        // tag is what getPassengers parses.
                        packageItemClick.Click(viewHolder.tvPackage, entity);
                    }
                }
            });
            viewHolder.btnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Verification runs only for ticked rows with isChange set. It passes the
                    // typed ticket number, the nested sector list and the passenger.
                    if (OnVerifyClick != null && entity.Checked && isChange) {
                        OnVerifyClick.ClickedItem(viewHolder.tvTicketCode.getText().toString(), viewHolder.rvCustomerInfo, entity);
                    }
                }
            });
            // The award type picks the sections: 0 hides both, 1 shows only the package, 2 shows
            // the upgrade area with its sector list. Other values, or a null award, leave
            // visibility as inflated.
            if (selecteAwardEntity != null) {
                int awardType = selecteAwardEntity.getAwardType();
                if (awardType == 0) {
                    viewHolder.lnUpgrade.setVisibility(View.GONE);
                    viewHolder.lnPackage.setVisibility(View.GONE);
                } else if (awardType == 1) {
                    viewHolder.lnUpgrade.setVisibility(View.GONE);
                    viewHolder.lnPackage.setVisibility(View.VISIBLE);
                } else if (awardType == 2) {
                    viewHolder.lnUpgrade.setVisibility(View.VISIBLE);
                    viewHolder.lnPackage.setVisibility(View.GONE);
                    // A new nested adapter is built on each bind over entity.Sectors; the list is
                    // hidden when Sectors is null or empty.
                    VNACustomerInfoBranchAdapter adapter = new VNACustomerInfoBranchAdapter(context, entity.Sectors);
                    viewHolder.rvCustomerInfo.setAdapter(adapter);
                    ArrayList<UpgradeSectorEntity> sectors = entity.Sectors;
                    viewHolder.rvCustomerInfo.setVisibility(sectors == null || sectors.size() <= 0 ? View.GONE : View.VISIBLE);
                }
            }
            // The collector methods reach views only through this reference, so a passenger whose
            // row was never bound has no viewHolder to read.
            entity.viewHolder = viewHolder;
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With one view type per position, a holder is created per position; itemView only ever
        // holds the most recently inflated row.
        itemView = LayoutInflater.from(context).inflate(R.layout.vna_passenger_excess_baggage_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Passes minDate and maxDate through and starts the picker on today. On a choice it writes the
     * display text and the tag in separate formats, then resets the passenger type from the age on
     * the first itinerary ticket's departure date.
     */
    private void showDateDialog(final ViewHolder viewHolder, final PassengerObj passenger, Calendar minDate, Calendar maxDate) {
        Utils.showDialogDay(context, minDate, maxDate, Calendar.getInstance(), new Utils.OnDaySelect() {
            @Override
            public void onSelected(Calendar selected) {
                DateFormat tagFormat = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
                DateFormat displayFormat = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
                DateFormat departureFormat = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
                viewHolder.tvDOB.setText(displayFormat.format(selected.getTime()));
                viewHolder.tvDOB.setTag(tagFormat.format(selected.getTime()));
                try {
                    // passenger type follows the age on the departure date
                    Calendar departure = Calendar.getInstance();
                    // ListItineraryTicket needs at least one entry. A parse failure is caught and
                    // only printed, so the date of birth still changes but the passenger type does
                    // not.
                    departure.setTime(departureFormat.parse(passenger.ListItineraryTicket.get(0).depatureDate));
                    // Age is the difference in calendar years, minus one if the birthday shifted
                    // into the departure year falls after departure. For example, a birth in month
                    // 8 and a departure in month 3 ten years later give 10, the shifted birthday
                    // lands after departure, so age is 9 and the middle band applies. The shift
                    // changes selected itself, but only after both formats have used it.
                    int age = departure.get(Calendar.YEAR) - selected.get(Calendar.YEAR);
                    selected.add(Calendar.YEAR, age);
                    if (departure.before(selected)) {
                        age--;
                    }
                    // Bands are under 2, 2 to 11, and 12 or more; each band sets both the model's
                    // type and the row label.
                    if (age < 2) {
                        passenger.passengerType = VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode("");
                        viewHolder.tvCustomerType.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
                    } else if (age >= 2 && age < 12) {
                        passenger.passengerType = VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode("");
                        viewHolder.tvCustomerType.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
                    } else {
                        passenger.passengerType = VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode("");
                        viewHolder.tvCustomerType.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return lists == null ? 0 : lists.size();
    }

    // one row kind per passenger: a row is bound again only to its own passenger, whose holder getPassengers() reads
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnCheck;
        public TextView tvCustomerName;
        public TextView tvCustomerType;
        public EditText tvTicketCode;
        /**
         * Holds the listener currently attached to tvTicketCode so the next bind can detach it.
         */
        private TextWatcher ticketCodeWatcher;
        public FrameLayout btnCheck;
        public LinearLayout lnBene;
        public TextView tvDOB;
        public TextView tvPackage;
        public LinearLayout lnDOB;
        public TextView tvBene;
        public ProgressBar progressBar;
        public LinearLayout lnPackage;
        public LinearLayout lnUpgrade;
        public ImageView ivCheck;
        public RecyclerView rvCustomerInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            lnCheck = itemView.findViewById(R.id.lnCheck);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            tvCustomerType = itemView.findViewById(R.id.tvCustomerType);
            tvTicketCode = itemView.findViewById(R.id.tvTicketCode);
            btnCheck = itemView.findViewById(R.id.btnCheck);
            lnBene = itemView.findViewById(R.id.lnBene);
            tvDOB = itemView.findViewById(R.id.tvDOB);
            tvPackage = itemView.findViewById(R.id.tvPackage);
            lnDOB = itemView.findViewById(R.id.lnDOB);
            tvBene = itemView.findViewById(R.id.tvBene);
            progressBar = itemView.findViewById(R.id.progressBar);
            lnPackage = itemView.findViewById(R.id.lnPackage);
            lnUpgrade = itemView.findViewById(R.id.lnUpgrade);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            rvCustomerInfo = itemView.findViewById(R.id.rvCustomerInfo);
            // The sector list is vertical, and nested scrolling is off so it scrolls with the
            // outer list.
            rvCustomerInfo.setLayoutManager(new LinearLayoutManager(context));
            rvCustomerInfo.setNestedScrollingEnabled(false);
        }
    }

}
