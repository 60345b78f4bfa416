/*
 * Stands in for the bank's eKYC REST service (external_ekyc/v1, FptSdkManager's Retrofit calls and
 * the account-opening upload). The card images, chip data and selfies arrive encrypted for the
 * partner's key (opened with stubs/fpt-partner-key/private.pem, FaceApi.opened). The card's
 * pictures are read as the identity on file, the logged-in customer's (biometric registration,
 * device change) or the seed's applicant (account opening); the chip's data groups must hash to its
 * SOD and be that person's card, and the answer is the chip's own identity (DG13); the selfie must
 * show a face (a region differing from its border colour, as the phone's face detection finds
 * faces) for the customer's biometrics to be recorded as collected.
 */
package stub.bank;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.common.primitives.Bytes;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        api.route("api/fpt/eid-nfc", (b, c) -> chip(b, c.idNumber));
        api.route("api/fpt/eid-liveness", (b, c) -> liveness(b, c));
        api.open("api/fpt/out/eid-ocr", (b, c) -> ocr(identity(outCustomer(b))));
        api.open("api/fpt/out/eid-nfc", (b, c) -> chip(b, outCustomer(b).idNumber));
        api.open("api/fpt/out/eid-liveness", (b, c) -> liveness(b, outCustomer(b)));
        api.open("api/ekyc/fpt/ekyc-flag", (b, c) -> JsonApi.with(result(), "flag", bank.seed.settings.ekycFlag,
                "statusCode", 0, "jsonStr", bank.seed.settings.ekycRule));
        api.open("api/ekyc/fpt/rule-check", (b, c) -> JsonApi.with(result(), "data", "PASS"));
        api.open("api/ekyc/fpt/save-rule", (b, c) -> result());
        api.open("api/ekyc/fpt/eid-ocr", (b, c) -> ocr(applicant()));
        api.open("api/ekyc/fpt/eid-nfc", (b, c) -> chip(b, applicant().idNumber));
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
                "exitCodeMessage", vi);
    }

    /**
     * The device-change calls come before a session, naming the customer by cifNo and the device
     * change ACTIVE_MOB_V2 opened by its one-time access (sessionId) and device; without one the
     * session is missing (HTTP 401, as FptSdkManager reads it).
     */
    private Customer outCustomer(JsonObject b) {
        Customer c = bank.byCif(JsonApi.str(b, "cifNo"));
        if (c == null) {
            throw new Bank.Refusal("400", "Khach hang khong ton tai", "Unknown customer");
        }
        if (bank.deviceChanges.values().stream().noneMatch(d -> d[0].equals(c.cif) && d[1].equals(JsonApi.str(b, "sessionId"))
                && d[2].equals(JsonApi.str(b, "deviceId")))) {
            api.httpStatus = 401;
            throw new Bank.Refusal("77", "Phien doi thiet bi khong hop le", "No device change session");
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

    /**
     * eid-nfc: the chip's data groups (dg1, dg13, ..., sod: Base64) must each hash (SHA-256) to one
     * the chip's SOD lists, and its DG13 must name the ID number of the person being identified;
     * the answer is the identity the chip holds.
     */
    private JsonObject chip(JsonObject b, String idNumber) {
        JsonObject files = FaceApi.opened(b);
        try {
            byte[] sod = Base64.getMimeDecoder().decode(JsonApi.str(files, "sod"));
            for (String dg : new String[] {"dg1", "dg2", "dg13", "dg14", "dg15"}) {
                byte[] hash = files.has(dg) ? MessageDigest.getInstance("SHA-256").digest(Base64.getMimeDecoder().decode(JsonApi.str(files, dg))) : null;
                if (hash != null && Collections.indexOfSubList(Bytes.asList(sod), Bytes.asList(hash)) < 0) {
                    return failure("Du lieu chip khong toan ven", "The chip's data do not match its SOD");
                }
            }
            Map<Integer, String> f = dg13(Base64.getMimeDecoder().decode(JsonApi.str(files, "dg13")));
            if (!idNumber.equals(f.get(1))) {
                return failure("The chip khong phai cua khach hang", "The chip is not the customer's ID card");
            }
            Bank.Applicant a = new Bank.Applicant();
            a.idNumber = f.get(1);
            a.fullName = f.get(2);
            a.dateOfBirth = f.get(3);
            a.gender = f.get(4);
            a.nationality = f.get(5);
            a.homeTown = f.get(8);
            a.address = f.get(9);
            a.issuedDate = f.get(11);
            a.expiredDate = f.get(12);
            return nfc(a);
        } catch (Exception e) { // a payload that does not open, or a chip without its SOD or DG13
            return failure("Khong doc duoc du lieu chip", "The chip's data could not be read");
        }
    }

    /**
     * DG13's fields by number, each a SEQUENCE {INTEGER n, UTF8String value}: 1 the ID number, 2 the
     * name, 3 the birth date, 4 the gender, 5 the nationality, 8 the home town, 9 the address, 11 the
     * issue date, 12 the expiry date.
     */
    private static Map<Integer, String> dg13(byte[] d) {
        Map<Integer, String> f = new HashMap<>();
        for (int i = 0; i + 5 < d.length; i++) {
            if (d[i] == 0x02 && d[i + 1] == 0x01 && d[i + 3] == 0x0C && (d[i + 4] & 0xFF) < 0x80 && i + 5 + d[i + 4] <= d.length) {
                f.putIfAbsent(d[i + 2] & 0xFF, new String(d, i + 5, d[i + 4], StandardCharsets.UTF_8));
            }
        }
        return f;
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

    /** eid-liveness: the selfie (capturedImages position 3, the face the phone cut out of its still) must show a face. */
    private JsonObject liveness(JsonObject b, Customer c) {
        if (c == null) {
            return failure("Khach hang khong ton tai", "Unknown customer");
        }
        JsonObject capture = FaceApi.opened(b);
        String selfie = "";
        for (JsonElement image : capture == null || !capture.has("capturedImages") ? new JsonArray() : capture.getAsJsonArray("capturedImages")) {
            selfie = "3".equals(JsonApi.str(image.getAsJsonObject(), "position")) ? JsonApi.str(image.getAsJsonObject(), "imageCivilId") : selfie;
        }
        if (!showsFace(selfie)) {
            return JsonApi.with(failure("Khong nhan dien duoc khuon mat that", "No live face in the selfie"), "exitCode", 312);
        }
        c.biometricCollected = true;
        return JsonApi.with(result(), "data", JsonApi.with(new JsonObject(), "data", "LIVE"));
    }

    /**
     * Whether the picture (Base64 JPEG or PNG) holds a face: a connected region differing from the
     * median colour of its border (by more than 38 in a channel) over 1/500 of the picture.
     */
    private static boolean showsFace(String base64) {
        try {
            BufferedImage p = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            int w = p.getWidth(), h = p.getHeight();
            int[] px = p.getRGB(0, 0, w, h, null, 0, w);
            int[] edge = new int[2 * (w + h)];
            for (int i = 0; i < w + h; i++) {
                edge[2 * i] = i < w ? px[i] : px[(i - w) * w];
                edge[2 * i + 1] = i < w ? px[(h - 1) * w + i] : px[(i - w) * w + w - 1];
            }
            int[] bg = new int[3];
            for (int ch = 0; ch < 3; ch++) {
                int shift = 8 * ch;
                bg[ch] = java.util.Arrays.stream(edge).map(v -> (v >> shift) & 0xFF).sorted().toArray()[edge.length / 2];
            }
            boolean[] seen = new boolean[px.length];
            java.util.ArrayDeque<Integer> todo = new java.util.ArrayDeque<>();
            for (int start = 0; start < px.length; start++) {
                int size = 0;
                for (todo.add(start); !todo.isEmpty(); ) {
                    int i = todo.poll();
                    if (i < 0 || i >= px.length || seen[i] || !differs(px[i], bg)) {
                        continue;
                    }
                    seen[i] = true;
                    if (++size * 500L >= px.length) {
                        return true;
                    }
                    todo.add(i % w > 0 ? i - 1 : -1);
                    todo.add(i % w < w - 1 ? i + 1 : -1);
                    todo.add(i - w);
                    todo.add(i + w);
                }
            }
            return false;
        } catch (Exception e) { // no picture, or one that does not decode
            return false;
        }
    }

    private static boolean differs(int pixel, int[] bg) {
        for (int ch = 0; ch < 3; ch++) {
            if (Math.abs(((pixel >> 8 * ch) & 0xFF) - bg[ch]) > 38) {
                return true;
            }
        }
        return false;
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
