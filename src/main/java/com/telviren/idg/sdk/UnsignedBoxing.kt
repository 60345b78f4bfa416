@file:JvmName("UnsignedBoxing")
@file:OptIn(ExperimentalUnsignedTypes::class)

package com.telviren.idg.sdk

/**
 * The unsigned element at index of an unsigned array's storage, boxed (UByte, UInt, ULong,
 * UShort), as Java code that holds the raw storage arrays needs it.
 */
fun boxUByte(array: ByteArray, index: Int): Any = array.asUByteArray()[index]

/**
 * The unsigned view shares the storage, so nothing is copied; an index out of range throws
 * IndexOutOfBoundsException.
 */
fun boxUInt(array: IntArray, index: Int): Any = array.asUIntArray()[index]

fun boxULong(array: LongArray, index: Int): Any = array.asULongArray()[index]

fun boxUShort(array: ShortArray, index: Int): Any = array.asUShortArray()[index]
