// Stand-in for the YouTube Android Player API (a downloaded jar, never on a registry): the plain Activity the player view lives in.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
