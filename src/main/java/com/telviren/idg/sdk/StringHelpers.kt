/*
 * Provides an EncoderFactory that builds EncoderImpl instances directly, along with stateless
 * helpers. These helpers join strings, register algorithm entries on a ConfigurableProvider, read
 * packed flags, build OIDs and qualified names, and do small integer arithmetic. Helpers that take
 * a buffer append to it in place. Those that return a String return a snapshot of the buffer's
 * whole text, which later appends do not change.
 */
package com.telviren.idg.sdk

import android.widget.TextView

import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderConfig
import androidx.camera.video.internal.encoder.EncoderFactory
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.InvalidConfigException
import androidx.recyclerview.widget.RecyclerView

import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1ObjectIdentifier
import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1TaggedObject
import com.zenrador.ekyc.eid.build_in.bouncycastle.jcajce.provider.config.ConfigurableProvider
import com.zenrador.ekyc.eid.build_in.mrz.MrzParser
import com.zenrador.ekyc.eid.build_in.mrz.MrzRange

import java.util.concurrent.Executor

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.sequences.Sequence

object StringHelpers : EncoderFactory {
    @Throws(InvalidConfigException::class)
    override fun createEncoder(executor: Executor, config: EncoderConfig, sessionType: Int): Encoder = EncoderImpl(executor, config, sessionType)

    /**
     * Note the argument order: algorithmClass is the provider key, and the buffer text, ending
     * with algorithm, is its value.
     */
    fun appendAndRegisterSimple(
        buffer: StringBuilder,
        algorithm: String,
        provider: ConfigurableProvider,
        algorithmClass: String
    ) {
        buffer.append(algorithm)
        provider.addAlgorithm(algorithmClass, buffer.toString())
    }

    /**
     * Returns nothing. Null parts are written as "null", and the caller reads the result from
     * buffer.
     */
    @JvmStatic
    fun appendAllParts(
        buffer: StringBuilder,
        a: String?,
        b: String?,
        c: String?,
        d: String?
    ) {
        buffer.apply {
            append(a)
            append(b)
            append(c)
            append(d)
        }
    }

    /**
     * Returns whatever the field reads from the packed flags value.
     */
    fun getBooleanFlag(flagField: Flags.BooleanFlagField, flags: Int, expressionName: String): Boolean =
        flagField.get(flags)

    fun lengthChecked(sequence: CharSequence, sequenceName: String, function: Function1<*, *>, functionName: String): Int =
        sequence.length

    /**
     * The constructor rejects text that is not a valid dotted OID. intern() returns the cached
     * instance for this OID.
     */
    fun internOid(identifier: String): ASN1ObjectIdentifier =
        ASN1ObjectIdentifier(identifier).intern()

    /**
     * get checks the index before action runs, so an out-of-range index throws and action is not
     * called.
     */
    fun invokeCharAt(sequence: CharSequence, index: Int, action: Function1<Char, Any?>): Any? =
        action.invoke(sequence.get(index))

    /**
     * The three ints build an MrzRange in the given order, and the parser's string for that range
     * is returned.
     */
    fun parseMrzRange(start: Int, end: Int, length: Int, parser: MrzParser): String =
        parser.parseString(MrzRange(start, end, length))

    /**
     * Hex output is unsigned and lowercase with no leading zeros: 255 gives "ff", and -1 gives
     * "ffffffff".
     */
    fun appendHexInt(value: Int, buffer: StringBuilder): String {
        buffer.append(Integer.toHexString(value))
        return buffer.toString()
    }

    // The text of RecyclerView's exceptionLabel(), which the library keeps package-private.
    fun appendExceptionLabel(helper: RecyclerView, buffer: StringBuilder): String {
        buffer.append(" " + helper + ", adapter:" + helper.adapter + ", layout:" + helper.layoutManager + ", context:" + helper.context)
        return buffer.toString()
    }

    fun appendTagNumber(tagged: ASN1TaggedObject, buffer: StringBuilder): String {
        buffer.append(tagged.tagNo)
        return buffer.toString()
    }

