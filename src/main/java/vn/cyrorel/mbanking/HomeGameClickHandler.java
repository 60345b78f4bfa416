package vn.cyrorel.mbanking;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.GameSHBActivity;
import vn.cyrorel.mbanking.constants.AppConst;

/**
 * Click of Home's game button (ClickDispatcher kind 0): logs the game event and opens the
 * mini-game from the screen the button is on.
 */
final class HomeGameClickHandler {

    private HomeGameClickHandler() {
    }

    static void handleClick(View v) {
        Context context = v.getContext();
        AppConst.logEventWithUserId(context, "7004zj");
        context.startActivity(new Intent(context, GameSHBActivity.class));
    }
}
