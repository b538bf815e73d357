package com.quavafen.stepaward.module.mineSetting;

import com.quavafen.stepaward.module.mine.MineFragment;

/** The Mine tab in its settings variant (tab id 8). */
public class SettingMineFragment extends MineFragment {
}
