/*
 * Holds one document's details (number, a PersonNameEntity, nationality, birth data, issuing data,
 * expiry, gender and type), which the constructor fills once; dates stay Strings. The fields carry
 * no @SerializedName, so Gson uses their Java names as keys under its default naming policy.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;

public class DocumentEntity
{
    /**
     * The parameter order differs from the field declaration order, starting with number and
     * ending with type.
     */
    public DocumentEntity(String number, PersonNameEntity personName, String nationality, String countryOfBirth, String dateOfBirth, String issuingCountry, String issuingPlace, String issueDate, String expiryDate, String gender, String type)
    {
        this.number = number;
        this.personName = personName;
        this.nationality = nationality;
        this.countryOfBirth = countryOfBirth;
        this.dateOfBirth = dateOfBirth;
        this.issuingCountry = issuingCountry;
        this.issuingPlace = issuingPlace;
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
        this.gender = gender;
        this.type = type;
    }

    @Expose(serialize = true, deserialize = false)
    public String type;

    @Expose(serialize = true, deserialize = false)
    public String expiryDate;

    @Expose(serialize = true, deserialize = false)
    public String gender;

    @Expose(serialize = true, deserialize = false)
    public String issueDate;

    @Expose(serialize = true, deserialize = false)
    public String issuingPlace;

    @Expose(serialize = true, deserialize = false)
    public String issuingCountry;

    @Expose(serialize = true, deserialize = false)
    public PersonNameEntity personName;

    @Expose(serialize = true, deserialize = false)
    public String dateOfBirth;

    @Expose(serialize = true, deserialize = false)
    public String countryOfBirth;

    @Expose(serialize = true, deserialize = false)
    public String nationality;

    @Expose(serialize = true, deserialize = false)
    public String number;
}
