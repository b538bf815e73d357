package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowAb;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABBean;
import com.quavafen.stepaward.business.net.bean.account.RespWithdraw;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.business.utils.PreferenceStore;
import com.quavafen.stepaward.module.mine.view.MineView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class WithdrawPresenter extends BasePresenter2<MineView> {

    private UserInfo userInfo;

    private final String lastSignDateKey = StringCipher.decode("");

    private MineView view2;

    private final FloatWindowAb.Listener floatWindowListener = this::onFloatWindowAbChanged;

    public WithdrawPresenter(Context context, MineView view) {
        super(context, view);
        view2 = view;
        registerFloatWindowListener();
    }

    private void requestWithdraw(long transactionId, float amount) {
        String signContent = amount + StringCipher.decode("") + transactionId;
        AccountApi.withdraw(SceneAdSdk.signRequestBody(signContent), new IResponse<RespWithdraw>() {
            @Override
            public void onSuccess(RespWithdraw data) {
                if (!destroyed) {
                    ARouter.getInstance().build(StringCipher.decode(""))
                            .withString(StringCipher.decode(""), String.format(StringCipher.decode(""), data.getAmount()))
                            .withString(StringCipher.decode(""), data.getOrderNo())
                            .withLong(StringCipher.decode(""), data.getTime())
                            .navigation();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (!destroyed && StringCipher.decode("").equals(code)) {
                    try {
                        JSONObject obj = new JSONObject(message);
                        JSONObject jo = obj.getJSONObject(StringCipher.decode(""));
                        String desc = jo.optString(StringCipher.decode(""), StringCipher.decode(""));
                        String title = jo.optString(StringCipher.decode(""), StringCipher.decode(""));
                        int errorCode = jo.getInt(StringCipher.decode(""));
                        if (errorCode == 505) {
                            view2.balanceNotEnough(StringCipher.decode(""), StringCipher.decode(""));
                            return;
                        } else if (errorCode == 510) {
                            int vipWithdrawLimitTime = jo.getInt(StringCipher.decode(""));
                            view2.withdrawExceedLimit(amount, 0, vipWithdrawLimitTime);
                            return;
                        } else if (errorCode == 511) {
                            int commonWithdrawLimitTime = jo.getInt(StringCipher.decode(""));
                            int vipWithdrawLimitTime = jo.getInt(StringCipher.decode(""));
                            view2.withdrawExceedLimit(amount, commonWithdrawLimitTime, vipWithdrawLimitTime);
                            return;
                        } else if (errorCode == 512) {
                            view2.withdrawFail(title, desc);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view2.commonNetworkFail(message);
                } else if (!destroyed) {
                    view2.commonNetworkFail(message);
                }
            }
        });
    }

    private void onFloatWindowAbChanged(FloatWindowABBean data) {
        if (FloatWindowAb.getInstance().isBlocked(data)) {
            return;
        }
        boolean needShowJinDouView = !FloatWindowAb.getInstance().wasShown(data);
        if (needShowJinDouView) {
            view2.showFloatJinDouView();
        }
    }

    private void registerFloatWindowListener() {
        FloatWindowAb.getInstance().addListener(floatWindowListener);
    }

    public void loadUserInfo() {
        AccountApi.getUserInfo(new IResponse<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                userInfo = data;
                UserSession.setUserInfo(userInfo);
                if (!destroyed) {
                    view2.updateUserInfo(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (!destroyed) {
                    view2.showError();
                }
            }
        });
    }

    public void loadWithdrawConfig() {
        AccountApi.fetchWithdrawConfig(new IResponse<WithdrawConfig>() {
            @Override
            public void onSuccess(WithdrawConfig data) {
                if (!destroyed) {
                    view2.updateWithdrawConfig(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public void onWithdrawClick(final float amount) {
        if (null == userInfo || !userInfo.isLogin()) {
            ARouter.getInstance().build(StringCipher.decode("")).navigation();
            return;
        }

        ApiRequests.requestTaskReward(new IResponse<Long>() {
            @Override
            public void onSuccess(Long data) {
                requestWithdraw(data, amount);
            }

            @Override
            public void onFailure(String code, String message) {
                Toast.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean isNewDay(Context context) {
        PreferenceStore sp = PreferenceStore.getInstance(context);

        String lastSignDate = sp.getString(this.lastSignDateKey, "");
        String signDate = new SimpleDateFormat(StringCipher.decode("")).format(System.currentTimeMillis());
        sp.putString(this.lastSignDateKey, signDate);
        sp.commit();
        return !signDate.equals(lastSignDate);
    }

    @Override
    public void destroy() {
        FloatWindowAb.getInstance().removeListener(floatWindowListener);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }


}
