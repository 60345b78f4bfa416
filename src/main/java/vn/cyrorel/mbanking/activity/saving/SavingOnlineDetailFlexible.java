/*
 * Empty class: it declares no fields, methods or behaviour.
 */
package vn.cyrorel.mbanking.activity.saving;

public class SavingOnlineDetailFlexible {
}
