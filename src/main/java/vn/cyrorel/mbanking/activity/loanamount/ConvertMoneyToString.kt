/*
 * Turns money amounts into English or Vietnamese text. convertEN and convertVN pad a Long to
 * twelve digits, split it into four three-digit groups, spell each group with a per-language
 * helper, add scale words and then tidy the spaces; the Vietnamese helper writes digits rather
 * than words. createString works on its own path: it reads the language setting, rebuilds the
 * companion map from powers of 1000 to scale names, takes the largest power not above the amount
 * and prints the amount scaled to two decimals with that name. The map lives in the companion
 * object, so all instances share it and each createString call replaces it.
 */
package vn.cyrorel.mbanking.activity.loanamount

import android.content.Context
import java.math.BigInteger
import java.text.DecimalFormat
import java.util.NavigableMap
import java.util.TreeMap
import vn.cyrorel.mbanking.utility.Preference

class ConvertMoneyToString constructor(var context: Context){

    companion object {
        /**
         * Entry i names 1000^(i+1), so the empty first entry stands for thousands and "Million"
         * for 1000^2.
         */
        private val NAMES_ENGLISH = arrayOf("",
            "Million",
            "Billion",
            "Trillion",
            "Quadrillion",
            "Quintillion",
            "Sextillion",
            "Septillion",
            "Octillion",
            "Nonillion",
            "Decillion",
            "Undecillion",
            "Duodecillion",
            "Tredecillion",
            "Quattuordecillion",
            "Quindecillion",
            "Sexdecillion",
            "Septendecillion",
            "Octodecillion",
            "Novemdecillion",
            "Vigintillion")
        /**
         * Same layout as NAMES_ENGLISH and used when the language setting is not English; only the
         * first three entries differ.
         */
        private val NAMES = arrayOf("",
            "triệu đồng",
            "tỷ đồng",
            "Trillion",
            "Quadrillion",
            "Quintillion",
            "Sextillion",
            "Septillion",
            "Octillion",
            "Nonillion",
            "Decillion",
            "Undecillion",
            "Duodecillion",
            "Tredecillion",
            "Quattuordecillion",
            "Quindecillion",
            "Sexdecillion",
            "Septendecillion",
            "Octodecillion",
            "Novemdecillion",
            "Vigintillion")
        private val THOUSAND = BigInteger.valueOf(1000)
        /**
         * Its keys stay sorted, which floorEntry in createString relies on.
         */
        private var MAP: NavigableMap<BigInteger, String> = TreeMap<BigInteger, String>()
    }

    /**
     * Indexed by the tens digit of remainders from 20 to 99.
     */
    private val tensNamesEn = arrayOf(
        "",
        " ten",
        " twenty",
        " thirty",
        " forty",
        " fifty",
        " sixty",
        " seventy",
        " eighty",
        " ninety"
    )
    /**
     * Gives remainders 0 to 19 directly and also the word for the hundreds digit.
     */
    private val numNamesEn = arrayOf(
        "",
        " one",
        " two",
        " three",
        " four",
        " five",
        " six",
        " seven",
        " eight",
        " nine",
        " ten",
        " eleven",
        " twelve",
        " thirteen",
        " fourteen",
        " fifteen",
        " sixteen",
        " seventeen",
        " eighteen",
        " nineteen"
    )

