/*
 * One auto-billing registration inside ResponseDateAuto, with each JSON key mapped by
 * @SerializedName to a field of the same name. Dates stay as raw strings, while id,
 * scanDateOfMonth and status are ints. The getters and setters only read and write fields, so an
 * item can be built or edited in code as well as filled by Gson.
 */
package vn.cyrorel.mbanking.model.autoBilling.responseList;

import com.google.gson.annotations.SerializedName;

public class TranAutoRegsItem{

	@SerializedName("categoryCode")
	private String categoryCode;

	/**
	 * Kept as the raw JSON text, like modifiedDate and deletedDate; any date format is left to the
	 * reader.
	 */
	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("custId")
	private String custId;

	@SerializedName("deletedDate")
	private String deletedDate;

	/**
	 * A missing or null id leaves the int at 0, which cannot be told apart from a real zero.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("modifiedDate")
	private String modifiedDate;

	@SerializedName("orderId")
	private String orderId;

	@SerializedName("orderOwner")
	private String orderOwner;

	@SerializedName("partnerCode")
	private String partnerCode;

	/**
	 * Being an int, Gson accepts a number or a numeric string such as "15" but throws on a
	 * non-numeric string; a missing key leaves 0.
	 */
	@SerializedName("scanDateOfMonth")
	private int scanDateOfMonth;

	@SerializedName("serviceCode")
	private String serviceCode;

	@SerializedName("serviceType")
	private String serviceType;

	@SerializedName("srcAcct")
	private String srcAcct;

	/**
	 * The same "status" key that is a String in the enclosing responses is an int here, so a
	 * non-numeric value fails parsing instead of being kept.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("txdesc")
	private String txdesc;

	public String getCategoryCode(){
		return categoryCode;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public String getCustId(){
		return custId;
	}

	public String getDeletedDate(){
		return deletedDate;
	}

	public int getId(){
		return id;
	}

	public String getModifiedDate(){
		return modifiedDate;
	}

	public String getOrderId(){
		return orderId;
	}

	public String getOrderOwner(){
		return orderOwner;
	}

	public String getPartnerCode(){
		return partnerCode;
	}

	public int getScanDateOfMonth(){
		return scanDateOfMonth;
	}

	public String getServiceCode(){
		return serviceCode;
	}

	public String getServiceType(){
		return serviceType;
	}

	public String getSrcAcct(){
		return srcAcct;
	}

	public int getStatus(){
		return status;
	}

	public String getTxdesc(){
		return txdesc;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setDeletedDate(String deletedDate) {
		this.deletedDate = deletedDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderOwner(String orderOwner) {
		this.orderOwner = orderOwner;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public void setScanDateOfMonth(int scanDateOfMonth) {
		this.scanDateOfMonth = scanDateOfMonth;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setSrcAcct(String srcAcct) {
		this.srcAcct = srcAcct;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTxdesc(String txdesc) {
		this.txdesc = txdesc;
	}
}
