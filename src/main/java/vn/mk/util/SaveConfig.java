/*
 * Persists token and app settings as key/value pairs in two private SharedPreferences files: one
 * holds the password entries and the other holds everything else. Each getter opens a file by name
 * and reads one key, returning a default when the key is absent. Each setter opens the same file,
 * writes one key through an Editor and commits it synchronously. No state is held in the object,
 * so any instance sees the values another instance wrote. The View superclass supplies the
 * Context, through getContext, that every method uses.
 */
package vn.mk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;

/**
 * Construction needs a Context because every getter and setter reaches preferences through it;
 * nothing else from View is used.
 */
public class SaveConfig extends View {

	public SaveConfig(Context context) {
		super(context);
	}
	
	/**
	 * Returns "" when HostTitle was never saved. Every String getter here uses the same empty
	 * default, so a caller cannot tell an unset key from one saved as "".
	 */
	public String getHostTitle(){
		// Android caches the SharedPreferences object per file name, so fetching it on every call
		// does not reread the file each time; MODE_PRIVATE keeps the file to this app.
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("HostTitle", "");
	}
	
	/**
	 * commit writes synchronously on the calling thread before returning. Its boolean result is
	 * not read here or in any other setter.
	 */
	public void setHostTitle(String hostTitle){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("HostTitle", hostTitle);
		editor.commit();
	}
	
	public String getActiveUrl(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("url", "");
	}
	
	/**
	 * Stores under key "url", the same key getActiveUrl reads, so renaming one side alone breaks
	 * the round trip.
	 */
	public void setActiveUrl(String url){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("url", url);
		editor.commit();
	}
	
	public String getActiveFlag(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("activeFlag", "");
	}
	
	public void setActiveFlag(String activeFlag){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("activeFlag", activeFlag);
		editor.commit();
	}
	
	public String getPasswordOperate(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("passwordOperate", "");
	}
	
	/**
	 * The parameter is named url, but its value is saved under "passwordOperate" and read back by
	 * getPasswordOperate.
	 */
	public void setPasswordOperate(String url){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("passwordOperate", url);
		editor.commit();
	}
	
	public String getLanguageLocale(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("language", "");
	}
	
	/**
	 * Writes the key that getLanguageLocale reads; despite the save prefix it behaves like every
	 * other setter here.
	 */
	public void saveLanguageLocale(String language){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("language", language);
		editor.commit();
	}
	
	/**
	 * Returns 0 when unset. getInt throws ClassCastException if the key holds another type, so
	 * errorNum must only ever be written with putInt.
	 */
	public int getErrorNum(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("errorNum", 0);
	}
	
	public void setErrorNum(int errorNum){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putInt("errorNum", errorNum);
		editor.commit();
	}
	
	public int getLockAction(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("lockAction", 0);
	}
	
	/**
	 * Despite its parameter name, this writes the lockAction key, not errorNum.
	 */
	public void setLockAction(int errorNum){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putInt("lockAction", errorNum);
		editor.commit();
	}
	
	/**
	 * The only numeric getter with a non-zero default: it returns 60 until setOtpTimestep stores
	 * another value.
	 */
	public int getOtpTimestep(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("otp_timestep", 60);
	}
	
	public void setOtpTimestep(int otpTimestep){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putInt("otp_timestep", otpTimestep);
		editor.commit();
	}
	
	/**
	 * Reads key errorDate, not errorTime. The primitive from getLong is boxed into the returned
	 * Long, so the result is never null; the default is 0.
	 */
	public Long getErrorTime(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getLong("errorDate", 0);
	}
	
	/**
	 * The Long argument is unboxed for putLong, so passing null throws NullPointerException before
	 * anything is committed. setLastOtpTime takes a primitive and cannot receive null.
	 */
	public void setErrorTime(Long errorTime){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putLong("errorDate", errorTime);
		editor.commit();
	}
	
	public Long getLastOtpTime(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getLong("lastOtpTime", 0);
	}
	
	public void setLastOtpTime(long errorTime){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putLong("lastOtpTime", errorTime);
		editor.commit();
	}
	
	public String getTokenSn(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("tokenSn", "");
	}
	
	public void setTokenSn(String tokenSn){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("tokenSn", tokenSn);
		editor.commit();
	}
	
