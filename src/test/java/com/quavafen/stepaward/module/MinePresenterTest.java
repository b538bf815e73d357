package com.quavafen.stepaward.module;

import static org.junit.Assert.assertEquals;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.module.mine.view.MineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.Await;
import testing.LocalServer;
import unnamed.WithdrawPresenter;

/** The Mine tab's presenter over the app's account requests, as the tab's view hears it. */
@RunWith(RobolectricTestRunner.class)
public class MinePresenterTest {

    private final List<String> heard = new CopyOnWriteArrayList<>();

    private final MineView view = new MineView() {
        @Override
        public void updateUserInfo(UserInfo userInfo) {
            heard.add("coins " + userInfo.getCoin());
        }

        @Override
        public void updateWithdrawConfig(WithdrawConfig withdrawConfig) {
            heard.add("amounts " + withdrawConfig.getWithdrawList().size());
        }

        @Override
        public void balanceNotEnough(String title, String content) {
            heard.add("balance");
        }

        @Override
        public void withdrawExceedLimit(float money, int times, int limit) {
            heard.add("limit " + money + " " + times + "/" + limit);
        }

        @Override
        public void withdrawFail(String title, String content) {
            heard.add("fail");
        }

        @Override
        public void commonNetworkFail(String msg) {
            heard.add("network " + msg);
        }

        @Override
        public void showFloatJinDouView() {
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void showError() {
            heard.add("error");
        }

        @Override
        public void finishRefresh() {
        }

        @Override
        public void finishLoadMore() {
        }
    };

    private WithdrawPresenter loggedIn(LocalServer server) {
        server.answer("{\"coin\":1234,\"login\":true}");
        WithdrawPresenter presenter = new WithdrawPresenter(RuntimeEnvironment.getApplication(), view);
        presenter.loadUserInfo();
        Await.until(() -> !heard.isEmpty());
        return presenter;
    }

    @Test
    public void loadsTheUserAndTheWithdrawalAmountsForItsView() throws Exception {
        try (LocalServer server = new LocalServer()) {
            WithdrawPresenter presenter = loggedIn(server);
            server.answer("{\"withdrawList\":[{\"money\":0.3,\"coin\":3000},{\"money\":1,\"coin\":10000}]}");

            presenter.loadWithdrawConfig();

            Await.until(() -> heard.size() == 2);
            assertEquals(List.of("coins 1234", "amounts 2"), heard);
        }
    }

    /** The server's refusals, by error code, each reach the view as its own message. */
    @Test
    public void withdrawalRefusalsReachTheViewByTheirCodes() throws Exception {
        try (LocalServer server = new LocalServer()) {
            WithdrawPresenter presenter = loggedIn(server);
            for (String code : new String[]{"505", "510", "511", "512", "599"}) {
                server.answer("77").answerRaw("{\"code\":\"\",\"msg\":\"{\\\"\\\":{\\\"\\\":" + code + "}}\"}");
                int before = heard.size();
                presenter.onWithdrawClick(1.5f);
                Await.until(() -> heard.size() == before + 1);
            }

            assertEquals(List.of("coins 1234", "balance", "limit 1.5 0/510", "limit 1.5 511/511", "fail",
                    "network {\"\":{\"\":599}}"), heard);
        }
    }

    @Test
    public void aFailedUserLoadShowsTheError() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerRaw("{\"code\":500,\"msg\":\"down\"}");

            new WithdrawPresenter(RuntimeEnvironment.getApplication(), view).loadUserInfo();

            Await.until(() -> !heard.isEmpty());
            assertEquals(List.of("error"), heard);
        }
    }
}
