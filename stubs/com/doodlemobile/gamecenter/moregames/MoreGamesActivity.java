// Stand-in for the Doodle Mobile SDK's more-games page: an empty Activity.
package com.doodlemobile.gamecenter.moregames;

import android.app.Activity;

public class MoreGamesActivity extends Activity {
}
