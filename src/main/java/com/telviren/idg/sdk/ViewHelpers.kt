/*
 * Top-level helpers, exposed to Java as ViewHelpers, that join strings, push built text into
 * TextViews, register algorithm entries on a ConfigurableProvider, grow CameraX
 * surface-combination lists and ASN.1 vectors, parse JSON with Gson, and do small arithmetic.
 * addSurfaceConfigToCombination and addDerSequenceToVector each return a fresh empty container for
 * the caller's next step. No helper keeps state between calls.
 */
@file:JvmName("ViewHelpers")
package com.telviren.idg.sdk

import android.text.Html
import android.widget.EditText
import android.widget.TextView

import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.fragment.app.Fragment

import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1EncodableVector
import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1ObjectIdentifier
import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1Sequence
import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.DERSequence
import com.zenrador.ekyc.eid.build_in.bouncycastle.jcajce.provider.config.ConfigurableProvider
import com.zenrador.ekyc.eid.build_in.bouncycastle.math.ec.ECFieldElement
import com.google.gson.Gson

import java.io.PrintStream

import kotlin.jvm.functions.Function1

import vn.cyrorel.mbanking.utility.BusinessUtils
import vn.cyrorel.mbanking.utility.LogUtils

/**
 * The OID's dotted text completes the key in buffer, which is registered with algorithmClass as
 * its value. buffer keeps the key text, and no new builder is returned.
 */
fun appendAndRegisterAlgorithm(
    buffer: StringBuilder,
    identifier: ASN1ObjectIdentifier,
    provider: ConfigurableProvider,
    algorithmClass: String
) {
    buffer.append(identifier)
    provider.addAlgorithm(buffer.toString(), algorithmClass)
}

/**
 * The whole buffer is parsed as HTML, so markup from its earlier contents applies as well as a and
 * b.
 */
fun appendHtmlToView(buffer: StringBuilder, a: String?, b: String?, view: TextView) {
    buffer.append(a)
    buffer.append(b)
    view.setText(Html.fromHtml(buffer.toString()))
}

/**
 * Here algorithmClass is the key, and the buffer text, ending with a and b, is the value.
 */
fun appendAndRegisterAlgorithmText(
    buffer: StringBuilder,
    a: String,
    b: String,
    provider: ConfigurableProvider,
    algorithmClass: String
) {
    buffer.append(a)
    buffer.append(b)
    provider.addAlgorithm(algorithmClass, buffer.toString())
}

/**
 * The comparison is case-sensitive, and a null value gives false.
 */
fun textEquals(editText: EditText, value: String?): Boolean {
    return editText.text.toString() == value
}

/**
 * The new config goes into currentCombination, while the list receives nextCombination. The
 * returned combination is new and empty.
 */
fun addSurfaceConfigToCombination(
    type: SurfaceConfig.ConfigType,
    size: SurfaceConfig.ConfigSize,
    currentCombination: SurfaceCombination,
    combinations: ArrayList<SurfaceCombination>,
    nextCombination: SurfaceCombination
): SurfaceCombination {
    currentCombination.addSurfaceConfig(SurfaceConfig.create(type, size))
    combinations.add(nextCombination)
    return SurfaceCombination()
}

/**
 * The vector's current elements become one DER sequence added to nextVector. A fresh empty vector
 * is returned for the next group.
 */
fun addDerSequenceToVector(
    encodableVector: ASN1EncodableVector,
    nextVector: ASN1EncodableVector
): ASN1EncodableVector {
    nextVector.add(DERSequence(encodableVector))
    return ASN1EncodableVector()
}

/**
 * Computes base squared plus first plus second, using the field's own arithmetic.
 */
fun squareAndAdd(base: ECFieldElement, first: ECFieldElement, second: ECFieldElement): ECFieldElement {
    return base.square().add(first).add(second)
}

/**
 * A new Gson is built on each call. Malformed JSON makes Gson throw, and a null json gives null.
 */
fun fromJson2(json: String?, type: Class<*>): Any? {
    return Gson().fromJson(json, type)
}

/**
 * fromJson2 under the shorter name some callers use.
 */
fun fromJson(json: String?, type: Class<*>): Any? = fromJson2(json, type)

// The first argument is the builder's initial capacity, not appended text.
fun buildIndexedString(capacity: Int, text: String, value: Int): String {
    // Example: (16, "item", 3) gives "item3".
    return StringBuilder(capacity).append(text).append(value).toString()
}

/**
 * Appends the sequence's element count.
 */
