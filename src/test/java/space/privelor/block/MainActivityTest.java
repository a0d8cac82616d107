/*
 * Robolectric tests that build MainActivity, take the plugin its bridge registered under
 * "PlayGames", and call its methods with hand-built PluginCalls. Each test checks the outcome
 * through the call's result or error fields. The Play Games stubs complete their tasks at once.
 * Listener callbacks still wait on the main looper, so tests with asynchronous steps run idle()
 * before asserting.
 */
package space.privelor.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.getcapacitor.PluginCall;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private PlayGamesPlugin plugin;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the bridge's onCreate
        // has already built and loaded the registered plugins before getPlugin looks up
        // "PlayGames".
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        plugin = (PlayGamesPlugin) activity.getPlugin("PlayGames");
    }

    private static PluginCall call(Map<String, String> data) {
        return new PluginCall(new JSONObject(data));
    }

    private static void idle() {
        // Task listeners run on the main thread by default, so queued main-looper work must run
        // before the call's result can be read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsAndIsAvailable() {
        PluginCall call = call(Map.of());
        plugin.isAvailable(call);
        assertTrue(call.result.optBoolean("available"));
    }

    @Test
    public void signsInSilently() {
        PluginCall call = call(Map.of());
        plugin.signInSilently(call);
        idle();
        assertTrue(call.result.optBoolean("signedIn"));
    }

    @Test
    public void unlocksAnAchievementAndRejectsAnEmptyId() {
        PluginCall call = call(Map.of("achievementId", "first"));
        plugin.unlockAchievement(call);
        idle();
        assertNotNull(call.result);
        PluginCall empty = call(Map.of("achievementId", ""));
        plugin.unlockAchievement(empty);
        // The empty ID is checked without idle(), so the plugin sets this rejection synchronously.
        assertEquals("play games not configured", empty.error);
    }

    @Test
    public void showsAchievementsUntilTheScreenCloses() {
        PluginCall call = call(Map.of());
        plugin.showAchievements(call);
        idle();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The call is still unresolved after idle. It resolves only when the achievements screen
        // returns a result, here a cancel delivered through the bridge's onActivityResult.
        assertNull(call.result);
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertNotNull(call.result);
    }
}
