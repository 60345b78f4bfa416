/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.telviren.idg.sdk;

public abstract class AbstractTask {

}
