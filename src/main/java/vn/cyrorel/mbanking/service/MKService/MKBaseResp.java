package vn.cyrorel.mbanking.service.MKService;

/**
 * Base type of the responses of the token SDK's services.
 */
public class MKBaseResp {
}
