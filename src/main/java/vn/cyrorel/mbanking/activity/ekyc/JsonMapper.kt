/*
 * Builds a RegisterEKYCResponse from an org.json response by reading each key by hand; the nested
 * accountNice and statusDetail objects are mapped only when they are present as JSON objects.
 */
package vn.cyrorel.mbanking.activity.ekyc

import org.json.JSONObject

class JsonMapper {
    fun mapResponseToEntity(response: JSONObject): RegisterEKYCResponse {
        return RegisterEKYCResponse(
            accountNice = response.optJSONObject("accountNice")?.let { accountNiceJson ->
                AccountNice(
                    accountNo = accountNiceJson.optString("accountNo"),
                    currencyCode = accountNiceJson.optString("currencyCode"),
                    currencyName = accountNiceJson.optString("currencyName"),
                    discountAmt = accountNiceJson.optDouble("discountAmt", 0.0),
                    discountFeeAmt = accountNiceJson.optDouble("discountFeeAmt", 0.0),
                    discountVatAmt = accountNiceJson.optDouble("discountVatAmt", 0.0),
                    feeAmount = accountNiceJson.optDouble("feeAmount", 0.0),
                    freeCharge = accountNiceJson.optBoolean("freeCharge"),
                    groupType = accountNiceJson.optString("groupType"),
                    totalAmount = accountNiceJson.optDouble("totalAmount", 0.0),
                    vatAmount = accountNiceJson.optDouble("vatAmount", 0.0)
                )
            },
            accountNo = response.optString("accountNo"),
            cifNo = response.optString("cifNo"),
            contentHtml = response.optString("contentHtml"),
            error = response.optString("error"),
            limitExternal = response.optString("limitExternal"),
            limitInternal = response.optString("limitInternal"),
            status = response.optString("status"),
            statusDetail = response.optJSONObject("statusDetail")?.let { statusDetailJson ->
                StatusDetail(
                    respDescEn = statusDetailJson.optString("respDescEn"),
                    respDescVn = statusDetailJson.optString("respDescVn")
                )
            }
        )
    }
}
