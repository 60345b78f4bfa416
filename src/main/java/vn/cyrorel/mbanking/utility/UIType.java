package vn.cyrorel.mbanking.utility;

/**
 * These are the keys StartViewUiType switches on. Values equal their names, so renaming a
 * constant's value breaks any stored or passed keys.
 */
public class UIType {
    // Thanh toan du no the tin dung
    public static final String UIPayOffCreditCardBalance = "UIPayOffCreditCardBalance";
    // Dang ky the
    public static final String UIRegisterCard = "UIRegisterCard";
    // Chuyen khoan lien ngan hang
    public static final String UIInterTransferBank = "UIInterTransferBank";
    // Chuyen Khoan Trong SHB
    public static final String UIInternalTransferSHB = "UIInternalTransferSHB";
    // Voi chung khoan
    public static final String UISecuritiesTransfer = "UISecuritiesTransfer";
    // Gui Tiet Kiem
    public static final String UISavings = "UISavings";
    // Gui tien online
    public static final String UIOnlineSavings = "UIOnlineSavings";
    // Vay online
    public static final String UIOnlineLoan = "UIOnlineLoan";
    // Nap tien dien thoai
    public static final String UITopUpYourPhone = "UITopUpYourPhone";
    // Nap tien khac
    public static final String UIOtherTopUpBen = "UIOtherTopUpBen";
    // Thanh toan hoa don
    public static final String UIPayBills = "UIPayBills";
    // Thanh toan the khac
    public static final String UIOtherCardPayments = "UIOtherCardPayments";
    // Chuyen Khoan
    public static final String UITransfer = "UITransfer";
    // Nop tien
    public static final String UIDepositMoney = "UIDepositMoney";
    // Tang Qua
    public static final String UIGiveAGift = "UIGiveAGift";
    // Scan QR Code
    public static final String UIScanQRCode = "UIScanQRCode";
}
