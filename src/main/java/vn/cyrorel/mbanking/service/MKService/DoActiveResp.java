/*
 * Activation response type that adds no members to the MKBaseResp it extends.
 */
package vn.cyrorel.mbanking.service.MKService;

public class DoActiveResp extends MKBaseResp {
}