    /**
     * Registers before joining, so a failing addAlgorithm produces no string. The joined result
     * itself does not depend on the registration.
     */
    fun registerAndConcat(
        provider: ConfigurableProvider,
        algorithm: String,
        algorithmClass: String,
        prefix: String,
        suffix: String
    ): String {
        provider.addAlgorithm(algorithm, algorithmClass)
        return prefix + suffix
    }

    @JvmStatic
    fun concatInt(prefix: String, suffix: Int): String =
        StringBuilder(prefix).append(suffix).toString()

    fun concatIntAndSuffix(prefix: String, value: Int, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    /**
     * Appends Class.toString, not just the name: ("type: ", String::class.java) gives "type: class
     * java.lang.String".
     */
    fun concatClassName(prefix: String, className: Class<*>): String =
        StringBuilder(prefix).append(className).toString()

    fun concatObject(prefix: String, suffix: Any?): String =
        StringBuilder(prefix).append(suffix).toString()

    @JvmStatic
    fun concatThree(prefix: String, a: String?, b: String?): String =
        StringBuilder(prefix).append(a).append(b).toString()

    @JvmStatic
    fun appendIntAndString(buffer: StringBuilder, value: Int, suffix: String?): String {
        buffer.append(value)
        buffer.append(suffix)
        return buffer.toString()
    }

    fun appendLongAndString(buffer: StringBuilder, value: Long, suffix: String): String {
        buffer.append(value)
        buffer.append(suffix)
        return buffer.toString()
    }

    /**
     * The Char goes in as a character, not its code: ("a", ',') appends "a,".
     */
    fun appendStringAndChar(buffer: StringBuilder, value: String, suffix: Char): String {
        buffer.append(value)
        buffer.append(suffix)
        return buffer.toString()
    }

    @JvmStatic
    fun appendTwoStrings(buffer: StringBuilder, a: String?, b: String?): String {
        buffer.append(a)
        buffer.append(b)
        return buffer.toString()
    }

    /**
     * A null prefix starts the builder with "null".
     */
    @JvmStatic
    fun newBuilderWith(prefix: String?): StringBuilder = StringBuilder().append(prefix)

    @JvmStatic
    fun newBuilderWithTwo(a: String?, b: String?): StringBuilder =
        StringBuilder().append(a).append(b)

    fun buildThreeStrings(prefix: String, a: String, b: String): StringBuilder =
        StringBuilder(prefix).append(a).append(b)

    /**
     * Uses the same key order as appendAndRegisterSimple. The returned builder starts from prefix
     * for the next entry.
     */
    fun appendRegisterAndReset(
        buffer: StringBuilder,
        a: String,
        provider: ConfigurableProvider,
        algorithmClass: String,
        prefix: String
    ): StringBuilder {
        buffer.append(a)
        provider.addAlgorithm(algorithmClass, buffer.toString())
        return StringBuilder().append(prefix)
    }

    fun iteratorChecked(
        sequence: Sequence<*>,
        sequenceName: String,
        function: Function1<*, *>,
        functionName: String
    ): Iterator<*> = sequence.iterator()

    /**
     * Adds one segment: ("b", FqName("a")) gives a.b.
     */
    fun childFqName(identifier: String, name: FqName, expressionName: String): FqName =
        name.child(Name.identifier(identifier))

    @JvmStatic
    fun appendToView(buffer: StringBuilder, text: String?, textView: TextView) {
        buffer.append(text)
        textView.text = buffer.toString()
    }

    /**
     * Example: (3, 4, 1, 2) gives 15. Overflow wraps.
     */
    fun computeIntSum(value: Int, multiplier: Int, first: Int, second: Int): Int = value * multiplier + first + second

    /**
     * Example: "a".hashCode() is 97, so ("a", 1, 31) gives (97 + 1) * 31 = 3038. The product may
     * wrap.
     */
    fun hashMix(value: String, offset: Int, factor: Int): Int {
        return (value.hashCode() + offset) * factor
    }
}
