/*
 * Top-level helpers, exposed to Java as EncodingHelpers, that join strings, read octet strings
 * from ASN.1 sequences, register algorithms on a ConfigurableProvider, and do small map, range,
 * view and arithmetic chores. Each helper that calls addAlgorithm returns a new StringBuilder,
 * seeded with a prefix or left empty, in which the caller builds the next key or class name. No
 * helper keeps state between calls.
 */
@file:JvmName("EncodingHelpers")
package com.telviren.idg.sdk

import android.graphics.Canvas
import android.util.Log
import android.widget.EditText

import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1ObjectIdentifier
import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1OctetString
import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1Sequence
import com.zenrador.ekyc.eid.build_in.bouncycastle.crypto.CipherParameters
import com.zenrador.ekyc.eid.build_in.bouncycastle.jcajce.provider.config.ConfigurableProvider
import com.zenrador.ekyc.eid.build_in.bouncycastle.util.Arrays
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import java.io.IOException

import kotlin.UInt
import kotlin.ranges.IntRange
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

/**
 * i must lie in 0 until sequence.size(). No copy is made here, unlike getOctetStringCopy.
 */
fun getOctetStringAt(sequence: ASN1Sequence, i: Int): ByteArray =
    ASN1OctetString.getInstance(sequence.getObjectAt(i)).octets

/**
 * A null b is appended as "null", so concatStrings("id:", null) gives "id:null".
 */
fun concatStrings(a: String, b: String?): String = StringBuilder(a).append(b).toString()

/**
 * concatStrings under the shorter name some callers use.
 */
fun concat(a: String, b: String?): String = concatStrings(a, b)

/**
 * buffer must already hold the key prefix. The OID's dotted text completes the key, which is
 * registered with algorithmClass as its value. The returned builder starts from prefix for the
 * next key.
 */
fun addAlgorithmAndResetBuilder(
    buffer: StringBuilder,
    identifier: ASN1ObjectIdentifier,
    provider: ConfigurableProvider,
    algorithmClass: String,
    prefix: String
): StringBuilder {
    buffer.append(identifier)
    provider.addAlgorithm(buffer.toString(), algorithmClass)
    return StringBuilder(prefix)
}

/**
 * The clone lets callers change the result without touching the array that .octets returned.
 */
fun getOctetStringCopy(sequence: ASN1Sequence, i: Int): ByteArray =
    Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(i)).octets)

/**
 * b is reinterpreted as unsigned, so negative values wrap: addUInt(5u, -1) gives 4u.
 */
fun addUInt(a: UInt, b: Int): UInt = a + b.toUInt()

/**
 * Uses the inclusive last value: (2..7, 3) gives 10. An empty range such as 5..3 still gives 3 +
 * extra.
 */
fun rangeEndPlus(range: IntRange, extra: Int): Int = range.last + extra

/**
 * The tag becomes an AtProtobuf property, so the built descriptor carries that protobuf field
 * number.
 */
fun withProtoTag(tag: Int, propertyBuilder: FieldDescriptor.Builder): FieldDescriptor {
    return propertyBuilder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
}

fun prefixWithParamsClassName(params: CipherParameters, prefix: String): String {
    return prefix + params.javaClass.name
}

fun appendExceptionMessage(exception: IOException, buffer: StringBuilder): String {
    buffer.append(exception.message)
    return buffer.toString()
}

/**
 * Throwable.toString gives the class name, followed by ": " and the message when one is set.
 */
fun appendExceptionString(cause: Exception, buffer: StringBuilder): String {
    buffer.append(cause.toString())
    return buffer.toString()
}

fun prefixWithObjectClassName(obj: Any, prefix: String): String {
    return prefix + obj.javaClass.name
}

/**
 * Example: ("size ", 3, "x", 4, "") gives "size 3x4".
 */
fun concatMixedParts(
    prefix: String,
    first: Int,
    middle: String,
    second: Int,
    suffix: String
): String {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
}

fun concatIoException(prefix: String, exception: IOException): String {
    return StringBuilder(prefix).append(exception).toString()
}

fun concatPair(referenceId: String, applicationId: String): String {
    return referenceId + applicationId
}

