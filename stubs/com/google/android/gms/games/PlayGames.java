// Stands in for Play Games Services v2's PlayGames: the player is signed in.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayGames {
    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient();
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClient();
    }

    public static class GamesSignInClient {
        public Task<AuthenticationResult> isAuthenticated() {
            return Tasks.forResult(new AuthenticationResult());
        }
    }

    public static class AuthenticationResult {
        /**
         * Always true here, while the real result depends on whether the player is signed in.
         */
        public boolean isAuthenticated() {
            return true;
        }
    }

    public static class AchievementsClient {
        public Task<Void> unlockImmediate(String id) {
            Log.i("PlayGames", "unlocked " + id);
            return Tasks.forResult(null);
        }

        public Task<Intent> getAchievementsIntent() {
            return Tasks.forResult(new Intent("games.SHOW_ACHIEVEMENTS"));
        }
    }
}
