/*
 * Pairs a birthday string with a valid flag. The flag is a boxed Boolean, so it stays null until
 * set, and unboxing it while null throws.
 */
package vn.cyrorel.mbanking.model;

public class CheckAge {
    public String birthday;
    public Boolean valid;

    public String getBirthday() {
        return birthday;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
