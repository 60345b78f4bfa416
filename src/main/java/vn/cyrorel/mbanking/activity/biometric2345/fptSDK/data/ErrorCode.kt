/*
 * Maps each error constant to its string code in data; the prefix (OCR, OCRSHB, Compare, NFC, LN,
 * FM, RAR) lives only in that string, so E94 yields "Compare94" and E6 yields "RAR6".
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

@Suppress("EnumEntryName")
enum class ErrorCode(val data: String) {

    E210("OCR210"),
    E211("OCR211"),
    E213("OCR213"),
    E214("OCR214"),
    E215("OCR215"),
    E216("OCR216"),
    E217("OCR217"),
    E219("OCR219"),
    E220("OCR220"),
    E221("OCR221"),
    E226("OCR226"),
    E228("OCR228"),
    E230("OCR230"),

    /**
     * Declaration order, not the number, sets ordinal and values() order, so E212 comes after
     * E229.
     */
    E222("OCR222"),
    E223("OCR223"),
    E224("OCR224"),
    E225("OCR225"),
    E229("OCR229"),
    E212("OCR212"),
    E231("OCR231"),
    E218("OCR218"),
    E301("OCR301"),
    E302("OCR302"),
    E303("OCR303"),
    E304("OCR304"),
    E403("OCR403"),

    /**
     * From here the prefix changes between groups, so the code string cannot be rebuilt from the
     * constant name alone.
     */
    E91("OCRSHB91"),
    E92("OCRSHB92"),
    E93("OCRSHB93"),
    E94("Compare94"),
    E95("Compare95"),
    E96("Compare96"),
    E97("Compare97"),
    E98("Compare98"),
    E99("Compare99"),
    E100("NFC100"),
    E101("NFC101"),
    E102("NFC102"),
    E103("NFC103"),
    E104("NFC104"),
    E110("NFC110"),
    E120("NFC120"),
    E130("NFC130"),
    E140("NFC140"),
    E150("NFC150"),
    E160("NFC160"),

    E310("LN310"),
    E311("LN311"),
    E312("LN312"),
    E313("LN313"),
    E314("LN314"),
    E315("LN315"),
    E316("LN316"),
    E317("LN317"),
    E318("LN318"),
    E319("LN319"),
    E601("LN601"),
    E25("LN25"),

    E330("FM330"),
    E331("FM331"),
    E334("FM334"),
    E335("FM335"),
    E1900("LN1900"),

    E6("RAR6"),
    E30("RAR30"),

    }