    /**
     * tensNamesVn gives the tens digit, tenNamesVn the round tens used when the unit digit is
     * zero, numNamesVn remainders under 20 and the hundreds digit, and numsNamesVn the unit digit
     * for remainders of 20 or more.
     */
    private val tensNamesVn = arrayOf(
        "",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9")
    private val tenNamesVn = arrayOf(
        "",
        "10",
        "20",
        "30",
        "40",
        "50",
        "60",
        "70",
        "80",
        "90")
    private val numNamesVn = arrayOf(
        "",
        " 01",
        " 02",
        " 03",
        " 04",
        " 05",
        " 06",
        " 07",
        " 08",
        " 09",
        " 10",
        " 11",
        "12",
        " 13",
        " 14",
        "15",
        "16",
        " 17",
        " 18",
        "19"
    )

    private val numsNamesVn = arrayOf(
        "",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9","0",
        "11","12","13","14","15","16","17","18","19"
    )

    /**
     * Each word is led by a space. Example: 342 has remainder 42, which is at least 20, giving "
     * forty" + " two"; the hundreds digit adds " three hundred", for " three hundred forty two".
     */
    private fun convertLessThanOneThousandEN(number: Int): String? {
        var soFar: String
        soFar = if (number % 100 < 20) {
            numNamesEn[number % 100]
        } else {
            tensNamesEn[number % 100 / 10] + numNamesEn[number % 10]
        }
        return if (number / 100 != 0) numNamesEn[number / 100] + " hundred" + soFar else soFar
    }

    private fun convertLessThanOneThousandVN(number: Int): String? {
        var soFar: String
        soFar = if (number % 100 < 20) {
            // Remainders under 20 are taken straight from the table, so 7 gives " 07".
            numNamesVn[number % 100]
        } else {
            // This branch needs number % 100 >= 20, so number is at least 20 here and unitName
            // always comes from numsNamesVn.
            val unitName = if(number < 20) numNamesVn[number % 10] else numsNamesVn[number % 10]
            // Because number is below 1000, number / 10 is at most 99, so the else branch always
            // runs. Example: 45 gives "4" + "5" = "45", and 40 gives "40".
            if (number / 10 > 100){
                tensNamesVn[number % 100 / 10] + unitName
            }
            else{
                if (number % 10 == 0) tenNamesVn[number % 100 / 10] else tensNamesVn[number % 100 / 10] + unitName
            }
        }
        // Example: 345 gives " 03" + " trăm" + "45" = " 03 trăm45".
        return if (number / 100 != 0) numNamesVn[number / 100] + " trăm" + soFar else soFar
    }

    fun convertEN(n: Long): String? {
        if (n == 0L) {
            return "zero"
        }
        // The split assumes at most twelve digits. DecimalFormat pads with leading zeros, so
        // 1,234,567 becomes "000001234567" and splits into the groups 0, 1, 234 and 567.
        val billions = DecimalFormat("000000000000").format(n)
        val billion = billions.substring(0, 3).toInt()
        val million = billions.substring(3, 6).toInt()
        val hundredThousand = billions.substring(6, 9).toInt()
        val thousand = billions.substring(9, 12).toInt()
        // For that example, the million group gives " one million", 234 gives " two hundred thirty
        // four thousand" and 567 is appended; a thousands group of exactly 1 uses the literal "one
        // thousand", which has no leading space.
        var tradBillion = (if (billion != 0) if (billion == 1)
            convertLessThanOneThousandEN(billion) + " billion"
        else
            " " + convertLessThanOneThousandEN(billion) + " billion"
        else "") +
                (if (million != 0) if (million == 1)
                    convertLessThanOneThousandEN(million) + " million"
                else
                    convertLessThanOneThousandEN(million) + " million"
                else "") +
                (if (hundredThousand != 0) if (hundredThousand == 1) "one thousand" else
                    convertLessThanOneThousandEN(hundredThousand) + " thousand"
                else "") +
                convertLessThanOneThousandEN(thousand)

        // Strips leading spaces, then turns any run of two or more spaces between word characters
        // into a single space.
        tradBillion = tradBillion.replace("^\\s+".toRegex(), "")
        tradBillion = tradBillion.replace("\\b\\s{2,}\\b".toRegex(), " ")
        return tradBillion
    }

    /**
     * Uses the same grouping and space cleanup as convertEN, but with the digit-based helper and
     * Vietnamese scale words.
     */
    fun convertVN(n: Long): String? {
        if (n == 0L) {
            return "không"
        }
        val billions = DecimalFormat("000000000000").format(n)
        val billion = billions.substring(0, 3).toInt()
        val million = billions.substring(3, 6).toInt()
        val hundredThousand = billions.substring(6, 9).toInt()
        val thousand = billions.substring(9, 12).toInt()
        var tradBillion = (if (billion != 0) if (billion == 1)
            convertLessThanOneThousandVN(billion) + " tỷ"
        else
            " " + convertLessThanOneThousandVN(billion) + " tỷ"
        else "") +
                (if (million != 0) if (million == 1)
                    convertLessThanOneThousandVN(million) + " triệu"
                else
                    convertLessThanOneThousandVN(million) + " triệu"
                else "") +
                (if (hundredThousand != 0) if (hundredThousand == 1) "một nghìn" else
                    convertLessThanOneThousandVN(hundredThousand) + " nghìn"
                else "") +
                convertLessThanOneThousandVN(thousand)

        tradBillion = tradBillion.replace("^\\s+".toRegex(), "")
        tradBillion = tradBillion.replace("\\b\\s{2,}\\b".toRegex(), " ")
        return tradBillion
    }

    /**
     * Example in English: 2,345,678 lies between 10^6 and 10^9, so floorEntry picks 10^6 with
     * "Million". The value 2.34 is not whole, so the result is "2.34 Million". Amounts under 1000
     * have no floor entry and return the fixed fallback text.
     */
    fun createString(currency: BigInteger): String {
        val lang = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG)
        if (lang.equals("en", true))
            MAP = TreeMap<BigInteger, String>();
        else
            MAP = TreeMap<BigInteger, String>()
        if(lang.equals("en", true)){
            for (i in NAMES_ENGLISH.indices) {
                MAP[THOUSAND.pow(i + 1)] = NAMES_ENGLISH[i]
            }
        }
        else{
            for (i in NAMES.indices) {
                MAP[THOUSAND.pow(i + 1)] = NAMES[i]
            }
        }
        val entry =
            MAP.floorEntry(currency) ?: return "Nearly nothing"
        val key = entry.key
        var value = entry.value
        // Divides by key/1000, then by 1000, truncating to two decimals. Example: 2,345,678
        // with key 10^6 gives 2345/1000 = 2.345, which becomes 2.34.
        var formattedNumber = (currency.divide(key.divide(THOUSAND)).toInt() / 10) / 100F
        // Whole values drop the decimals. With key 1000 the name is empty, so 5,000 gives "5.000
        // vnd" in English or "5.000 đồng" otherwise. With a named scale, values under 10 get a
        // leading zero, so 3,000,000 gives "03 Million".
        return if (formattedNumber % 1 == 0f) {
            if( value == ""){
                if(lang.equals("en", true))
                    formattedNumber.toInt().toString() + ".000 vnd"
                else
                    formattedNumber.toInt().toString() + ".000 đồng"
            }
            else{
                if(formattedNumber < 10)
                "0" + formattedNumber.toInt().toString() + " " + value
                else
                    "" + formattedNumber.toInt().toString() + " " + value
            }
        } else {
            // Fractional values print as Float text, so 2,500,000 gives "2.5 Million" rather than
            // "2.50 Million".
            formattedNumber.toString() + " " + value
        }
    }
}
