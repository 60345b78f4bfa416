/*
 * Stands in for the bank's eKYC REST service (external_ekyc/v1, FptSdkManager's Retrofit calls and
 * the account-opening upload). The card images, chip data and selfies arrive encrypted for the
 * partner's key, which this stand-in does not hold: it answers with the identity on file, the
 * logged-in customer's (biometric registration, device change) or the seed's applicant (account
 * opening), and records the customer's biometrics as collected once the liveness step is done.
 */
package stub.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.bank.Bank.Customer;

final class EkycApi {
    private final Bank bank;
    private final JsonApi api;

    EkycApi(Bank bank, JsonApi api) {
        this.bank = bank;
        this.api = api;
    }

    void register() {
        api.route("api/fpt/is-collection", this::collection);
        api.route("api/fpt/eid-ocr", (b, c) -> ocr(identity(c)));
        api.route("api/fpt/eid-nfc", (b, c) -> nfc(identity(c)));
        api.route("api/fpt/eid-liveness", (b, c) -> liveness(c));
        api.open("api/fpt/out/eid-ocr", (b, c) -> ocr(identity(outCustomer(b))));
        api.open("api/fpt/out/eid-nfc", (b, c) -> nfc(identity(outCustomer(b))));
        api.open("api/fpt/out/eid-liveness", (b, c) -> liveness(outCustomer(b)));
        api.open("api/ekyc/fpt/ekyc-flag", (b, c) -> JsonApi.with(result(), "flag", bank.seed.settings.ekycFlag,
                "statusCode", 0, "jsonStr", bank.seed.settings.ekycRule));
        api.open("api/ekyc/fpt/rule-check", (b, c) -> JsonApi.with(result(), "data", "PASS"));
        api.open("api/ekyc/fpt/save-rule", (b, c) -> result());
        api.open("api/ekyc/fpt/eid-ocr", (b, c) -> ocr(applicant()));
        api.open("api/ekyc/fpt/eid-nfc", (b, c) -> nfc(applicant()));
        api.open("api/ekyc/fpt/eid-liveness", (b, c) -> JsonApi.with(result(), "data", JsonApi.with(new JsonObject(), "data", "LIVE")));
        api.open("api/ekyc/do_ekyc", this::openAccount);
        api.open("api/ekyc/do_ekycVinaPhone", this::openAccount);
    }

    /** The FPT replies: status 200, exitCode 0 on success. */
    private static JsonObject result() {
        return JsonApi.with(new JsonObject(), "status", 200, "message", "Thanh cong", "messageEn", "Success",
                "exitCode", 0, "exitCodeMessage", "SUCCESS");
    }

    private static JsonObject failure(String vi, String en) {
        return JsonApi.with(new JsonObject(), "status", 400, "message", vi, "messageEn", en, "exitCode", 400,
                "exitCodeMessage", "FAILED");
    }

    /** The device-change calls come before a session, naming the customer by cifNo. */
    private Customer outCustomer(JsonObject b) {
        Customer c = bank.byCif(JsonApi.str(b, "cifNo"));
        if (c == null) {
            throw new Bank.Refusal("400", "Khach hang khong ton tai", "Unknown customer");
        }
        return c;
    }

    private static Bank.Applicant identity(Customer c) {
        Bank.Applicant a = new Bank.Applicant();
        a.idNumber = c.idNumber;
        a.fullName = c.name;
        a.dateOfBirth = c.birthday;
        a.gender = c.gender;
        a.address = c.address;
        a.homeTown = c.address;
        a.issuedDate = c.idIssuedDate;
        a.expiredDate = c.idExpiryDate;
        a.issuedPlace = "CUC CANH SAT QUAN LY HANH CHINH VE TRAT TU XA HOI";
        a.mobile = c.mobile;
        return a;
    }

    private Bank.Applicant applicant() {
        return bank.seed.applicant;
    }

    /**
     * is-collection: whether the customer's face and chip data are on file (blockFunction 0 lets
     * transactions through; decision UNMATCH asks a Vietnamese customer without them to register them,
     * FALSE tells others they can't) and whether the ID card is out of date (validTime "N").
     */
    private JsonObject collection(JsonObject b, Customer c) {
        boolean idValid = c.idExpiryDate == null
                || !java.time.LocalDate.parse(c.idExpiryDate, Bank.DAY).isBefore(java.time.LocalDate.now());
        JsonObject check = JsonApi.with(new JsonObject(), "requestId", "RQ" + bank.nextSerial(),
                "decision", c.biometricCollected ? "TRUE" : "VN".equals(c.national) ? "UNMATCH" : "FALSE", "verificationResult", c.biometricCollected,
                "verificationResultV2", c.biometricCollected ? "TRUE" : "FALSE", "time", Bank.now());
        JsonObject data = JsonApi.with(new JsonObject(), "checkExist", check, "isVerifyByC06", c.biometricCollected ? "yes" : "no");
        return JsonApi.with(result(), "data", data, "blockFunction", c.biometricCollected ? 0 : 1, "national", c.national,
                "validTime", idValid ? "" : "N", "expiryDate", c.idExpiryDate == null ? "" : c.idExpiryDate);
    }