	/**
	 * isBind is kept as a String, not a boolean, so callers compare its text; an unset key gives
	 * "".
	 */
	public String getIsBind(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("isBind", "");
	}
	
	public void setIsBind(String isBind){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("isBind", isBind);
		editor.commit();
	}
	
	public String getEmpIdNumber(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("empNumber", "");
	}
	
	/**
	 * The parameter is named pinNumber, but the value goes to key empNumber. The PIN itself is
	 * stored separately by setPinNumber under pinNumber.
	 */
	public void setEmpIdNumber(String pinNumber){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("empNumber", pinNumber);
		editor.commit();
	}
	
	public String getPinNumber(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("pinNumber", "");
	}
	
	public void setPinNumber(String pinNumber){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("pinNumber", pinNumber);
		editor.commit();
	}
	
	public int getMain(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("mainOperate", 0);
	}
	
	public void setMain(int main){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putInt("mainOperate", main);
		editor.commit();
	}
	
	/**
	 * SoftOTP is a plain String entry; nothing in this class expires or clears it, so it keeps the
	 * last value set.
	 */
	public String getSoftOTP(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("SoftOTP", "");
	}
	
	public void setSoftOTP(String softOTP){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("SoftOTP", softOTP);
		editor.commit();
	}

	public String getRefreshFlag(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("refreshFlag", "");
	}
	
	public void setRefreshFlag(String refreshFlag){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("refreshFlag", refreshFlag);
		editor.commit();
	}
	
	public String getUserID(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("userID", "");
	}
	
	public void setUserID(String userID){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("userID", userID);
		editor.commit();
	}
	
	public String getTokenInfo(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("tokenInfo", "");
	}
	
	public void setTokenInfo(String tokenInfo){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("tokenInfo", tokenInfo);
		editor.commit();
	}

	/**
	 * Reads key tokenInfo1 rather than a name ending in _v2, so tokenInfo, tokenInfo1 and
	 * tokenInfo_v3 are three separate entries. setTokenInfo_v2 must keep writing tokenInfo1 for
	 * this getter to see its value.
	 */
	public String getTokenInfo_v2(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("tokenInfo1", "");
	}

	public void setTokenInfo_v2(String tokenInfo){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("tokenInfo1", tokenInfo);
		editor.commit();
	}

	public String getTokenInfo_v3(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("tokenInfo_v3", "");
	}

	public void setTokenInfo_v3(String tokenInfo){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("tokenInfo_v3", tokenInfo);
		editor.commit();
	}

	/**
	 * Opens the second preferences file. password and password_v2 live only there, apart from the
	 * file that every other method uses.
	 */
	public String getPassword_v2(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.pswview.PinPwdView", Context.MODE_PRIVATE);
		return sharedPreferences.getString("password_v2", "");
	}

	public void setPassword_v2(String password){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.pswview.PinPwdView", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("password_v2", password);
		editor.commit();
	}
	
	/**
	 * password and password_v2 are independent keys in that file; writing one leaves the other
	 * unchanged.
	 */
	public String getPassword(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.pswview.PinPwdView", Context.MODE_PRIVATE);
		return sharedPreferences.getString("password", "");
	}
	public void setPassword(String password){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.pswview.PinPwdView", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("password", password);
		editor.commit();
	}
	
	/**
	 * The only method that checks for a missing Context: when getContext is null it returns 0
	 * instead of opening preferences. Every other method calls getSharedPreferences on the Context
	 * directly.
	 */
	public Long getTimeOffset(){
		if(getContext() == null){
			return 0L;
		}
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getLong("timeOffset", 0);
	}
	
	/**
	 * As with setErrorTime, a null Long fails on unboxing before anything is committed.
	 */
	public void setTimeOffset(Long timeOffSet){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putLong("timeOffset", timeOffSet);
		editor.commit();

	}
	
	/**
	 * Returns "" until setUpdatedVersion has stored a version string.
	 */
	public String getUpdatedVersion(){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		return sharedPreferences.getString("updatedVersion", "");
	}
	public void setUpdatedVersion(String version){
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.cyrorel.token.e.h", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString("updatedVersion", version);
		editor.commit();
	}
	
}
