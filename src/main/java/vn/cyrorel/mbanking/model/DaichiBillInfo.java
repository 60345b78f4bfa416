/*
 * Declares an empty type with no fields, constructors or methods.
 */
package vn.cyrorel.mbanking.model;

public class DaichiBillInfo {
}
