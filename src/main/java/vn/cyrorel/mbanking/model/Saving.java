/*
 * Mutable value holder whose constructor sets only savingType, while savingProdCode starts at 500
 * and every other field holds null or zero until its setter runs. kyHan, soTien, laiTamTinh and
 * tongSoTienNhan are numbers and the remaining fields are strings, stored exactly as the setters
 * receive them with no validation or conversion between fields.
 */
package vn.cyrorel.mbanking.model;

public class Saving {

    private String savingType;
    /**
     * kỳ hạn
     */
    private int kyHan;
    /**
     * số tiền đăng ký
     */
    private double soTien;
    /**
     * Đơn vị kỳ hạn
     */
    private String donVi;
    private String khiDenHan;
    /**
     * Stored as given; nothing in this class derives it from soTien, kyHan or laiTamTinh, so
     * callers keep these consistent.
     */
    private double tongSoTienNhan;
    private String taiKhoanXuLy;
    private String tuTaiKhoan;
    private String denTaiKhoan;
    /**
     * Every new instance starts at 500; only setSavingProdCode changes it.
     */
    private int savingProdCode = 500;

    private String laiSuat;
    private String loaiTien;
    private double laiTamTinh;
    private String ngayGui;
    private String ngayDenHan;

    /**
     * These three strings are kept for callers but left out of toString.
     */
    private String referralCode;
    private String numOfSavingAccount;
    private String minWithdrawnAmount;

    /**
     * A null savingType is accepted and stored as is.
     */
    public Saving(String savingType) {
        this.savingType = savingType;
    }

    @Override
    public String toString() {
        // Doubles use default formatting, so soTien of 10000000.0 prints as 1.0E7; savingType,
        // savingProdCode, referralCode, numOfSavingAccount and minWithdrawnAmount are not printed.
        return "Saving{" +
                "denTaiKhoan='" + denTaiKhoan + '\'' +
                ", tuTaiKhoan='" + tuTaiKhoan + '\'' +
                ", taiKhoanXuLy='" + taiKhoanXuLy + '\'' +
                ", soTien=" + soTien +
                ", kyHan=" + kyHan +
                ", donVi='" + donVi + '\'' +
                ", laiSuat='" + laiSuat + '\'' +
                ", loaiTien='" + loaiTien + '\'' +
                ", laiTamTinh=" + laiTamTinh +
                ", tongSoTienNhan=" + tongSoTienNhan +
                ", khiDenHan='" + khiDenHan + '\'' +
                ", ngayDenHan='" + ngayDenHan + '\'' +
                ", ngayGui='" + ngayGui + '\'' +
                '}';
    }

    public String getDenTaiKhoan() {
        return denTaiKhoan;
    }

    public String getDonVi() {
        return donVi;
    }

    public String getKhiDenHan() {
        return khiDenHan;
    }

    public int getKyHan() {
        return kyHan;
    }

    public String getLaiSuat() {
        return laiSuat;
    }

    public double getLaiTamTinh() {
        return laiTamTinh;
    }

    public String getLoaiTien() {
        return loaiTien;
    }

    public String getMinWithdrawnAmount() {
        return minWithdrawnAmount;
    }

    public String getNgayDenHan() {
        return ngayDenHan;
    }

    public String getNgayGui() {
        return ngayGui;
    }

    public String getNumOfSavingAccount() {
        return numOfSavingAccount;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public int getSavingProdCode() {
        return savingProdCode;
    }

    public String getSavingType() {
        return savingType;
    }

    public double getSoTien() {
        return soTien;
    }

    public String getTaiKhoanXuLy() {
        return taiKhoanXuLy;
    }

    public double getTongSoTienNhan() {
        return tongSoTienNhan;
    }

    public String getTuTaiKhoan() {
        return tuTaiKhoan;
    }

    public void setDenTaiKhoan(String denTaiKhoan) {
        this.denTaiKhoan = denTaiKhoan;
    }

    public void setDonVi(String donVi) {
        this.donVi = donVi;
    }

    public void setKhiDenHan(String khiDenHan) {
        this.khiDenHan = khiDenHan;
    }

    /**
     * No range check, so zero or negative values are stored; donVi holds the unit this number is
     * counted in.
     */
    public void setKyHan(int kyHan) {
        this.kyHan = kyHan;
    }

    public void setLaiSuat(String laiSuat) {
        this.laiSuat = laiSuat;
    }

    public void setLaiTamTinh(double laiTamTinh) {
        this.laiTamTinh = laiTamTinh;
    }

    public void setLoaiTien(String loaiTien) {
        this.loaiTien = loaiTien;
    }

    public void setMinWithdrawnAmount(String minWithdrawnAmount) {
        this.minWithdrawnAmount = minWithdrawnAmount;
    }

    public void setNgayDenHan(String ngayDenHan) {
        this.ngayDenHan = ngayDenHan;
    }

    public void setNgayGui(String ngayGui) {
        this.ngayGui = ngayGui;
    }

    public void setNumOfSavingAccount(String numOfSavingAccount) {
        this.numOfSavingAccount = numOfSavingAccount;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
    /**
     * Replaces the starting value of 500 with any int, unchecked.
     */
    public void setSavingProdCode(int savingProdCode) {
        this.savingProdCode = savingProdCode;
    }
    public void setSavingType(String savingType) {
        this.savingType = savingType;
    }
    /**
     * Accepts any double, including negative values, NaN or infinity.
     */
    public void setSoTien(double soTien) {
        this.soTien = soTien;
    }
    public void setTaiKhoanXuLy(String taiKhoanXuLy) {
        this.taiKhoanXuLy = taiKhoanXuLy;
    }
    public void setTongSoTienNhan(double tongSoTienNhan) {
        this.tongSoTienNhan = tongSoTienNhan;
    }
    public void setTuTaiKhoan(String tuTaiKhoan) {
        this.tuTaiKhoan = tuTaiKhoan;
    }
}
