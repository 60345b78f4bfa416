package vn.cyrorel.mbanking;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import stub.device.StartDriver;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the sign-in, the activation, Home, the drawer, the
 * account list and the logout question. It fails where a control or text is 0 px, off the screen, shows nothing, is
 * covered or is in the colour of its background ({@code check}), or where a touch at a control's place does not
 * reach it ({@code touch}).
 */
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends StartDriver {
    @Before
    public void freshInstall() throws Exception {
        AppRobot.freshApp(); // as a new phone: no Preference, login or device state left by an earlier test
    }

    @Test
    @Override
    public void run() throws Exception {
        run("stubs/device/steps/walk.steps");
    }
}
