/*
 * Every plugin method first checks configured(), so a build without a valid project id answers
 * JavaScript at once and never reaches a Play Games client. Sign-in and unlock results arrive
 * through Task listeners that resolve or reject the saved call. showAchievements instead passes
 * the call to startActivityForResult, and achievementsResult settles it when the achievements
 * screen returns.
 */
package space.privelor.block;

import androidx.activity.result.ActivityResult;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.ActivityCallback;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;

// Custom Capacitor plugin exposing the Play Games Services v2 surfaces
// this game uses: silent sign-in, achievement unlock, and the
// "show achievements" UI.
@CapacitorPlugin(name = "PlayGames")
public class PlayGamesPlugin extends Plugin {
    /** True only when `game_services_project_id` is a number of at least
     * six digits. */
    private boolean configured() {
        String projectId = getContext().getString(R.string.game_services_project_id);
        // matches() tests the whole string, so "123456" passes while "12345" or "12a456" fail.
        return projectId != null && projectId.matches("\\d{6,}");
    }

    /**
     * Initializes the Play Games SDK, skipped when no project id is
     * configured.
     */
    @Override
    public void load() {
        // Skipping initialization is consistent only because every other method repeats this check
        // before using the SDK.
        if (!configured()) return;
        PlayGamesSdk.initialize(getContext());
    }

    @PluginMethod
    public void isAvailable(PluginCall call) {
        JSObject result = new JSObject();
        // Reports configuration only; it makes no SDK call and says nothing about sign-in state.
        result.put("available", configured());
        call.resolve(result);
    }

    @PluginMethod
    public void signInSilently(PluginCall call) {
        if (!configured()) {
            JSObject failed = new JSObject();
            failed.put("signedIn", false);
            call.resolve(failed);
            return;
        }
        PlayGames.getGamesSignInClient(getActivity())
            .isAuthenticated()
            .addOnCompleteListener(task -> {
                // A failed task or null result counts as not signed in, so the call always
                // resolves with a boolean and never rejects.
                boolean signedIn = task.isSuccessful()
                    && task.getResult() != null
                    && task.getResult().isAuthenticated();
                JSObject result = new JSObject();
                result.put("signedIn", signedIn);
                call.resolve(result);
            });
    }

    @PluginMethod
    public void unlockAchievement(PluginCall call) {
        String achievementId = call.getString("achievementId");
        // A missing or empty id gets the same rejection message as an unconfigured build.
        if (!configured() || achievementId == null || achievementId.isEmpty()) {
            call.reject("play games not configured");
            return;
        }
        PlayGames.getAchievementsClient(getActivity())
            .unlockImmediate(achievementId)
            .addOnSuccessListener(v -> call.resolve())
            .addOnFailureListener(e -> call.reject("unlock failed", e));
    }

    @PluginMethod
    public void showAchievements(PluginCall call) {
        if (!configured()) {
            call.reject("play games not configured");
            return;
        }
        PlayGames.getAchievementsClient(getActivity())
            .getAchievementsIntent()
            .addOnSuccessListener(intent -> {
                // This string must equal the name of the @ActivityCallback method below; renaming
                // either breaks the link.
                startActivityForResult(call, intent, "achievementsResult");
            })
            .addOnFailureListener(e -> call.reject("intent failed", e));
    }

    @ActivityCallback
    private void achievementsResult(PluginCall call, ActivityResult result) {
        // Resolves whatever result code the screen returns.
        if (call != null) call.resolve();
    }
}
