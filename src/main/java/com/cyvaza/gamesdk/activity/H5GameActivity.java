package com.cyvaza.gamesdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bx.xmsdk.H5GameBridge;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.quit.QuitDialog;
import com.cyvaza.sdk.H5GameService;

import java.util.List;

import unnamed.GameInfoCache;

/**
 * The game screen: {@link H5GameService} runs the game page in it. Back offers the other games
 * (the quit dialog): quitting leaves through the service, a chosen game starts in its place.
 */
public class H5GameActivity extends AppCompatActivity {

    static final String QUIT_SOURCE = "h5_game";

    private H5GameService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = new H5GameService(this);
        service.initWithActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return service.dispatchTouch(event);
    }

    /** The screen's own touch handling, which the service runs before the platform hears the touch. */
    public boolean superDispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        List<String> others = GameInfoCache.getGameIds();
        others.remove(service.gameId);
        new QuitDialog(this, 1, others, QUIT_SOURCE, service.gameId, new QuitDialog.QuitListener() {
            @Override
            public void onQuit() {
                service.exitGame(true);
            }

            @Override
            public void onGameStart(String gameId) {
                GameInfo game = GameInfoCache.getGameInfo(gameId);
                if (game == null) {
                    return;
                }
                if (H5GameBridge.gameBean != null) {
                    H5GameBridge.gameBean.gameId = game.getGameId();
                }
                service.destroy();
                H5GameService.startGame(H5GameActivity.this, game.getMode(), game.getGameId(), game.getOpenGameId());
            }
        }).show();
    }

    /** The game picked in the quit dialog starts from this screen, which it then takes the place of. */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (service.destroyed) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        service.onPermissionsResult(grantResults);
    }

    @Override
    protected void onDestroy() {
        if (!service.destroyed) {
            service.destroy();
        }
        super.onDestroy();
    }
}
