package vn.cyrorel.mbanking.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Passwords go to the gateway as the MD5 of their UTF-8 text, in lower-case hex. */
public class MD5Test {

    @Test
    public void passwordsAreSentAsLowerCaseMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.toMD5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.toMD5(""));
        assertEquals("3a66486f07f399ffaa75e5967c0f4174", MD5.toMD5("Mật khẩu"));
    }
}
