/*
 * Builds a debug panel of on/off switches, one per log category, and keeps the enabled categories
 * as a set of LogConfigE names in shared preferences through SPUtils. getEnabledLogConfigs turns
 * the stored names into enum values, and it seeds three default categories the first time nothing
 * is stored. Each switch's change handler rewrites the stored set and hands the result of
 * getEnabledLogConfigs to LogManagement.initEnableLog, so logging follows the switch at once.
 * showDebugPanel creates fourteen switches, registers them as one DebugModel with DebugPageManager
 * and shows the page.
 */
package com.obraren.sceneadsdk.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.debugtools.DebugPageManager;
import com.obraren.debugtools.model.DebugModel;
import com.obraren.debugtools.model.subitem.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.obraren.sceneadsdk.base.log.LogConfigE;
import com.obraren.sceneadsdk.base.log.LogManagement;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ADLogPageDebug {


    /**
     * The preference file name and the key for the enabled-tag set, both decoded once when the
     * class loads.
     */
    private static final String prefsFileName = StringCipher.decrypt("");
    private static final String enabledLogTagsKey = StringCipher.decrypt("");

    public ADLogPageDebug(Activity activity) {

    }

    /**
     * 配置默认可用的日志
     */
    public static LogConfigE[] getEnabledLogConfigs(){

        //确定已经启用的 tag
        SPUtils spUtils = SPUtils.getInstance(prefsFileName);
        // A null result means no set has ever been stored; an empty stored set is kept as it is
        // and yields no enabled logs.
        Set<String> tagList = spUtils.getStringSet(enabledLogTagsKey, null);
        if (tagList == null){
            tagList = new HashSet<>();
            //给定默认可用的日志
            tagList.add(LogConfigE.USER_TAG.name());
            tagList.add(LogConfigE.AD_LOAD.name());
            tagList.add(LogConfigE.AD_SOURCE.name());
            //置入
            SPUtils.getInstance(prefsFileName).put(enabledLogTagsKey, tagList, true);
        }
        List<LogConfigE> enabledLogList = new ArrayList<>();
        // Names that match no constant are dropped through the caught IllegalArgumentException.
        // For example, the stored set {"AD_LOAD", "OLD_TAG"} gives [AD_LOAD]. The result follows
        // HashSet iteration order, not enum order.
        for (String item : tagList) {
            LogConfigE logConfigE = null;
            try {
                logConfigE = LogConfigE.valueOf(item);
            }catch (IllegalArgumentException e){
                //ignore
            }
            if (logConfigE != null){
                enabledLogList.add(logConfigE);
            }
        }

        //转为可用的引用
        return enabledLogList.toArray(new LogConfigE[0]);
    }

    /**
     * Each switch captures one LogConfigE, and its handlers act only on that category's name.
     */
    private DebugModelItem createLogSwitchItem(final LogConfigE logConfigE){
        return new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // The initial switch state comes from LogManagement's current enabled state for
                // the category's value, not from the stored set.
                return !LogManagement.getInstance().isDisEnable(logConfigE.getValue());
            }

            @Override
            public void onChangeValue(Context context, boolean isChecked) {
                //读取当前启用的日志
                Set<String> stringSet = SPUtils.getInstance(StringCipher.decrypt("")).getStringSet(StringCipher.decrypt(""), null);
                Set<String> tagList;
                // A null set means the preference has not been written yet, so editing starts from
                // an empty set.
                if (stringSet == null) {
                    //表示第一次
                    tagList = new HashSet<>();
                } else {
                    tagList = stringSet;
                }
                // The set is copied before editing because the set returned by SharedPreferences
                // must not be modified in place.
                tagList = new HashSet<>(tagList);
                if (isChecked){
                    tagList.add(logConfigE.name());
                }else {
                    tagList.remove(logConfigE.name());
                }
                // The edited set of names is committed, then getEnabledLogConfigs re-reads it to
                // rebuild the active log list.
                SPUtils.getInstance(StringCipher.decrypt("")).put(StringCipher.decrypt(""), tagList, true);
                //更新日志的可用状态
                LogManagement.getInstance().initEnableLog(getEnabledLogConfigs());
            }

            @Override
            public String showTitle() {
                // Two-line title with the enum name above its description.
                return logConfigE.name() + "\n" + logConfigE.getDesc();
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
    }

    /**
     * The order of the appendItem calls below sets the order of the switches on the page.
     */
    void showDebugPanel(){



        //数据中心
        DebugModelItem logTag = createLogSwitchItem(LogConfigE.USER_TAG);

        //加载输出
        DebugModelItem adLoadTag = createLogSwitchItem(LogConfigE.AD_LOAD);

        //高价
        DebugModelItem high = createLogSwitchItem(LogConfigE.HIGH_ECPM);

        //广告标识
        DebugModelItem adSource = createLogSwitchItem(LogConfigE.AD_SOURCE);

        //网络请求
        DebugModelItem netTag = createLogSwitchItem(LogConfigE.NET_REQUEST);

        //广告统计相关
        DebugModelItem adStatistLogTag = createLogSwitchItem(LogConfigE.AD_STATIST_LOG);

        //广告触发统计
        DebugModelItem adStatEventTag = createLogSwitchItem(LogConfigE.AD_STAT_UPLOAD_TAG);

        //广告展示次数
        DebugModelItem recordAdShowCountTag = createLogSwitchItem(LogConfigE.RECORD_AD_SHOW_COUNT);

        //神策统计
        DebugModelItem injectSensorsdataTag = createLogSwitchItem(LogConfigE.INNER_SENSORS_DATA);

        //广告风控
        DebugModelItem windControlTag = createLogSwitchItem(LogConfigE.WIND_CONTROL);

        //推送
        DebugModelItem pushTag = createLogSwitchItem(LogConfigE.PUSH);

        //行为管理
        DebugModelItem behaviorTag = createLogSwitchItem(LogConfigE.BEHAVIOR);

        //插件
        DebugModelItem pluginTag = createLogSwitchItem(LogConfigE.PLUGIN);

        //广告拦截
        DebugModelItem adLoaderInterceptItem = createLogSwitchItem(LogConfigE.AD_LOADER_INTERCEPT);

        // Uses the application context from Utils.getApp(), so the panel does not depend on the
        // Activity passed to the constructor.
        DebugPageManager.getInstance(Utils.getApp()).addDebugModel(DebugModel.newDebugModel(Utils.getApp(), StringCipher.decrypt(""))
                .appendItem(logTag)
                .appendItem(adLoadTag)
                .appendItem(high)
                .appendItem(adSource)
                .appendItem(netTag)
                .appendItem(adStatistLogTag)
                .appendItem(adStatEventTag)
                .appendItem(recordAdShowCountTag)
                .appendItem(injectSensorsdataTag)
                .appendItem(windControlTag)
                .appendItem(pushTag)
                .appendItem(behaviorTag)
                .appendItem(pluginTag)
                .appendItem(adLoaderInterceptItem)
        ).show();
    }
}
