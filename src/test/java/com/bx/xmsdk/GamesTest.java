package com.bx.xmsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.sdk.GameBridge;
import com.cyvaza.sdk.H5GameService;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import testing.Answers;
import testing.Await;
import testing.LocalServer;
import unnamed.ProtocolDialog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    static final String WELFARE_TAB = "[{\"id\":0,\"type\":1,\"index\":0,\"title\":\"Welfare\"}]";
    static final String GAME_URL = "http://127.0.0.1:18080/games/";

    static String game(String id, String name) {
        return "{\"placeId\":\"p1\",\"gameId\":\"" + id + "\",\"userId\":\"u1\",\"nickName\":\"Ann\","
                + "\"headImgUrl\":\"http://127.0.0.1:18080/ann.png\",\"name\":\"" + name + "\",\"mode\":1,"
                + "\"openGameId\":\"" + GAME_URL + id + "\"}";
    }

    static Answers server() {
        return new Answers(WELFARE_TAB)
                .with("/321game-sdk/", "null")
                .with("/xmsdk/game/data/get", "{\"gameData\":\"{\\\"best\\\":64}\"}")
                .with("/xmsdk/resource/version", "{\"version\":2,\"files\":[\"http://127.0.0.1:18080/res/bridge.js\"]}");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The welfare tab's campaign page, as its web page reaches it. */
    private static CampaignFragment welfarePage() throws Exception {
        com.quavafen.stepaward.business.utils.PreferenceStore.getInstance(app())
                .putBoolean(ProtocolDialog.PROTOCOL_KEY, true).commit();
        FragmentActivity main = (FragmentActivity) StartApp.launch();
        CampaignFragment[] page = new CampaignFragment[1];
        Await.until(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CampaignFragment && fragment.getView() != null) {
                    page[0] = (CampaignFragment) fragment;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    private static WebView web(CampaignFragment page) {
        return page.getView().findViewById(R.id.campaign_web);
    }

    private static CampaignFragment.PageBridge bridge(CampaignFragment page) {
        return (CampaignFragment.PageBridge) shadowOf(web(page)).getJavascriptInterface(CampaignFragment.BRIDGE_NAME);
    }

    /** The page's openCyvaZa command, up to the game screen it starts. */
    private static ActivityController<H5GameActivity> openGame(CampaignFragment page, String game) {
        bridge(page).postMessage("openCyvaZa", game, "onGameClosed");
        Await.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(page.requireActivity().getPackageManager().resolveActivity(started, 0));
        return Robolectric.buildActivity(H5GameActivity.class, started).setup();
    }

    /** 2048 opened and closed, then Snake opened, and back pressed on Snake's screen (returned): the quit dialog lists 2048. */
    private static ActivityController<H5GameActivity> backOnSnakeAfter2048(CampaignFragment page) {
        openGame(page, game("g2048", "2048")).destroy();
        ActivityController<H5GameActivity> screen = openGame(page, game("gSnake", "Snake"));
        screen.get().onBackPressed();
        Await.until(() -> quitDialogRow() != null && ((ViewGroup) quitDialogRow().getParent()).getChildCount() == 1);
        return screen;
    }

    private static View quitDialogRow() {
        ViewGroup games = ShadowDialog.getLatestDialog().findViewById(R.id.cmgame_sdk_game_recommend_layout);
        return ((ViewGroup) games.getChildAt(0)).getChildAt(0);
    }

    private static WebView gameWeb(H5GameActivity screen) {
        com.tencent.smtt.sdk.WebView x5 = screen.findViewById(com.cyvaza.gamesdk.R.id.wvGameMain);
        return (WebView) x5.getView();
    }

    @Test
    public void campaignOpensAMiniGameWhichLoadsWithThePlayersSavedData() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(server());
            ActivityController<H5GameActivity> screen = openGame(welfarePage(), game("g2048", "2048"));

            assertEquals("{\"best\":64}", screen.getIntent().getStringExtra("userGameData"));
            assertEquals(GAME_URL + "g2048", shadowOf(gameWeb(screen.get())).getLastLoadedUrl());
            screen.destroy();
        }
    }

    @Test
    public void aGameStillStartsAfterAnEarlierStartWhosePageWasLeftBeforeTheLoginCheckAnswered() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(server());
            CampaignFragment left = welfarePage();
            bridge(left).postMessage("openCyvaZa", game("g2048", "2048"), "onGameClosed");
            shadowOf(Looper.getMainLooper()).idle();
            left.requireActivity().finish();
            Await.until(() -> !H5GameService.gameLaunching);

            openGame(welfarePage(), game("gSnake", "Snake")).destroy();
        }
    }

    @Test
    public void aGamePagesAlertIsAnsweredWhenItsOkIsPressed() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(server());
            ActivityController<H5GameActivity> screen = openGame(welfarePage(), game("g2048", "2048"));
            WebView web = gameWeb(screen.get());
            boolean[] confirmed = new boolean[1];

            shadowOf(web).getWebChromeClient().onJsAlert(web, GAME_URL + "g2048", "Level 2",
                    new JsResult(result -> confirmed[0] = result.getResult()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            screen.destroy();

            assertTrue(confirmed[0]);
        }
    }

    @Test
    public void gamePagesScoreReachesThePlatformAndItsAnswerGoesBackToThePage() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(server());
            ActivityController<H5GameActivity> screen = openGame(welfarePage(), game("g2048", "2048"));
            WebView web = gameWeb(screen.get());
            GameBridge page = (GameBridge) shadowOf(web).getJavascriptInterface("gameBridge_core");

            page.submitScore("submitScore_1", 120, true);

            Await.until(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
            assertEquals("javascript:bmh.dispatchMessageFromNative('submitScore_1', '[{\\\"score\\\":120,\\\"rank\\\":100}]')",
                    shadowOf(web).getLastLoadedUrl());
            screen.destroy();
        }
    }

    @Test
    public void quitDialogOnTheGameScreenListsTheOtherGamesAndQuits() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(server());
            ActivityController<H5GameActivity> screen = backOnSnakeAfter2048(welfarePage());
            Dialog quit = ShadowDialog.getLatestDialog();
            assertEquals("2048", ((TextView) quitDialogRow().findViewById(R.id.cmgame_sdk_name_tv)).getText().toString());

            quit.findViewById(R.id.cmgame_sdk_tv_quit_btn).performClick();
            assertTrue(screen.get().isFinishing());
            screen.destroy();
        }
    }

    @Test
    public void aGamePickedInTheQuitDialogStartsInPlaceOfTheCurrentOneWithItsOwnIdsAndLaterGamesStillOpen() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(server());
            CampaignFragment page = welfarePage();
            ActivityController<H5GameActivity> screen = backOnSnakeAfter2048(page);
            quitDialogRow().performClick();

            Await.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent picked = shadowOf(app()).getNextStartedActivity();
            assertEquals("g2048", picked.getStringExtra("gameId"));
            assertEquals("g2048", picked.getStringExtra("openGameId"));
            assertEquals(GAME_URL + "g2048", picked.getStringExtra("url"));
            assertTrue(screen.get().isFinishing());
            screen.destroy();
            Robolectric.buildActivity(H5GameActivity.class, picked).setup().destroy();

            openGame(page, game("gTetris", "Tetris")).destroy();
        }
    }

    @Test
    public void campaignPageOpensAnInstalledAppByItsDeepLink() throws Exception {
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.other";
        other.activityInfo.name = "com.example.other.Open";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("other://open")), other);
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(server());
            CampaignFragment page = welfarePage();

            bridge(page).postMessage("openDeepLink", "{\"url\":\"other://open\"}", "onOpened");

            Await.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
            assertEquals("other://open", shadowOf(app()).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void campaignPageOpensAPageByItsTextId() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(server());
            CampaignFragment page = welfarePage();

            bridge(page).postMessage("openPage", "{\"isAes\":false,\"id\":\"spring\"}", "");

            Await.until(() -> String.valueOf(shadowOf(web(page)).getLastLoadedUrl()).contains("campaign/page"));
            assertEquals("http://127.0.0.1:18080/xmsdk/campaign/page?id=spring", shadowOf(web(page)).getLastLoadedUrl());
        }
    }

    @Test
    public void campaignPageDownloadsTheSdkResourcesWhenTheServerHasANewerVersionAndItsWebViewGetsThemFromTheStore() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(server());
            CampaignFragment page = welfarePage();

            Await.until(() -> PreferenceStore.getDefault(app()).getLocalVersion("") == 2);
            File stored = new File(Environment.getExternalStorageDirectory(), ApiConstants.RESOURCE_DIR + "/bridge.js");
            assertTrue(stored.length() > 0);
            WebViewClient pages = shadowOf(web(page)).getWebViewClient();
            WebResourceResponse answer = pages.shouldInterceptRequest(web(page), "http://127.0.0.1:18080/res/bridge.js?v=2");
            assertEquals("application/x-javascript", answer.getMimeType());
            assertArrayEquals(Files.readAllBytes(stored.toPath()), answer.getData().readAllBytes());
            assertNull(pages.shouldInterceptRequest(web(page), "http://127.0.0.1:18080/res/other.js"));
        }
    }
}