fun concatFiveStrings(
    a: String,
    b: String,
    c: String,
    d: String,
    e: String
): String = StringBuilder(a).append(b).append(c).append(d).append(e).toString()

fun appendObjectAndSuffix(buffer: StringBuilder, value: Any?, suffix: String): String {
    buffer.append(value)
    buffer.append(suffix)
    return buffer.toString()
}

fun addAlgorithmAndNewBuilder(
    provider: ConfigurableProvider,
    algorithm: String,
    identifier: ASN1ObjectIdentifier,
    algorithmType: String,
    prefix: String
): StringBuilder {
    provider.addAlgorithm(algorithm, identifier, algorithmType)
    return StringBuilder().append(prefix)
}

fun addAlgorithmAndWrapBuilder(
    provider: ConfigurableProvider,
    algorithm: String,
    algorithmType: String,
    prefix: String
): StringBuilder {
    provider.addAlgorithm(algorithm, algorithmType)
    return StringBuilder(prefix)
}

fun wrapTypeMarker(prefix: String, type: SimpleTypeMarker, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(type).append(suffix)
}

/**
 * Yields the same key, registration and returned builder text as addAlgorithmAndResetBuilder.
 */
fun appendIdentifierAndRegister(
    buffer: StringBuilder,
    identifier: ASN1ObjectIdentifier,
    provider: ConfigurableProvider,
    algorithmClass: String,
    prefix: String
): StringBuilder {
    buffer.append(identifier)
    provider.addAlgorithm(buffer.toString(), algorithmClass)
    return StringBuilder().append(prefix)
}

/**
 * Here the buffer text, once prefix is appended, is the class name. The returned builder is empty,
 * so the caller must seed it.
 */
fun registerAlgorithmWithIdentifier(
    buffer: StringBuilder,
    prefix: String,
    provider: ConfigurableProvider,
    algorithm: String,
    identifier: ASN1ObjectIdentifier
): StringBuilder {
    buffer.append(prefix)
    provider.addAlgorithm(algorithm, identifier, buffer.toString())
    return StringBuilder()
}

/**
 * Any list already under key is replaced. A new key goes last in insertion order, while an
 * existing key keeps its place.
 */
fun putNewListInLinkedMap(
    map: LinkedHashMap<Any?, ArrayList<Any?>>,
    key: Any?
): ArrayList<Any?> {
    val value = ArrayList<Any?>()
    map[key] = value
    return value
}

fun putNewListInMap(
    map: MutableMap<Any?, ArrayList<Any?>>,
    key: Any?
): ArrayList<Any?> {
    val value = ArrayList<Any?>()
    map[key] = value
    return value
}

/**
 * Pairs are put in order, so if a equals c the second wins: ("k","1","k","2") gives {k=2}.
 */
fun createPairMap(a: String, b: String?, c: String, d: String?): HashMap<String, String?> {
    return hashMapOf(a to b, c to d)
}

/**
 * Both ends are inclusive: (1, 3) yields 1, 2, 3. If first is greater than last, the iterator
 * yields nothing.
 */
fun createRangeIterator(first: Int, last: Int): IntIterator {
    return (first..last).iterator()
}

// The marker arguments only mark an inlined finally block and carry no work of their own.
fun restoreCanvasCount(startMarker: Int, canvas: Canvas, count: Int, endMarker: Int) {
    // Pops every save above count, which is normally a value returned by an earlier canvas.save().
    canvas.restoreToCount(count)
}

fun moveCursorToEnd(editText: EditText) {
    // Selecting at the text length puts the cursor after the last character, or at 0 for empty
    // text.
    editText.setSelection(editText.text.length)
}

// The measurement service's own logger is internal to the library: the message goes to its log
// tag ("FA") at debug level instead.
fun logDebugMessage(logger: Any, message: String) {
    Log.d("FA", message)
}

fun textEqualsIgnoreCase(editText: EditText, value: String?): Boolean {
    return editText.text.toString().equals(value, true)
}

/**
 * Overflow wraps silently: Int.MAX_VALUE + 1 + 0 + 0 gives Int.MIN_VALUE.
 */
fun sumFourInts(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