    private JsonObject ocr(Bank.Applicant a) {
        JsonObject address = JsonApi.with(new JsonObject(), "country", "VIET NAM", "district", "", "province", "",
                "street", a.address, "ward", "");
        JsonObject mrz = JsonApi.with(new JsonObject(), "dateOfBirth", a.dateOfBirth, "expiredDate", a.expiredDate,
                "fullName", a.fullName, "gender", a.gender, "idCard", a.idNumber, "raw", "IDVNM" + a.idNumber);
        JsonObject front = JsonApi.with(new JsonObject(), "checkAvatarResult", "PASS", "checkGlareResult", "PASS",
                "checkNationalEmblemResult", "PASS", "checkPhotocopiedResult", "PASS", "checkReplacementAvatarResult", "PASS",
                "cornerCutResult", "PASS", "onFrameResult", "PASS", "recapturedResult", "PASS", "cornerCutProb", new JsonArray());
        JsonObject back = JsonApi.with(new JsonObject(), "checkRedStampResult", "PASS", "checkRfpResult", "PASS",
                "onFrameResult", "PASS", "checkPhotocopiedResult", "PASS");
        JsonObject data = JsonApi.with(new JsonObject(), "idNumber", a.idNumber, "fullName", a.fullName,
                "dateOfBirth", a.dateOfBirth, "gender", a.gender, "nationality", a.nationality, "homeTown", a.homeTown,
                "address", a.address, "addressDetails", address, "issuedDate", a.issuedDate, "expiredDate", a.expiredDate,
                "issuedPlace", a.issuedPlace, "mrz", mrz, "checkFrontSide", front, "checkBackSide", back,
                "ocrId", "OCR" + bank.nextSerial(), "recognitionFeature", "", "frontSideOfId", "", "backSideOfId", "",
                "codeCityAddress", "", "codeCityHomeTown", "", "codeCityIssuedPlace", "", "idCardScore", "0.99");
        for (String score : new String[] {"addressScore", "dateOfBirthScore", "expiredDateScore", "fullNameScore",
                "genderScore", "homeTownScore", "issuedDateScore", "issuedPlaceScore", "nationalityScore"}) {
            data.addProperty(score, "0.99");
        }
        return JsonApi.with(result(), "messageId", "EK" + bank.nextSerial(), "limitEkyc", "100000000", "promo", "", "data", data);
    }

    private JsonObject nfc(Bank.Applicant a) {
        JsonObject data = JsonApi.with(new JsonObject(), "citizenPid", a.idNumber, "fullName", a.fullName,
                "birthDate", a.dateOfBirth, "gender", a.gender, "nationality", a.nationality, "homeTown", a.homeTown,
                "regPlaceAddress", a.address, "dateProvide", a.issuedDate, "outOfDate", a.expiredDate, "chipAuth", true,
                "chipAuthMessage", "OK", "cscaAuth", true, "cscaAuthMessage", "OK", "hashCheck", true, "ethnic", "KINH",
                "religion", "KHONG", "fatherName", "", "motherName", "", "wifeName", "", "husBandName", "",
                "husbandOrWifeName", "", "identifyCharacteristics", "", "photoBase64", "", "sodBase64", "",
                "oldIdentify", "", "addressDistrictCode", "", "addressProvincesCode", "", "addressWardsCode", "",
                "homeTownDistrictCode", "", "homeTownProvincesCode", "", "homeTownWardsCode", "");
        return JsonApi.with(result(), "data", data);
    }

    private JsonObject liveness(Customer c) {
        if (c == null) {
            return failure("Khach hang khong ton tai", "Unknown customer");
        }
        c.biometricCollected = true;
        return JsonApi.with(result(), "data", JsonApi.with(new JsonObject(), "data", "LIVE"));
    }

    /**
     * do_ekyc: the step-3 upload (VNPT: card and face images, no details) is only checked; the
     * personal details (step 4: phone number, address, e-mail, branch) open the applicant's account,
     * a new customer (the ID number is the first password, changed at the first login). "promo"
     * carries the welcome text, Base64; accountNo and cifNo name the new account.
     */
    private JsonObject openAccount(JsonObject b, Customer ignored) {
        Bank.Applicant a = applicant();
        if (!b.has("phoneNumber")) {
            return JsonApi.with(JsonApi.ok(), "promo", JsonApi.base64("Chao mung " + a.fullName));
        }
        if (bank.seed.branches.stream().noneMatch(br -> br.code.equals(JsonApi.str(b, "branchPos")))) {
            return JsonApi.fail("98", "Don vi quan ly khong hop le", "Unknown branch");
        }
        for (Customer existing : bank.seed.customers) {
            if (existing.idNumber.equals(a.idNumber)) {
                return JsonApi.fail("99", "Khach hang da co tai khoan tai ngan hang", "Already a customer");
            }
        }
        int n = bank.nextSerial();
        Customer c = new Customer();
        c.cif = "2" + n;
        c.name = a.fullName;
        c.mobile = JsonApi.str(b, "phoneNumber").isEmpty() ? a.mobile : JsonApi.str(b, "phoneNumber");
        c.passwordMd5 = Bank.md5(a.idNumber);
        c.reqPwdChange = true;
        c.idNumber = a.idNumber;
        c.birthday = a.dateOfBirth;
        c.gender = a.gender;
        c.address = JsonApi.str(b, "address").isEmpty() ? a.address : JsonApi.str(b, "address");
        c.idIssuedDate = a.issuedDate;
        c.idExpiryDate = a.expiredDate;
        c.email = JsonApi.str(b, "email");
        c.activeCode = String.format("%06d", n % 1000000);
        c.otp = String.format("%06d", (n * 31) % 1000000);
        c.adjustId = "ADJ" + c.cif;
        c.biometricCollected = true;
        Bank.Account account = new Bank.Account();
        account.no = "1200" + n;
        account.openDate = Bank.today();
        c.accounts.add(account);
        c.defaultAccount = account.no;
        bank.seed.customers.add(c);
        return JsonApi.with(JsonApi.ok(), "accountNo", account.no, "cifNo", c.cif,
                "promo", JsonApi.base64("Tai khoan " + account.no + " da duoc mo cho " + c.name));
    }
}
