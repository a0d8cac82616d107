package space.privelor.block;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

// Registers the Play Games plugin before super.onCreate() so the bridge
// sees it during boot.
public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping these two calls would leave PlayGames unknown to the bridge.
        registerPlugin(PlayGamesPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