fun appendSequenceSize(sequence: ASN1Sequence, buffer: StringBuilder): String {
    buffer.append(sequence.size())
    return buffer.toString()
}

fun concatLong(prefix: String, value: Long): String {
    return StringBuilder(prefix).append(value).toString()
}

fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return StringBuilder(prefix).append(fragment).append(suffix).toString()
}

fun concatIdentifier(prefix: String, identifier: ASN1ObjectIdentifier): String {
    return StringBuilder(prefix).append(identifier).toString()
}

fun concatIdentifierWithSuffix(
    prefix: String,
    identifier: ASN1ObjectIdentifier,
    suffix: String
): String {
    return StringBuilder(prefix).append(identifier).append(suffix).toString()
}

fun concatException(prefix: String, cause: Exception): String {
    return StringBuilder(prefix).append(cause).toString()
}

/**
 * Nulls print as "null": (null, "a", "b") gives "nullab".
 */
fun concatThreeStrings(prefix: String?, a: String?, b: String?): String {
    return prefix + a + b
}

/**
 * concatThreeStrings under the shorter name some callers use.
 */
fun concat(prefix: String?, a: String?, b: String?): String = concatThreeStrings(prefix, a, b)

/**
 * Example: (5, ':') appends "5:".
 */
fun appendIntAndChar(buffer: StringBuilder, value: Int, suffix: Char): String {
    buffer.append(value)
    buffer.append(suffix)
    return buffer.toString()
}

fun appendThreeStrings(buffer: StringBuilder, a: String?, b: String?, c: String?): String {
    buffer.append(a)
    buffer.append(b)
    buffer.append(c)
    return buffer.toString()
}

/**
 * Returns the builder rather than a string, so callers can keep appending.
 */
fun newBuilderFromIntAndString(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun newBuilderFromMixedParts(
    prefix: String,
    first: Int,
    middle: String,
    second: Int,
    suffix: String
): StringBuilder {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}

/**
 * Uses the same key order as appendAndRegisterAlgorithmText, then returns an empty builder for the
 * next entry.
 */
fun appendAndRegisterAlgorithmNew(
    buffer: StringBuilder,
    a: String,
    b: String,
    provider: ConfigurableProvider,
    algorithmClass: String
): StringBuilder {
    buffer.append(a)
    buffer.append(b)
    provider.addAlgorithm(algorithmClass, buffer.toString())
    return StringBuilder()
}

fun iterateChecked(
    iterable: Iterable<*>,
    iterableName: String,
    function: Function1<*, *>,
    functionName: String
): Iterator<*> {
    return iterable.iterator()
}

// noImpl() always throws, so the exception below is never returned.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNREACHABLE_CODE")
fun createNoImplException(): KotlinNothingValueException {
    kotlinx.coroutines.flow.noImpl()
    return KotlinNothingValueException()
}

/**
 * The view shows the whole buffer: any earlier contents, then the formatted balance, then suffix.
 */
fun appendBalanceToView(balance: Double?, buffer: StringBuilder, suffix: String?, textView: TextView) {
    buffer.append(BusinessUtils.formatBalance(balance))
    buffer.append(suffix)
    textView.text = buffer.toString()
}

/**
 * A null message is logged as the text "null".
 */
fun logDebugConcat(prefix: String, message: String?) {
    LogUtils.LogDebug(StringBuilder(prefix).append(message).toString())
}

fun registerAlgorithmConcat(
    prefix: String,
    suffix: String,
    provider: ConfigurableProvider,
    algorithm: String,
    identifier: ASN1ObjectIdentifier
) {
    // prefix + suffix is the class name registered for algorithm along with identifier.
    provider.addAlgorithm(algorithm, identifier, prefix + suffix)
}

fun printConcatenated(
    prefix: String,
    suffix: String?,
    out: PrintStream
) {
    // println ends the joined text with the line separator.
    out.println(StringBuilder(prefix).append(suffix).toString())
}

fun lerpFloat(value: Float, start: Float, end: Float, step: Float): Float {
    // Example: (5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
    return (value - start) * end + step
}

fun computeScaledInt(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
    // Integer division truncates toward zero: (7, 3, 2, 1) gives 21 / 2 + 1 = 11. A divisor of 0
    // throws ArithmeticException, and value * multiplier may wrap before the division.
    return value * multiplier / divisor + offset
}

fun computeLongSum(value: Long, multiplier: Long, first: Long, second: Long): Long {
    // Example: (3, 4, 1, 2) gives 15. Long overflow wraps silently.
    return value * multiplier + first + second
}
