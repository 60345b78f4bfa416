/*
 * Holds one passenger record. Gson maps JSON keys such as full_name, pax_id, ffps and
 * checkedInFlis onto the annotated fields. The flags isCheck, checked, isCheckFFPInfo and isFFP,
 * along with index, seat, listData, infoEntity, documentEntity and description, carry no
 * annotation and are changed through their setters. Each getter returns the stored reference
 * itself, so the lists ffps, checkedInFlis and listData are shared between whoever sets them and
 * whoever reads them. The transient viewHolder links an instance to a row holder of
 * VNAExpInfoAdapter.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Adapter.VNAExpInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class Passenger {
    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("pax_id")
    private long paxId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("ticket_no")
    private String ticketNo;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    /**
     * Public as well as reachable through getFfps and setFfps, so the list can be replaced
     * directly without going through the setter.
     */
    @Expose
    @SerializedName("ffps")
    public ArrayList<FFPInfoEntity> ffps;
    @Expose
    @SerializedName("checkin_status")
    private String checkinStatus;
    /**
     * Starts null and stays null when the JSON has no checkedInFlis key, so callers of
     * getCheckedInFlis must handle null.
     */
    @Expose
    @SerializedName("checkedInFlis")
    private List<CheckinFlyEntity> checkedInFlis = null;
    @SerializedName("checkin")
    private boolean checkin;

    /**
     * Reads isCheck, which is separate from both checked and checkin; the three flags are stored
     * and set independently of each other.
     */
    public boolean getCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck;

    public boolean getCheckFFPInfo() {
        return isCheckFFPInfo;
    }

    public void setCheckFFPInfo(boolean checkFFPInfo) {
        isCheckFFPInfo = checkFFPInfo;
    }

    private boolean isCheckFFPInfo;

    public ArrayList<FFPInfoEntity> getFfps() {
        return ffps;
    }

    public void setFfps(ArrayList<FFPInfoEntity> ffps) {
        this.ffps = ffps;
    }

    public boolean getCheckin() {
        return checkin;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CheckinFlyEntity> getCheckedInFlis() {
        return checkedInFlis;
    }

    private boolean checked;

    public void setCheckedInFlis(List<CheckinFlyEntity> checkedInFlis) {
        this.checkedInFlis = checkedInFlis;
    }

    private FFPInfoEntity infoEntity;

    public FFPInfoEntity getInfoEntity() {
        return infoEntity;
    }

    public void setInfoEntity(FFPInfoEntity infoEntity) {
        this.infoEntity = infoEntity;
    }

    @SerializedName("genderSelect")
    private boolean genderSelect;

    private DocumentEntity documentEntity;

    public DocumentEntity getDocumentEntity() {
        return documentEntity;
    }

    public void setDocumentEntity(DocumentEntity documentEntity) {
        this.documentEntity = documentEntity;
    }

    private String description;

    public boolean isFFP() {
        return isFFP;
    }

    public void setFFP(boolean FFP) {
        isFFP = FFP;
    }

    private boolean isFFP;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private int index;
    private String seat;

    private ArrayList<DetailEntity> listData;

    public void setCheckin(boolean checkin) {
        this.checkin = checkin;
    }

    public ArrayList<DetailEntity> getListData() {
        return listData;
    }

    public void setListData(ArrayList<DetailEntity> listData) {
        this.listData = listData;
    }

    public String getCheckinStatus() {
        return checkinStatus;
    }

    public void setCheckinStatus(String checkinStatus) {
        this.checkinStatus = checkinStatus;
    }

    public boolean getGenderSelect() {
        return genderSelect;
    }

    public void setGenderSelect(boolean genderSelect) {
        this.genderSelect = genderSelect;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    /**
     * Defaults to -1 because Gson builds this class through its implicit no-argument constructor,
     * so the initializer runs first. For JSON holding only pax_id 5, getTemplate() still returns
     * -1.
     */
    @SerializedName("template")
    private int template = -1;
    @SerializedName("isExpander")
    private boolean isExpander;

    public boolean getExpander() {
        return isExpander;
    }

    public void setExpander(boolean expander) {
        isExpander = expander;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @SerializedName("prefix")
    private String prefix;

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getPaxId() {
        return paxId;
    }

    /**
     * Takes a boxed Long but stores a primitive long, so passing null throws NullPointerException
     * on unboxing.
     */
    public void setPaxId(Long paxId) {
        this.paxId = paxId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Initialised in the declaration, so getGender returns a non-null String unless the JSON sets
     * gender to null or setGender(null) is called.
     */
    @SerializedName("gender")
    private String gender = "";

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Transient, so Gson never reads or writes it. It only ties the instance to a
     * VNAExpInfoAdapter.ChHolder at runtime.
     */
    public transient VNAExpInfoAdapter.ChHolder viewHolder;
}
